package com.norsavan.affirmations.ui.editBackground.items.editColor

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SquareView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    /**
     * Kotlin default arguments create no Java overloads, so XML inflation, which calls the
     * (Context, AttributeSet) constructor, needs this one.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    // The height spec follows the width spec so the view stays square.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
