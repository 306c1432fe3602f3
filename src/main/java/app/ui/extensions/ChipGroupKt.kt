/*
 * Fills a ChipGroup with one clickable Chip per category and clears any earlier chips first. One
 * variant shows every Category; the other shows only the QuoteCategory entries whose isSelected is
 * true. Each chip's click passes that chip's own category object to the callback.
 */
@file:JvmName("ChipGroupKt")

package app.ui.extensions

import app.motivation.model.Category
import app.motivation.model.QuoteCategory
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

fun ChipGroup.addCategoryChips(categories: List<Category>, onChipClicked: (Category) -> Unit) {
    // Calling this again replaces the chips instead of adding more.
    removeAllViewsInLayout()
    categories.forEach { providedCategory ->
        with(Chip(context)) {
            text = providedCategory.name
            setOnClickListener {
                it as Chip
                onChipClicked(providedCategory)
            }
            addView(this)
        }
    }
}

fun ChipGroup.addVisibleChips(
    categories: List<QuoteCategory>,
    onChipClicked: (QuoteCategory) -> Unit
) {
    removeAllViewsInLayout()
    // Unselected entries get no chip, so an empty or all-unselected list leaves the group empty.
    categories
        .filter { it.isSelected }
        .onEach { filteredCategory ->
            with(Chip(context)) {
                text = filteredCategory.name
                setOnClickListener {
                    it as Chip
                    onChipClicked(filteredCategory)
                }
                addView(this)
            }
        }
}
