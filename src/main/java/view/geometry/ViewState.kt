/*
 * Pairs a view's paddings and margins, both zero by default, or reads them from a View.
 */
package view.geometry

import android.view.View

data class ViewState(
    val paddings: ViewDimensions = ViewDimensions.ZERO,
    val margins: ViewDimensions = ViewDimensions.ZERO
) {
    constructor(view: View) : this(
        paddings = view.paddings,
        margins = view.margins
    )
}
