/*
 * Contract for font selection and loading. loadFontData and loadTypeface follow the Kotlin suspend
 * convention, and loadTypeface declares StorageException. The other members are synchronous and
 * cover the selected font and typeface, the font path, the DownloadInfo list and a downloaded
 * check by font name.
 */
package app.data.api;

import android.graphics.Typeface;

import com.norsavan.affirmations.data.source.model.FontData;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.motivation.model.Font;
import app.motivation.entity.DownloadInfo;
import exceptions.StorageException;

public interface FontRepository {

    Object loadFontData(Continuation<? super List<FontData>> continuation);

    void setSelectedFont(Font font);

    Object loadTypeface(Font font, Continuation<? super Typeface> continuation) throws StorageException;

    List<DownloadInfo> getFonts();

    void setFontPath(String fontPath);

    boolean isFontDownloaded(String fontName);

    Typeface getSelectedTypeface();
}
