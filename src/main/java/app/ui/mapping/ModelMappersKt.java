/*
 * Turns stored background, category and quote records into the UI models the screens show, adding
 * boolean flags for current, selected, displayed or favourite state. Each list mapper walks its
 * input in order and builds a new ArrayList of the same length. It hands every element to the
 * matching single-item mapper, with a flag worked out from whether the element's id is in a
 * caller-supplied id list. A null required field makes an item mapper throw
 * IllegalArgumentException, which aborts the whole list conversion.
 */
package app.ui.mapping;

import kotlin.jvm.internal.Intrinsics;
import app.quotes.entity.BackgroundEntity;
import app.quotes.entity.CategoryEntity;
import app.quotes.entity.QuoteEntity;

import app.entity.BackgroundStateEntity;
import app.entity.UserCategoryEntity;

import app.post.Quote;

import app.category3.CategoryData;
import app.category3.UserCategoryData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.data.model.BackgroundEntry;
import app.data.model.DisplayedQuote;
import app.data.model.HistoryQuote;


/**
 * Stateless holder of static functions; the "<this>" name in the null checks marks the first
 * argument as the receiver of a Kotlin extension function.
 */
public final class ModelMappersKt {
    /**
     * Every entity whose id equals the state's id is flagged, and a null state leaves all flags
     * false. Example: state id 3 with entity ids 1, 3, 5 gives flags false, true, false.
     */
    public static final List<BackgroundEntry> toPageModels(List<BackgroundEntity> list, BackgroundStateEntity backgroundStateEntity) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable<BackgroundEntity> iterable = (Iterable) list;
        // The input is a List, so its size becomes the capacity; the default of 10 applies only to
        // iterables that are not Collections.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (BackgroundEntity backgroundEntity : iterable) {
            boolean z = true;
            if (backgroundStateEntity == null || backgroundStateEntity.getId() != backgroundEntity.getId()) {
                z = false;
            }
            arrayList.add(toPageModel(backgroundEntity, z));
        }
        return (List) arrayList;
    }

    /**
     * Every category comes back unselected; toSelectedCategoryModels is the variant that takes a
     * selection.
     */
    public static final List<CategoryData> toCategoryModels(List<CategoryEntity> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable<CategoryEntity> iterable = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CategoryEntity toCategoryModel : iterable) {
            arrayList.add(toCategoryModel(toCategoryModel, false));
        }
        return (List) arrayList;
    }

    public static final List<CategoryData> toSelectedCategoryModels(List<CategoryEntity> list, List<Integer> list2) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(list2, "selectedCategoryIds");
        Iterable<CategoryEntity> iterable = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CategoryEntity toCategoryModel : iterable) {
            // The id is boxed so that List.contains compares with equals, and each lookup scans
            // the whole id list. Example: selected ids [2] over categories 1 and 2 give false,
            // true.
            arrayList.add(toCategoryModel(toCategoryModel, list2.contains(Integer.valueOf(toCategoryModel.getId()))));
        }
        return (List) arrayList;
    }

    public static final List<DisplayedQuote> toDisplayedItemModels(List<Quote> list, List<Integer> list2) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(list2, "displayedIds");
        Iterable<Quote> iterable = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Quote quote : iterable) {
            // Only the displayed flag is computed here; the favourite state is read from the quote
            // itself in toDisplayedItemModel.
            arrayList.add(toDisplayedItemModel(quote, list2.contains(Integer.valueOf(quote.getId()))));
        }
        return (List) arrayList;
    }

    public static final List<HistoryQuote> toFavouriteItemModels(List<QuoteEntity> list, List<Integer> list2, List<Integer> list3) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(list2, "favouriteIds");
        Intrinsics.checkNotNullParameter(list3, "displayedIds");
        Iterable<QuoteEntity> iterable = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (QuoteEntity quoteEntity : iterable) {
            // The two flags are independent: an id in both lists gives true, true, and an id in
            // neither gives false, false.
            arrayList.add(toFavouriteItemModel(quoteEntity, list2.contains(Integer.valueOf(quoteEntity.getId())), list3.contains(Integer.valueOf(quoteEntity.getId()))));
        }
        return (List) arrayList;
    }

    /**
     * The flag passes through unchanged; a null path throws, while the id is copied as is.
     */
    public static final BackgroundEntry toPageModel(BackgroundEntity backgroundEntity, boolean z) {
        Intrinsics.checkNotNullParameter(backgroundEntity, "<this>");
        int id = backgroundEntity.getId();
        String path = backgroundEntity.getPath();
        if (path != null) {
            return new BackgroundEntry(id, path, z);
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    /**
     * Has no null check because the only callers are the two category list mappers, which pass
     * elements of a list already checked non-null.
     */
    private static final CategoryData toCategoryModel(CategoryEntity categoryEntity, boolean z) {
        return new CategoryData(categoryEntity.getId(), categoryEntity.getName(), z);
    }

    /**
     * Text is not checked, but categoryIds is tested before tags, so when both are null the
     * exception comes from the outer branch.
     */
    public static final HistoryQuote toFavouriteItemModel(QuoteEntity quoteEntity, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(quoteEntity, "<this>");
        int id = quoteEntity.getId();
        String text = quoteEntity.getText();
        int[] categoryIds = quoteEntity.getCategoryIds();
        if (categoryIds != null) {
            String[] tags = quoteEntity.getTags();
            if (tags != null) {
                return new HistoryQuote(id, text, categoryIds, tags, z, z2);
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    /**
     * Rejects only a null quote; author, category ids and date go through without checks.
     */
    public static final DisplayedQuote toDisplayedItemModel(Quote quote, boolean z) {
        Intrinsics.checkNotNullParameter(quote, "<this>");
        return new DisplayedQuote(quote.getId(), quote.getText(), quote.getAuthor(), quote.getCategoryIds(), quote.getDate(), quote.getInFavorite(), z);
    }

    public static final UserCategoryData toSelectableModel(UserCategoryEntity userCategoryEntity, List<Integer> list) {
        Intrinsics.checkNotNullParameter(userCategoryEntity, "<this>");
        Intrinsics.checkNotNullParameter(list, "selectedIds");
        // Selection is decided by matching getCategoryId against selectedIds, and the icon is
        // copied alongside.
        return new UserCategoryData(userCategoryEntity.getCategoryId(), userCategoryEntity.getName(), list.contains(Integer.valueOf(userCategoryEntity.getCategoryId())), userCategoryEntity.getIcon());
    }

    public static final List<UserCategoryData> toSelectableModels(List<UserCategoryEntity> list, List<Integer> list2) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(list2, "selectedIds");
        Iterable<UserCategoryEntity> iterable = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (UserCategoryEntity selectableModel : iterable) {
            // The same selectedIds list goes to every item, so each item repeats a linear search
            // of it.
            arrayList.add(toSelectableModel(selectableModel, list2));
        }
        return (List) arrayList;
    }
}
