/*
 * Maps stored rows (backgrounds, categories, quotes, user categories) to the UI's models, each
 * with flags for selected, displayed or favourite. Single-item and list forms sit side by side:
 * the list forms take whole id lists or a state row, the single forms a Boolean the caller has
 * already decided.
 */
@file:JvmName("ModelMapperExtensions")

package app.ui.mapping

import app.category3.CategoryData
import app.category3.UserCategoryData
import app.data.model.BackgroundEntry
import app.data.model.DisplayedQuote
import app.data.model.HistoryQuote
import app.entity.BackgroundStateEntity
import app.entity.UserCategoryEntity
import app.post.Quote
import app.quotes.entity.BackgroundEntity
import app.quotes.entity.CategoryEntity
import app.quotes.entity.QuoteEntity

/**
 * The mappers of [ModelMappersKt] as the extension functions Kotlin callers use.
 */
fun List<BackgroundEntity>.toPageModels(state: BackgroundStateEntity?): List<BackgroundEntry> =
    ModelMappersKt.toPageModels(this, state)

/**
 * Takes no ids, so it carries no selection state, unlike toSelectedCategoryModels.
 */
fun List<CategoryEntity>.toCategoryModels(): List<CategoryData> = ModelMappersKt.toCategoryModels(this)

fun List<CategoryEntity>.toSelectedCategoryModels(selectedCategoryIds: List<Int>): List<CategoryData> =
    ModelMappersKt.toSelectedCategoryModels(this, selectedCategoryIds)

fun List<Quote>.toDisplayedItemModels(displayedIds: List<Int>): List<DisplayedQuote> =
    ModelMappersKt.toDisplayedItemModels(this, displayedIds)

/**
 * Favourite and displayed ids come as two separate lists, so either flag can be set without the
 * other.
 */
fun List<QuoteEntity>.toFavouriteItemModels(favouriteIds: List<Int>, displayedIds: List<Int>): List<HistoryQuote> =
    ModelMappersKt.toFavouriteItemModels(this, favouriteIds, displayedIds)

/**
 * Single-row form of toPageModels; the caller works out isSelected, which the list form gets from
 * a BackgroundStateEntity instead.
 */
fun BackgroundEntity.toPageModel(isSelected: Boolean): BackgroundEntry = ModelMappersKt.toPageModel(this, isSelected)

fun QuoteEntity.toFavouriteItemModel(isFavourite: Boolean, isDisplayed: Boolean): HistoryQuote =
    ModelMappersKt.toFavouriteItemModel(this, isFavourite, isDisplayed)

fun Quote.toDisplayedItemModel(isDisplayed: Boolean): DisplayedQuote = ModelMappersKt.toDisplayedItemModel(this, isDisplayed)

fun UserCategoryEntity.toSelectableModel(selectedIds: List<Int>): UserCategoryData =
    ModelMappersKt.toSelectableModel(this, selectedIds)

/**
 * List form of toSelectableModel, with the same selectedIds for every entity.
 */
fun List<UserCategoryEntity>.toSelectableModels(selectedIds: List<Int>): List<UserCategoryData> =
    ModelMappersKt.toSelectableModels(this, selectedIds)
