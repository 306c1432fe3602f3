package decoration

import android.content.Context
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * A list divider (Material's divider decoration) whose line can be inset from the item's start and
 * end; [orientation] is RecyclerView's VERTICAL (1) or HORIZONTAL (0).
 */
class DividerDecoration(context: Context, orientation: Int) : MaterialDividerItemDecoration(context, orientation) {

    /**
     * Insets the line by [start] and [end]; a divider has no top or bottom inset, so those are not used.
     */
    fun setInsets(start: Int, top: Int, end: Int, bottom: Int) {
        dividerInsetStart = start
        dividerInsetEnd = end
    }
}
