/*
 * Bundles a TutorialSection with a title and a subtitle string. All three are required and final.
 * equals compares the section by identity, which is enough for enum constants, and compares the
 * strings by content. hashCode combines all three fields.
 */
package app.motivation.model;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialDetails {
    private final String subtitle;
    private final String title;
    private final TutorialSection tutorial;

    /**
     * Every parameter must be non-null. An empty title or subtitle string is still accepted.
     */
    public TutorialDetails(TutorialSection tutorial, String title, String subtitle) {
        Intrinsics.checkNotNullParameter(tutorial, "tutorial");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.tutorial = tutorial;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final TutorialSection getTutorial() {
        return this.tutorial;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TutorialDetails)) {
            return false;
        }
        TutorialDetails tutorialDetails = (TutorialDetails) o;
        // Reference comparison is used here because each enum constant exists only once.
        if (this.tutorial != tutorialDetails.tutorial) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, tutorialDetails.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, tutorialDetails.subtitle)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The section hash times 31 plus the title hash, times 31 again, plus the subtitle hash.
        return (((this.tutorial.hashCode() * 31) + this.title.hashCode()) * 31) + this.subtitle.hashCode();
    }

    public String toString() {
        return "TutorialDetails(tutorial=" + this.tutorial + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }
}
