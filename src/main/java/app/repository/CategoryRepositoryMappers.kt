/*
 * Turns category records into QuoteCategory, Category and Area models for the repository: built-in
 * categories carry lock and user flags, user categories an icon, and lists map in one call against
 * subscription state and unlocked ids.
 */
package app.repository

import android.graphics.drawable.Drawable
import app.category3.CategoryData
import app.category3.UserCategoryData
import app.data.model.DisplayedQuote
import app.mapping.BackgroundItemFactory
import app.motivation.model.Area
import app.motivation.model.AreaData
import app.motivation.model.Category
import app.motivation.model.QuoteCategory

// The category mappings CategoryRepositoryImpl calls, in the extension form it calls them; each
// hands on to the mapper that does the work (app.mapping.BackgroundItemFactory).

internal fun CategoryData.toQuoteCategory(isLocked: Boolean, isUserCategory: Boolean, icon: Drawable?, imageUrl: String?): QuoteCategory =
    BackgroundItemFactory.toPremiumCategoryItem(this, isLocked, isUserCategory, icon, imageUrl)

/**
 * Unlike toQuoteCategory, there is no isUserCategory flag to hand on.
 */
internal fun CategoryData.toCategory(isLocked: Boolean, icon: Drawable?, imageUrl: String?): Category =
    BackgroundItemFactory.toCategoryItemFromModel(this, isLocked, icon, imageUrl)

internal fun UserCategoryData.toUserQuoteCategory(icon: Drawable?): QuoteCategory =
    BackgroundItemFactory.toLockedCategoryItem(this, icon)

/**
 * Also hands the user's own quotes to the factory along with the category.
 */
internal fun UserCategoryData.toUserCategory(icon: Drawable?, yourQuotes: List<DisplayedQuote>): Category =
    BackgroundItemFactory.toSelectedCategoryItem(this, icon, yourQuotes)

/**
 * isSubscribed and unlockedIds go to the factory together; how they combine into each item's lock
 * is decided there.
 */
internal fun List<CategoryData>.toCategories(isSubscribed: Boolean, unlockedIds: List<Int>, icon: Drawable?): List<Category> =
    BackgroundItemFactory.toCategoryItems(this, isSubscribed, unlockedIds, icon)

/**
 * Every area item is built against the same AreaData.
 */
internal fun List<CategoryData>.toAreas(area: AreaData): List<Area> =
    BackgroundItemFactory.toAreaItems(this, area)

/**
 * Exposes categoryId under the name id.
 */
internal val CategoryData.id: Int get() = categoryId
