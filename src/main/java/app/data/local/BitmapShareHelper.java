/*
 * Turns a view into a bitmap, stores it as a JPEG in the app cache and exposes that file through a
 * FileProvider URI. The result type of each public method fits the input of the next: captureView,
 * then saveBitmapToFile, then getUriForFile2.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.data.api.ImageExporter;

public final class BitmapShareHelper implements ImageExporter {

    public BitmapShareHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final Context context;

    private final void compressBitmap(Bitmap bitmap, OutputStream stream) throws IOException {
        // Quality 100 is the highest JPEG setting; a false return from compress becomes an
        // IOException.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
            throw new IOException("Failed to compress bitmap.");
        }
    }

    @Override // app.data.api.ImageExporter
    public Bitmap captureView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!ViewCompat.isLaidOut(view)) {
            throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
        }
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(view.width, view.height, config)");
        Canvas canvas = new Canvas(createBitmap);
        // Shifts drawing by the scroll offset so the visible area lands at the bitmap origin; with
        // scrollY 200, content at y 200 is drawn at y 0.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return createBitmap;
    }

    @Override
    public Uri getUriForFile2(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // The authority, the package name plus ".provider", has to match a FileProvider declared
        // by the app, and the file must lie under one of its configured paths, or FileProvider
        // throws.
        String authority = context.getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(context, authority, file)");
        return uri;
    }

    @Override
    public File saveBitmapToFile(Bitmap bitmap) throws IOException {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        FileOutputStream stream = null;
        try {
            File imagesDir = new File(this.context.getCacheDir(), "images");
            imagesDir.mkdirs();
            // A fixed name, so each call overwrites the previous shared image.
            File file = new File(imagesDir, "shared_image.jpg");
            stream = new FileOutputStream(file);
            compressBitmap(bitmap, stream);
            // The bitmap is recycled once written, so callers must not draw it afterwards; if
            // compression fails it is left as is.
            bitmap.recycle();
            stream.flush();
            stream.close();
            return file;
        } catch (IOException e) {
            if (stream != null) {
                stream.flush();
            }
            if (stream != null) {
                stream.close();
            }
            throw e;
        }
    }
}
