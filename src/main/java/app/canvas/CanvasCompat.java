/*
 * Saves a canvas layer with the given alpha and returns the save count from Canvas; above SDK
 * LOLLIPOP it calls the flagless saveLayerAlpha, otherwise the deprecated form with ALL_SAVE_FLAG.
 */
package app.canvas;

import android.graphics.Canvas;
import android.os.Build;

import androidx.annotation.NonNull;

public class CanvasCompat {
  public static int saveLayerAlphaCompat(
      @NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    } else {
      //noinspection deprecation
      return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }
  }
}
