package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list: [intervalVertical] between two items, [intervalTop] before the first
 * and [intervalBottom] after the last, [intervalHorizontal] on both sides. For a [horizontal] list
 * the same spaces run along the x axis; a [reversed] list starts from its end.
 */
class SpacingItemDecoration(
    private val intervalVertical: Int,
    private val intervalTop: Int,
    private val intervalBottom: Int,
    private val intervalHorizontal: Int,
    private val horizontal: Boolean = false,
    private val reversed: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * The Java callers' form of the constructor with Kotlin's default arguments: mask bits 16 and
     * 32 stand for [horizontal] and [reversed] left out.
     */
    constructor(
        intervalVertical: Int,
        intervalTop: Int,
        intervalBottom: Int,
        intervalHorizontal: Int,
        horizontal: Boolean,
        reversed: Boolean,
        mask: Int,
        marker: Any?
    ) : this(
        intervalVertical, intervalTop, intervalBottom, intervalHorizontal,
        if (mask and 16 != 0) false else horizontal,
        if (mask and 32 != 0) false else reversed
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        var before = if (position == 0) intervalTop else intervalVertical / 2
        var after = if (position == last) intervalBottom else intervalVertical - intervalVertical / 2
        if (reversed) before = after.also { after = before }
        if (horizontal) {
            outRect.set(before, intervalHorizontal, after, intervalHorizontal)
        } else {
            outRect.set(intervalHorizontal, before, intervalHorizontal, after)
        }
    }
}
