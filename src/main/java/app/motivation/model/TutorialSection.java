/*
 * Names the four tutorial sections, each with a fixed lowercase id string that getId returns. The
 * id is separate from the constant's own name().
 */
package app.motivation.model;

public enum TutorialSection {
    CUSTOMIZE_BACKGROUND("background"),
    CATEGORIES("categories"),
    FAVOURITES("favourites"),
    MORE("more");

    private final String id;

    TutorialSection(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
