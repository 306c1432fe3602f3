/*
 * Declares one suspending call that renders a screenshot of a View for a Quote and returns a
 * ScreenshotItem.
 */
package domain.repository;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Quote;
import app.motivation.model.ScreenshotItem;

public interface ViewRepository {
    Object createScreenshot(View view, Quote quote, Continuation<? super Result<ScreenshotItem>> continuation);
}
