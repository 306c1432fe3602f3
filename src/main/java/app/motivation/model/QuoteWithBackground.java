/*
 * Pairs a required Quote with a BackgroundSource that may be null. Both references are fixed at
 * construction. equals and hashCode delegate to the Quote's and source's own implementations, so
 * changing the Quote's favourite flag after creation also changes this wrapper's hash.
 */
package app.motivation.model;

import kotlin.jvm.internal.Intrinsics;

public final class QuoteWithBackground {
    private final BackgroundSource background;
    private final Quote quote;

    /**
     * Only the quote is checked. A null backgroundSource is accepted, and getBackground will then
     * return null.
     */
    public QuoteWithBackground(Quote quote, BackgroundSource backgroundSource) {
        Intrinsics.checkNotNullParameter(quote, "quote");
        this.quote = quote;
        this.background = backgroundSource;
    }

    public final BackgroundSource getBackground() {
        return this.background;
    }

    public final Quote getQuote() {
        return this.quote;
    }

    public boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof QuoteWithBackground)) {
            return false;
        }
        QuoteWithBackground quoteWithBackground = (QuoteWithBackground) o1;
        if (!Intrinsics.areEqual(this.quote, quoteWithBackground.quote)) {
            return false;
        }
        // Intrinsics.areEqual treats two null backgrounds as equal, and a null as unequal to any
        // non-null source.
        if (!Intrinsics.areEqual(this.background, quoteWithBackground.background)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.quote.hashCode() * 31;
        BackgroundSource backgroundSource = this.background;
        // A null background contributes 0, so the hash is then just the quote hash times 31.
        return hashCode + (backgroundSource == null ? 0 : backgroundSource.hashCode());
    }

    public String toString() {
        return "QuoteWithBackground(quote=" + this.quote + ", background=" + this.background + ")";
    }
}
