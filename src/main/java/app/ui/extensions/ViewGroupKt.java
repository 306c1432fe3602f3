/*
 * Replaces the touch listener of each current direct child of a ViewGroup. The new listener runs
 * an action on every touch event and consumes it.
 */
package app.ui.extensions;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewGroupKt {
    public static final void setTouchActionForChildren(
            ViewGroup viewGroup,
            Function0<Unit> action) {
        for (Iterator<View> iterator = androidx.core.view.ViewGroupKt.getChildren(viewGroup).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            view.setOnTouchListener((child, motionEvent) -> {
                return onChildTouch(action, child, motionEvent);
            });
        }
    }

    private static final boolean onChildTouch(Function0<Unit> action, View view, MotionEvent motionEvent) {
        // MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            view.performClick();
        }
        // The action runs for every event, including down and move, not only on release.
        action.invoke();
        // Consuming the event stops the child's default handling, so the click is fired manually
        // on ACTION_UP.
        return true;
    }
}
