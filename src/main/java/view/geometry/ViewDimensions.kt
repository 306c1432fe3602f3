/*
 * Four integer edges in left, top, right, bottom order, with a shared all-zero ZERO.
 */
package view.geometry

data class ViewDimensions(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) {
    companion object {
        @JvmField
        val ZERO = ViewDimensions(0, 0, 0, 0)
    }
}
