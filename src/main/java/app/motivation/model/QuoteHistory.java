/*
 * Records a quote ID together with a favourite flag and a notification flag, without the quote's
 * text. The ID and notification flag are final. The favourite flag is stored as passed to the
 * constructor and has no setter here. Equality and hashing use all three fields.
 */
package app.motivation.model;

public final class QuoteHistory {
    private final boolean displayedAsNotification;
    private boolean inFavorite;
    private final int quoteId;

    /**
     * No null checks are needed because every parameter is a primitive; any int ID is accepted.
     */
    public QuoteHistory(int quoteId, boolean inFavorite, boolean displayedAsNotification) {
        this.quoteId = quoteId;
        this.inFavorite = inFavorite;
        this.displayedAsNotification = displayedAsNotification;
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuoteHistory)) {
            return false;
        }
        QuoteHistory quoteHistory = (QuoteHistory) o;
        if (this.quoteId != quoteHistory.quoteId) {
            return false;
        }
        if (this.inFavorite != quoteHistory.inFavorite) {
            return false;
        }
        return this.displayedAsNotification == quoteHistory.displayedAsNotification;
    }

    public int hashCode() {
        // Builds the hash one field at a time with multiplier 31. For example, ID 3, favourite
        // true and notification false gives ((3×31)+1)×31+0 = 94×31 = 2914.
        int result = this.quoteId * 31;
        boolean inFavorite = this.inFavorite;
        int lastFlagBit = 1;
        int result2 = (result + (inFavorite ? 1 : 0)) * 31;
        boolean displayedAsNotification = this.displayedAsNotification;
        // Leaves lastFlagBit at 1 for a quote shown as a notification and sets it to 0 otherwise.
        if (!displayedAsNotification) {
            lastFlagBit = displayedAsNotification ? 1 : 0;
        }
        return result2 + lastFlagBit;
    }

    public String toString() {
        return "QuoteHistory(quoteId=" + this.quoteId + ", inFavorite=" + this.inFavorite + ", displayedAsNotification=" + this.displayedAsNotification + ")";
    }
}
