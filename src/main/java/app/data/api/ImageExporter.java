package app.data.api;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;

/**
 * Contract for capturing a View as a Bitmap, saving a Bitmap to a File, which may throw
 * IOException, and getting a Uri for that File.
 */
public interface ImageExporter {
    File saveBitmapToFile(Bitmap bitmap) throws IOException;

    Bitmap captureView(View view);

    Uri getUriForFile2(File file);
}
