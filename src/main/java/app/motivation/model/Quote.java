/*
 * Represents one quote: an ID, required text, an author that may be null, parallel arrays of
 * category IDs and category names, a favourite flag and a notification flag. Only the favourite
 * flag can change after construction, through setInFavorite. equals and hashCode cover all seven
 * fields, so toggling the favourite flag changes the hash. The array getters return the stored
 * arrays themselves, not copies.
 */
package app.motivation.model;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Quote {
    /**
     * The only reference field the constructor leaves unchecked, so it may be null. hashCode maps
     * null to 0 for this field.
     */
    private final String author;
    /**
     * Stored exactly as passed in. Its length is not compared with categoryNames anywhere here.
     */
    private final int[] categoryIds;
    private final String[] categoryNames;
    private final boolean displayedAsNotification;
    /**
     * The only field that is not final. It changes through setInFavorite.
     */
    private boolean inFavorite;
    private final int quoteId;
    private final String text;

    public Quote(int quoteId, String text, String author, int[] categoryIds, String[] categoryNames, boolean inFavorite, boolean displayedAsNotification) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        Intrinsics.checkNotNullParameter(categoryNames, "categoryNames");
        this.quoteId = quoteId;
        this.text = text;
        this.author = author;
        this.categoryIds = categoryIds;
        this.categoryNames = categoryNames;
        this.inFavorite = inFavorite;
        this.displayedAsNotification = displayedAsNotification;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final int[] getCategoryIds() {
        return this.categoryIds;
    }

    public final String[] getCategoryNames() {
        return this.categoryNames;
    }

    public final boolean isDisplayedAsNotification() {
        return this.displayedAsNotification;
    }

    public final boolean isInFavorite() {
        return this.inFavorite;
    }

    public final int getQuoteId() {
        return this.quoteId;
    }

    public final String getText() {
        return this.text;
    }

    public final void setInFavorite(boolean inFavorite) {
        this.inFavorite = inFavorite;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Quote)) {
            return false;
        }
        Quote quote = (Quote) o;
        if (this.quoteId != quote.quoteId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, quote.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, quote.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryIds, quote.categoryIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryNames, quote.categoryNames)) {
            return false;
        }
        if (this.inFavorite != quote.inFavorite) {
            return false;
        }
        return this.displayedAsNotification == quote.displayedAsNotification;
    }

    public int hashCode() {
        int hashCode = ((this.quoteId * 31) + this.text.hashCode()) * 31;
        String author = this.author;
        // The author contributes 0 when it is null. The arrays are hashed by content with
        // Arrays.hashCode, so two separate arrays holding {1, 2} add the same amount.
        int hashCode2 = ((((((hashCode + (author == null ? 0 : author.hashCode())) * 31) + Arrays.hashCode(this.categoryIds)) * 31) + Arrays.hashCode(this.categoryNames)) * 31);
        boolean inFavorite = this.inFavorite;
        int lastFlagBit = 1;
        int result = (hashCode2 + (inFavorite ? 1 : 0)) * 31;
        boolean displayedAsNotification = this.displayedAsNotification;
        // lastFlagBit starts at 1 and is set to 0 only when the flag is false. It ends as 1 for a
        // quote shown as a notification and 0 otherwise, and is added after the final multiply by
        // 31.
        if (!displayedAsNotification) {
            lastFlagBit = displayedAsNotification ? 1 : 0;
        }
        return result + lastFlagBit;
    }

    public String toString() {
        int quoteId = this.quoteId;
        String text = this.text;
        String author = this.author;
        // Arrays.toString prints the array contents, for example "[1, 2]", instead of an array
        // reference.
        String categoryIds = Arrays.toString(this.categoryIds);
        String categoryNames = Arrays.toString(this.categoryNames);
        boolean inFavorite = this.inFavorite;
        return "Quote(quoteId=" + quoteId + ", text=" + text + ", author=" + author + ", categoryIds=" + categoryIds + ", categoryNames=" + categoryNames + ", inFavorite=" + inFavorite + ", displayedAsNotification=" + this.displayedAsNotification + ")";
    }
}
