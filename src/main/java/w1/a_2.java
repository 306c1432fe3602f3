package w1;

import android.content.Context;

import coil.Coil;
import coil.ImageLoader;

/**
 * coil.Coil under its short name: a = imageLoader, the app's shared image loader.
 */
public final class a_2 {
    private a_2() {
    }

    public static ImageLoader a(Context context) {
        return Coil.imageLoader(context);
    }
}
