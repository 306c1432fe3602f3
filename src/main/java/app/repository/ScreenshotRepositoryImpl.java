/*
 * Captures a view as a bitmap, saves it to a file and returns a ScreenshotItem holding the quote
 * text, the file's URI and its absolute path. All three steps go through the ImageExporter.
 */
package app.repository;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;

import app.data.api.ImageExporter;
import app.motivation.model.Quote;
import app.motivation.model.ScreenshotItem;
import kotlin.internal.obf.n_2;
import kotlin.internal.obf.o_2;
import domain.repository.ViewRepository;
import kotlin.coroutines.Continuation;
import timber.log.Timber;

public final class ScreenshotRepositoryImpl implements ViewRepository {

    private final ImageExporter screenshotDataSource;

    public ScreenshotRepositoryImpl(final ImageExporter screenshotDataSource) {
        this.screenshotDataSource = screenshotDataSource;
    }

    @Override
    public Object createScreenshot(
            View view, Quote quoteItem,
            Continuation<? super kotlin.Result<ScreenshotItem>> continuation) {
        try {
            // The three exporter calls run in order, each using the previous call's result.
            final Bitmap screenshot = screenshotDataSource.captureView(view);

            // Save the screenshot to a file and retrieve the URI if successful
            final File bitmapFile = screenshotDataSource.saveBitmapToFile(screenshot);
            final Uri imageUri = screenshotDataSource.getUriForFile2(bitmapFile);

            return ResultBoxes.boxed(new ScreenshotItem(quoteItem.getText(), imageUri, bitmapFile.getAbsolutePath()));
        } catch (IllegalStateException | IOException e) {
            Timber.d(e);
            return ResultBoxes.boxed(o_2.a(e));
        }
    }
}
