/*
 * Sets one Typeface on the paint for both drawing and measuring, so text is measured with the same
 * face it is drawn with. Bold or italic that the old style had but the new typeface lacks is faked
 * on the paint.
 */
package app.ui.base

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val type: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, type)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, type)
    }

    companion object {
        fun applyStyle(paint: Paint, tf: Typeface) {
            // A paint with the default typeface holds none: its style is then plain.
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // This keeps the style bits the new face lacks: an old BOLD_ITALIC (3) against a BOLD
            // typeface (1) leaves 2, so only italic is faked.
            val fakeStyle = oldStyle and tf.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
