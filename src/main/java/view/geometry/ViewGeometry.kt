package view.geometry

import android.view.View
import android.view.ViewGroup

/** The view's current padding on each side. */
val View.paddings: ViewDimensions
    get() = ViewDimensions(paddingLeft, paddingTop, paddingRight, paddingBottom)

/** The view's current margins on each side; none when its layout params carry no margins. */
val View.margins: ViewDimensions
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)
        ?.let { ViewDimensions(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
        ?: ViewDimensions.ZERO
