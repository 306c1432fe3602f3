package app.ui.extensions;

import android.content.Context;
import android.widget.ImageView;

import app.motivation.model.BackgroundSource;

public final class ImageViewKt {
    /**
     * The data handed to the builder is a path, a resource found by name, or a resource id.
     */
    public static final h2.d_2 loadImage(ImageView imageView, BackgroundSource background, w1.g_2 imageLoader) {
        Object data;
        if (background instanceof BackgroundSource.BackgroundByPath) {
            data = ((BackgroundSource.BackgroundByPath) background).getPath();
        } else if (background instanceof BackgroundSource.BackgroundByName) {
            Context context = imageView.getContext();
            data = ContextKt.getDrawableByName(context, ((BackgroundSource.BackgroundByName) background).getName());
        } else if (background instanceof BackgroundSource.BackgroundByResource) {
            data = ((BackgroundSource.BackgroundByResource) background).getResId();
        } else {
            boolean isNotFound;
            // Null and the four object sources load with null data instead of failing.
            if (ng.m_2.a(background, BackgroundSource.NoBackground.INSTANCE) ||
                ng.m_2.a(background, BackgroundSource.BlankBackground.INSTANCE) ||
                ng.m_2.a(background, BackgroundSource.TransparentBackground.INSTANCE) ||
                ng.m_2.a(background, BackgroundSource.SolidBackground.INSTANCE) ||
                background == null) {
                isNotFound = true;
            } else {
                isNotFound = false;
            }                
            // Any BackgroundSource subtype not handled above throws rather than loading.
            if (!isNotFound) {
                throw new cg.m_2();
            } 
            data = null;
        }

        h2.g_2.a_2 builder = new h2.g_2.a_2(imageView.getContext()).d(data).o(imageView);
        builder.a(false);
        return imageLoader.a(builder.b());
    }

    public static h2.d_2 loadImage$default(ImageView imageView, BackgroundSource backgroundSource, w1.g_2 imageLoader, int mask, Object obj) {
        // Bit 2 marks the imageLoader argument as omitted, so a loader is taken from the view's
        // context.
        if ((mask & 2) != 0) {
            Context context = imageView.getContext();
            imageLoader = w1.a_2.a(context);
        }

        return loadImage(imageView, backgroundSource, imageLoader);
    }
}
