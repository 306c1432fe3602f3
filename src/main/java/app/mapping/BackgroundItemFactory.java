/*
 * Converts data-layer records such as categories, quotes, history entries and backgrounds into UI
 * model objects through stateless static mappers. Each list overload maps elements in input order
 * into a new ArrayList presized from the input, so an empty list gives an empty list. Quote
 * mappers that take categories resolve a quote's category ids against the supplied list to get
 * display names. Dates use a fixed US-locale pattern. Public methods reject null for their
 * required arguments through Intrinsics.
 */
package app.mapping;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;


import app.data.model.BackgroundEntry;
import app.data.model.DisplayedQuote;
import app.data.model.HistoryItem;
import app.data.model.HistoryQuote;
import app.category3.CategoryData;
import app.category3.UserCategoryData;
import app.motivation.model.Area;
import app.motivation.model.AreaData;
import app.motivation.model.BackgroundSource;
import app.motivation.model.Category;
import app.motivation.model.NotificationTime;
import app.motivation.model.Quote;
import app.motivation.model.QuoteBackground;
import app.motivation.model.QuoteCategory;
import app.motivation.model.QuoteHistory;
import app.motivation.model.SavedQuote;

public final class BackgroundItemFactory {

    /**
     * A new SimpleDateFormat is made per call, so no formatter instance is shared between threads;
     * Locale.US keeps weekday and month abbreviations in English whatever the device locale.
     */
    public static final String formatDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        String format = new SimpleDateFormat("EEE, d MMM yyyy", Locale.US).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(this)");
        return format;
    }

    /**
     * Every resulting Area shares the same area argument and keeps each category's own selection
     * flag.
     */
    public static final List<Area> toAreaItems(List<CategoryData> list, AreaData area) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(area, "area");
        Iterable r = (Iterable) list;
        List list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(r, 10));
        for (Object next : r) {
            list2.add(toAreaItem((CategoryData) next, area, ((CategoryData) next).isSelected()));
        }
        return list2;
    }

    private static final Area toAreaItem(CategoryData categoryData, AreaData areaData, boolean z) {
        return new Area(categoryData.getCategoryId(), categoryData.getName(), areaData, z);
    }

    /**
     * Copies the id, name and selection flag unchanged.
     */
    public static final CategoryData toCategoryModel(UserCategoryData userCategoryData) {
        Intrinsics.checkNotNullParameter(userCategoryData, "<this>");
        return new CategoryData(userCategoryData.getCategoryId(), userCategoryData.getName(), userCategoryData.isSelected());
    }

    /**
     * The third Category argument is true only when z is false and the id is absent from
     * unlockedCategoryIdsByDefault. With unlocked ids [1, 2] and z false, category 3 gets true and
     * category 1 gets false; with z true, every category gets false. The trailing string argument
     * is null.
     */
    public static final List<Category> toCategoryItems(List<CategoryData> list, boolean z, List<Integer> unlockedCategoryIdsByDefault, Drawable drawable) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(unlockedCategoryIdsByDefault, "unlockedCategoryIdsByDefault");
        Iterable<CategoryData> r = (Iterable) list;
        List list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(r, 10));
        for (CategoryData categoryData : r) {
            list3.add(toCategoryItemFromModel(categoryData, !z && !unlockedCategoryIdsByDefault.contains(Integer.valueOf(categoryData.getCategoryId())), drawable, (String) null));
        }
        return list3;
    }

    /**
     * The result always has its third argument false and its seventh true; the last argument
     * reports whether list holds a quote carrying this category's id.
     */
    public static final Category toSelectedCategoryItem(UserCategoryData userCategoryData, Drawable drawable, List<DisplayedQuote> list) {
        boolean z;
        Intrinsics.checkNotNullParameter(userCategoryData, "<this>");
        Intrinsics.checkNotNullParameter(list, "list");
        int categoryId = userCategoryData.getCategoryId();
        String name = userCategoryData.getName();
        boolean isSelected = userCategoryData.isSelected();
        Iterable iterable = (Iterable) list;
        // true when any entry belongs to this category
        z = false;
        // An empty collection skips the scan and leaves the flag false; otherwise the loop stops
        // at the first quote whose ids contain this category.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (ArraysKt.contains(((DisplayedQuote) it.next()).getCategoryIds(), userCategoryData.getCategoryId())) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return new Category(categoryId, name, false, isSelected, drawable, (String) null, true, z);
    }

    /**
     * z sets the third Category argument and str the sixth; the last two are fixed false, unlike
     * in toSelectedCategoryItem.
     */
    public static final Category toCategoryItemFromModel(CategoryData categoryData, boolean z, Drawable drawable, String str) {
        Intrinsics.checkNotNullParameter(categoryData, "<this>");
        return new Category(categoryData.getCategoryId(), categoryData.getName(), z, categoryData.isSelected(), drawable, str, false, false);
    }

    /**
     * The author is left null; ids, names and both flags are copied from the history record.
     */
    public static final Quote toSubjectItem(HistoryQuote historyQuote) {
        Intrinsics.checkNotNullParameter(historyQuote, "<this>");
        return new Quote(historyQuote.getQuoteId(), historyQuote.getText(), (String) null, historyQuote.getCategoryIds(), historyQuote.getCategoryNames(), historyQuote.isInFavorite(), historyQuote.isDisplayedAsNotification());
    }

    /**
     * The download item is always null; z and z2 pass straight through as the third and sixth
     * QuoteBackground arguments.
     */
    public static final QuoteBackground create(BackgroundEntry backgroundEntry, BackgroundSource backgroundSource, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(backgroundEntry, "<this>");
        Intrinsics.checkNotNullParameter(backgroundSource, "drawable");
        return new QuoteBackground(backgroundEntry.getBackgroundId(), backgroundSource, z, (app.motivation.model.DownloadItem) null, backgroundEntry.isSelected(), z2);
    }

    /**
     * The category ids become a list, and the creation date is rendered through formatDate.
     */
    public static final SavedQuote toSubjectDetailItem(DisplayedQuote categoryEntity) {
        Intrinsics.checkNotNullParameter(categoryEntity, "<this>");
        return new SavedQuote(categoryEntity.getQuoteId(), categoryEntity.getText(), categoryEntity.getAuthor(), ArraysKt.toList(categoryEntity.getCategoryIds()), categoryEntity.isInFavorite(), formatDate(categoryEntity.getCreatedDate()), categoryEntity.isDisplayedAsNotification());
    }

    /**
     * The flags are fixed as false, true, false, regardless of the category's own selection state.
     */
    public static final QuoteCategory toLockedCategoryItem(UserCategoryData userCategoryData, Drawable drawable) {
        Intrinsics.checkNotNullParameter(userCategoryData, "<this>");
        // the seventh argument is the constructor's default, no image URL
        return new QuoteCategory(userCategoryData.getCategoryId(), userCategoryData.getName(), false, true, false, drawable, (String) null);
    }

    /**
     * The third NotificationTime argument is true for times before noon: 9:30 has AM_PM 0 and
     * gives true, while 14:00 has AM_PM 1 and gives false.
     */
    public static final NotificationTime createNotificationTime(Calendar calendar, DateFormat dateFormat) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        String format = dateFormat.format(calendar.getTime());
        // Calendar.AM_PM (9) equal to Calendar.AM (0)
        boolean z = true;
        if (calendar.get(9) != 0) {
            z = false;
        }
        Intrinsics.checkNotNullExpressionValue(format, "formattedTime");
        return new NotificationTime(calendar, format, z);
    }

    public static final List<Quote> toSubjectItems(List<HistoryQuote> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable r = (Iterable) list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(r, 10));
        Iterator it = r.iterator();
        while (it.hasNext()) {
            arrayList.add(toSubjectItem((HistoryQuote) it.next()));
        }
        return (List) arrayList;
    }

    /**
     * Names follow the order of the categories list, not the quote's id order, and ids with no
     * matching category add no name. For example, ids [2, 5] against categories (5 Love), (2 Work)
     * and (7 Calm) give the names [Love, Work].
     */
    public static final Quote toSubjectItemWithCategories(DisplayedQuote categoryEntity, List<CategoryData> list) {
        Intrinsics.checkNotNullParameter(categoryEntity, "<this>");
        Intrinsics.checkNotNullParameter(list, "categories");
        Iterable<CategoryData> r = (Iterable) list;
        Collection arrayList = new ArrayList();
        for (Object next : r) {
            if (ArraysKt.contains(categoryEntity.getCategoryIds(), ((CategoryData) next).getCategoryId())) {
                arrayList.add(next);
            }
        }
        Iterable iterable = (List) arrayList;
        Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList2.add(((CategoryData) it.next()).getName());
        }
        // The id array passed on keeps every id, so it can be longer than the names array.
        String[] array = (String[]) arrayList2.toArray(new String[0]);
        return new Quote(categoryEntity.getQuoteId(), categoryEntity.getText(), categoryEntity.getAuthor(), ArraysKt.toIntArray(categoryEntity.getCategoryIds()), array, categoryEntity.isInFavorite(), categoryEntity.isDisplayedAsNotification());
    }

    /**
     * Each quote scans the whole category list, so the cost grows with the number of quotes times
     * the number of categories.
     */
    public static final List<Quote> toSubjectItemsWithCategories(List<DisplayedQuote> list, List<CategoryData> list2) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(list2, "list");
        Iterable r = (Iterable) list;
        List list3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(r, 10));
        for (Object next : r) {
            list3.add(toSubjectItemWithCategories((DisplayedQuote) next, list2));
        }
        return list3;
    }

    public static final List<QuoteHistory> toStatItems(List<HistoryItem> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable r = (Iterable) list;
        List list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(r, 10));
        for (Object next : r) {
            list2.add(toStatItem((HistoryItem) next));
        }
        return list2;
    }

    /**
     * Copies the quote id and the favorite and notification flags.
     */
    public static final QuoteHistory toStatItem(HistoryItem historyItem) {
        Intrinsics.checkNotNullParameter(historyItem, "<this>");
        return new QuoteHistory(historyItem.getQuoteId(), historyItem.isInFavorite(), historyItem.isDisplayedAsNotification());
    }

    /**
     * z and z2 pass through as the third and fourth arguments, the fifth is fixed false, and str
     * becomes the trailing string argument.
     */
    public static final QuoteCategory toPremiumCategoryItem(CategoryData categoryData, boolean z, boolean z2, Drawable drawable, String str) {
        Intrinsics.checkNotNullParameter(categoryData, "<this>");
        return new QuoteCategory(categoryData.getCategoryId(), categoryData.getName(), z, z2, false, drawable, str);
    }
}
