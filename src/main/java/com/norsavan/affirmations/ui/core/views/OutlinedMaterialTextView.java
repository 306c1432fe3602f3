/*
 * Draws text with an optional outline by rendering it twice: first filled in the text color, then
 * stroked in strokeColor at strokeWidth. The individual setters store a value and redraw.
 * setStroke and resetStroke switch off that per-setter invalidate so that a combined change
 * redraws only once. A width of 0 or a transparent color turns the outline off.
 */
package com.norsavan.affirmations.ui.core.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

public final class OutlinedMaterialTextView extends MaterialTextView {

    private int strokeColor;

    private float strokeWidth;

    // While false, the stroke setters skip invalidate() so a combined update redraws once.
    private boolean invalidateEnabled = true;

    public OutlinedMaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width 0 and a transparent color each send onDraw down its plain path, so either value alone
     * would be enough to remove the outline.
     */
    public final void resetStroke() {
        invalidateEnabled = false;
        setStrokeWidth(0f);
        setStrokeColor(Color.TRANSPARENT);
        invalidateEnabled = true;
        invalidate();
    }

    public final void setStroke(float strokeWidthFloat, int strokeColorInt) {
        invalidateEnabled = false;
        setStrokeWidth(strokeWidthFloat);
        setStrokeColor(strokeColorInt);
        invalidateEnabled = true;
        invalidate();
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (invalidateEnabled) {
            invalidate();
        }
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        if (invalidateEnabled) {
            invalidate();
        }
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeColor == Color.TRANSPARENT || strokeWidth == 0f) {
            super.onDraw(canvas);
            return;
        }
        getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);

        // Draw the text a second time as an outline in the stroke color.
        int textColor = getCurrentTextColor();
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeWidth(strokeWidth);
        // The stroke pass takes its color from the text color, so the stroke color is swapped in
        // here and the saved color is put back afterwards.
        setTextColor(strokeColor);
        super.onDraw(canvas);

        setTextColor(textColor);
        // Restoring FILL leaves the shared paint ready for the next plain or filled draw.
        getPaint().setStyle(Paint.Style.FILL);
    }

}
