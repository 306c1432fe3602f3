/*
 * Extends the Material card so that a touch while it is disabled can still be reported to a stored
 * callback. onTouchEvent checks for ACTION_DOWN and a disabled state, invokes the callback if one
 * is set, then continues with normal processing.
 */
package com.norsavan.affirmations.ui.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickableMaterialCardView extends MaterialCardView {

    // Invoked when the card is touched while it is disabled.
    private Function0<Unit> disabledClickListener;

    public ClickableMaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!this.isEnabled()) {
                if (disabledClickListener != null) {
                    Function0<Unit> listener = disabledClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }
                }
            }
        }
        // The event reaches super in every case, so the card's own touch handling is unchanged by
        // the callback.
        return super.onTouchEvent(event);
    }

    public final void setDisabledClickListener(Function0<Unit> listener) {
        disabledClickListener = listener;
    }

}
