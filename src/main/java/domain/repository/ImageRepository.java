/*
 * Declares suspending calls for the quote text's appearance. They save and read a TextAppearance
 * and list the fonts, downloadable typefaces, text sizes and colors to choose from. Each result is
 * wrapped in a Result.
 */
package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.ColorItem;
import app.motivation.model.DownloadableTypeface;
import app.motivation.model.Font;
import app.motivation.model.TextAppearance;

public interface ImageRepository {
    /**
     * Takes the whole TextAppearance at once, the same type getTextAppearance returns.
     */
    Object saveTextAppearance(TextAppearance appearance, Continuation<? super Result<Unit>> continuation);

    Object getTextAppearance(Continuation<? super Result<TextAppearance>> continuation);

    Object getAvailableDownloadableTypefaces(Continuation<? super Result<? extends List<DownloadableTypeface>>> continuation);

    /**
     * Looks up the downloadable typeface for one Font. getAvailableDownloadableTypefaces returns all
     * of them.
     */
    Object selectTypeface(Font font, Continuation<? super Result<DownloadableTypeface>> continuation);

    /**
     * Loads a single Font, and the Result carries only success or failure.
     */
    Object loadFont(Font font, Continuation<? super Result<Unit>> continuation);

    Object getAvailableFonts(Continuation<? super Result<? extends List<Font>>> continuation);

    /**
     * Text sizes are plain Integer values in a list.
     */
    Object getAvailableTextSizes(Continuation<? super Result<? extends List<Integer>>> continuation);

    Object getAvailableColors(Continuation<? super Result<? extends List<ColorItem>>> continuation);

}
