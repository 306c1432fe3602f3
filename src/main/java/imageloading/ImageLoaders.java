package imageloading;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

/**
 * The app's shared Coil image loader (coil.Coil.imageLoader).
 */
public final class ImageLoaders {
    private ImageLoaders() {
    }

    public static ImageLoader get(Context context) {
        return Coil.imageLoader(context);
    }
}
