package app.ui.extensions;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Animations the screens start on their views.
 */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /** A loading image's turn: one full rotation about its centre a second, until cancelled. */
    public static Animation getLoadingAnimation() {
        RotateAnimation rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(1000L);
        rotation.setRepeatCount(Animation.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        return rotation;
    }
}
