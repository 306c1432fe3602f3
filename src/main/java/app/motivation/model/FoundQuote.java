/*
 * Pairs a quote ID with its text as a SpannableString, so the text can carry styling spans along
 * with its characters. Both fields are set once by the constructor, and together they decide
 * equality and the hash.
 */
package app.motivation.model;

import android.text.SpannableString;
import kotlin.jvm.internal.Intrinsics;

public final class FoundQuote {
    private final int quoteId;
    private final SpannableString text;

    public FoundQuote(int quoteId, SpannableString text) {
        // Only the text is checked for null; the ID is a primitive and any int is accepted,
        // including zero or negatives.
        Intrinsics.checkNotNullParameter(text, "text");
        this.quoteId = quoteId;
        this.text = text;
    }

    public final int getQuoteId() {
        return this.quoteId;
    }

    public final SpannableString getText() {
        return this.text;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FoundQuote)) {
            return false;
        }
        FoundQuote foundQuote = (FoundQuote) o;
        if (this.quoteId != foundQuote.quoteId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, foundQuote.text)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The ID times 31 plus the text hash. For example, quoteId 2 contributes 62 before the
        // text hash is added.
        return (this.quoteId * 31) + this.text.hashCode();
    }

    public String toString() {
        return "FoundQuote(quoteId=" + this.quoteId + ", text=" + this.text + ")";
    }
}
