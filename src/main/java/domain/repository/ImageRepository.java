package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.ColorItem;
import app.motivation.model.DownloadableTypeface;
import app.motivation.model.Font;
import app.motivation.model.TextAppearance;

/**
 * Text appearance, fonts, typefaces and colours all suspend and return a Result.
 */
public interface ImageRepository {
    Object setTextAppearance(TextAppearance appearance, Continuation<? super Result<Unit>> continuation);

    Object getTextAppearance(Continuation<? super Result<TextAppearance>> continuation);

    Object getTypefaces(Continuation<? super Result<? extends List<DownloadableTypeface>>> continuation);

    /**
     * Looks up the downloadable typeface for one Font. getTypefaces returns all of them.
     */
    Object getTypeface(Font font, Continuation<? super Result<DownloadableTypeface>> continuation);

    Object setFont(Font font, Continuation<? super Result<Unit>> continuation);

    Object getFonts(Continuation<? super Result<? extends List<Font>>> continuation);

    /**
     * Weights are plain Integer values in a list.
     */
    Object getFontWeights(Continuation<? super Result<? extends List<Integer>>> continuation);

    Object getColors(Continuation<? super Result<? extends List<ColorItem>>> continuation);

}
