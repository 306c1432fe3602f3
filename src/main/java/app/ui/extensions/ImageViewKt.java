/*
 * Loads a BackgroundSource into an ImageView with Coil. Each variant becomes request data: a path,
 * a drawable looked up by name, or a resource id. The image-less variants and null load null data.
 * The request targets the view and is enqueued, and the returned Disposable lets the caller cancel
 * it.
 */
package app.ui.extensions;

import coil.Coil;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.ImageView;

import app.motivation.model.BackgroundSource;

public final class ImageViewKt {
    public static final coil.request.Disposable loadImage(ImageView imageView, BackgroundSource background, coil.ImageLoader imageLoader) {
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
            if (Intrinsics.areEqual(background, BackgroundSource.NoBackground.INSTANCE) ||
                Intrinsics.areEqual(background, BackgroundSource.BlankBackground.INSTANCE) ||
                Intrinsics.areEqual(background, BackgroundSource.TransparentBackground.INSTANCE) ||
                Intrinsics.areEqual(background, BackgroundSource.SolidBackground.INSTANCE) ||
                background == null) {
                isNotFound = true;
            } else {
                isNotFound = false;
            }                
            if (!isNotFound) {
                // Any BackgroundSource subclass not matched above throws
                // NoWhenBranchMatchedException, so a new variant needs its own branch here.
                throw new kotlin.NoWhenBranchMatchedException();
            } 
            data = null;
        }

        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(imageView.getContext()).data(data).target(imageView);
        // Hardware bitmaps are turned off, so the loaded bitmap lives in ordinary memory and can
        // be read or drawn in software.
        builder.allowHardware(false);
        return imageLoader.enqueue(builder.build());
    }

    /**
     * Mask bit 2 swaps the given loader for Coil.imageLoader of the view's context; other bits
     * change nothing.
     */
    public static coil.request.Disposable loadImage$default(ImageView imageView, BackgroundSource backgroundSource, coil.ImageLoader imageLoader, int mask, Object obj) {
        if ((mask & 2) != 0) {
            Context context = imageView.getContext();
            imageLoader = Coil.imageLoader(context);
        }

        return loadImage(imageView, backgroundSource, imageLoader);
    }
}
