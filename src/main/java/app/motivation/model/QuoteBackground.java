/*
 * Describes one background choice: a fixed ID, a required BackgroundSource, a lock flag, and
 * download and selection state. The downloaded flag and the download item can be changed through
 * setters, while the ID, source, lock flag and selection flag stay as constructed. equals and
 * hashCode use all six fields, so calling setDownloaded or setDownloadItem changes both. Callers
 * read isDownloaded and getDownloadItem together to follow a background's download state.
 */
package app.motivation.model;

import kotlin.jvm.internal.Intrinsics;

public final class QuoteBackground {
    private final int backgroundId;
    /**
     * May be null, both from the constructor and through setDownloadItem. equals and hashCode
     * handle null for this field.
     */
    private DownloadItem downloadItem;
    private final boolean locked;
    private final BackgroundSource quoteDrawable;
    /**
     * Starts from the constructor argument and changes only through setDownloaded.
     */
    private boolean isDownloaded;
    /**
     * Has no setter, so a change of selection needs a new QuoteBackground.
     */
    private boolean isSelected;

    public QuoteBackground(int backgroundId, BackgroundSource quoteDrawable, boolean isDownloaded, DownloadItem downloadItem, boolean isSelected, boolean isLocked) {
        // The source is the only reference the constructor rejects when null; downloadItem may
        // legitimately be null.
        Intrinsics.checkNotNullParameter(quoteDrawable, "quoteDrawable");
        this.backgroundId = backgroundId;
        this.quoteDrawable = quoteDrawable;
        this.isDownloaded = isDownloaded;
        this.downloadItem = downloadItem;
        this.isSelected = isSelected;
        this.locked = isLocked;
    }

    public final int getBackgroundId() {
        return this.backgroundId;
    }

    public final DownloadItem getDownloadItem() {
        return this.downloadItem;
    }

    public final BackgroundSource getQuoteDrawable() {
        return this.quoteDrawable;
    }

    public final boolean isDownloaded() {
        return this.isDownloaded;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuoteBackground)) {
            return false;
        }
        QuoteBackground quoteBackground = (QuoteBackground) o;
        if (this.backgroundId != quoteBackground.backgroundId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quoteDrawable, quoteBackground.quoteDrawable)) {
            return false;
        }
        if (this.isDownloaded != quoteBackground.isDownloaded) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadItem, quoteBackground.downloadItem)) {
            return false;
        }
        if (this.isSelected != quoteBackground.isSelected) {
            return false;
        }
        return this.locked == quoteBackground.locked;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setDownloadItem(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    public final void setDownloaded(boolean downloaded) {
        this.isDownloaded = downloaded;
    }

    public int hashCode() {
        int hashCode = ((this.backgroundId * 31) + this.quoteDrawable.hashCode()) * 31;
        boolean downloaded = this.isDownloaded;
        int lastFlagBit = 1;
        int result = (hashCode + (downloaded ? 1 : 0)) * 31;
        DownloadItem downloadItem = this.downloadItem;
        // A null download item contributes 0. Any other item contributes its own hash, and the
        // total is then multiplied by 31 for the next field.
        int hashCode2 = (result + (downloadItem == null ? 0 : downloadItem.hashCode())) * 31;
        boolean selected = this.isSelected;
        int result2 = (hashCode2 + (selected ? 1 : 0)) * 31;
        boolean locked = this.locked;
        // lastFlagBit starts at 1 and becomes 0 only for an unlocked background. For example, an
        // unlocked background adds 0 at the end and a locked one adds 1.
        if (!locked) {
            lastFlagBit = locked ? 1 : 0;
        }
        return result2 + lastFlagBit;
    }

    public String toString() {
        int backgroundId = this.backgroundId;
        BackgroundSource backgroundSource = this.quoteDrawable;
        boolean downloaded = this.isDownloaded;
        DownloadItem downloadItem = this.downloadItem;
        boolean selected = this.isSelected;
        return "QuoteBackground(backgroundId=" + backgroundId + ", quoteDrawable=" + backgroundSource + ", isDownloaded=" + downloaded + ", downloadItem=" + downloadItem + ", isSelected=" + selected + ", isLocked=" + this.locked + ")";
    }
}
