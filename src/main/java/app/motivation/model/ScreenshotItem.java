/*
 * Describes one saved screenshot: the quote text it shows, plus a content Uri and a file path.
 * Either of the last two may be null. All fields are final. equals and hashCode treat each
 * nullable field as equal only when both sides match, including both being null.
 */
package app.motivation.model;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotItem {
    /**
     * May be null. hashCode maps a null path to 0.
     */
    private final String path;
    private final String quote;
    /**
     * May be null, like the path, because the constructor checks only the quote.
     */
    private final Uri uri;

    public ScreenshotItem(String quote, Uri uri, String path) {
        Intrinsics.checkNotNullParameter(quote, "quote");
        this.quote = quote;
        this.uri = uri;
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getQuote() {
        return this.quote;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenshotItem)) {
            return false;
        }
        ScreenshotItem screenshotItem = (ScreenshotItem) o;
        if (!Intrinsics.areEqual(this.quote, screenshotItem.quote)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, screenshotItem.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, screenshotItem.path)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.quote.hashCode() * 31;
        Uri uri = this.uri;
        // Null uri and path each contribute 0. An item with only quote text therefore hashes to
        // quote.hashCode()×31×31.
        int hashCode2 = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
        String path = this.path;
        return hashCode2 + (path != null ? path.hashCode() : 0);
    }

    public String toString() {
        return "ScreenshotItem(quote=" + this.quote + ", uri=" + this.uri + ", path=" + this.path + ")";
    }
}
