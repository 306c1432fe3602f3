/*
 * Turns a quote and its background into a thumbnail bitmap and hands it, with the quote's id and
 * text and a notification id, to the ShareCollage data source. The other methods pass reminder
 * scheduling, cancellation, selected days, start and end times, repeat delay and layout type
 * straight through to that same source. The only state is that data source and the Context, which
 * is used for drawables and dimensions. Both showQuoteNotification overloads go through
 * showNotification: one uses the fixed id 1003, the other the caller's index. Every method returns
 * directly and never uses the continuation.
 */
package app.repository;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.graphics.drawable.DrawableKt;

import com.norsavan.affirmations.R;

import app.data.api.ShareCollage;
import app.motivation.model.BackgroundSource;
import app.motivation.model.LayoutType;
import app.motivation.model.NotificationTime;
import app.motivation.model.Quote;
import app.motivation.model.QuoteWithBackground;
import app.motivation.model.Reminder;
import app.motivation.model.Weekday;
import app.ui.extensions.ContextKt;
import kotlin.NoWhenBranchMatchedException;
import reminders.Favorite;
import app.mapping.BackgroundItemFactory;
import resources.DrawableResolver;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import domain.repository.SessionRepository;

public final class NotificationRepositoryImpl implements SessionRepository {

    private final ShareCollage notificationsDataSource;
    /**
     * Used to look up drawables by name or resource id and to read the corner radius and font-size
     * dimensions.
     */
    private final Context context;

    public NotificationRepositoryImpl(final ShareCollage notificationsDataSource, final Context context) {
        this.notificationsDataSource = notificationsDataSource;
        this.context = context;
    }

    /**
     * Works in two stages: first it resolves the background to a mutable bitmap or null, then, if
     * a bitmap exists, it draws it cropped and rounded with the quote text centered on top.
     * saveThumbnail is reached on every path that doesn't throw, with a null bitmap when there is
     * no raster background.
     */
    private void showNotification(final QuoteWithBackground data, final int uniqueId) {
        final Quote quote = data.getQuote();

        final BackgroundSource background = data.getBackground();
        final Bitmap rawBitmap;
        if (background instanceof BackgroundSource.BackgroundByPath) {
            // inMutable asks the decoder for a mutable bitmap; decodeFile returns null when the
            // file can't be decoded, and that leads to a null thumbnail below.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            rawBitmap = BitmapFactory.decodeFile(
                    ((BackgroundSource.BackgroundByPath) background).getPath(), options);
        } else if (background instanceof BackgroundSource.BackgroundByName) {
            final Drawable drawable = ContextKt.getDrawableByName(context,
                    ((BackgroundSource.BackgroundByName) background).getName());
            if (drawable == null) {
                rawBitmap = null;
            } else {
                final Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                // The drawable is rasterized at its intrinsic size, then copied into a mutable
                // ARGB_8888 bitmap that the drawing stage can use as a source.
                rawBitmap = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else if (background instanceof BackgroundSource.BackgroundByResource) {
            // Same rasterize-and-copy path as the by-name branch, but the drawable is resolved
            // from a resource id through DrawableResolver.
            final Drawable drawable = DrawableResolver
                    .getDrawable(context, ((BackgroundSource.BackgroundByResource) background).getResId());
            if (drawable == null) {
                rawBitmap = null;
            } else {
                final Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                rawBitmap = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
        } else if (Objects.equals(background, BackgroundSource.NoBackground.INSTANCE)
                || Objects.equals(background, BackgroundSource.BlankBackground.INSTANCE)
                || Objects.equals(background, BackgroundSource.TransparentBackground.INSTANCE)
                || Objects.equals(background, BackgroundSource.SolidBackground.INSTANCE)
                || background == null) {
            // These sentinel backgrounds and a null background carry no image, so only the quote's
            // id and text reach saveThumbnail, with a null bitmap.
            rawBitmap = null;
        } else {
            // Any other BackgroundSource subtype throws here, before saveThumbnail is called.
            throw new NoWhenBranchMatchedException();
        }

        final Bitmap dstBmp;
        if (rawBitmap == null) {
            dstBmp = null;
        } else {
            final Resources resources = context.getResources();
            final int min = rawBitmap.getWidth();
            // The output is as wide as the source and half as tall: a 1080 px wide image gives a
            // 1080×540 thumbnail. A source under 2 px wide gives height 0, which
            // Bitmap.createBitmap rejects with an IllegalArgumentException.
            final int max = min / 2;

            final Bitmap output = Bitmap.createBitmap(min, max, Bitmap.Config.ARGB_8888);

            final Canvas canvas = new Canvas(output);

            final Rect color = new Rect(0, 0, min, max);
            final RectF rectF = new RectF(color);
            final float roundPx = resources.getDimension(R.dimen._4sdp);
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(-1);

            // The order matters for masking. The canvas is first cleared to fully transparent,
            // then an opaque white rounded rectangle is drawn (color -1 sets every ARGB bit); that
            // rectangle is the mask the bitmap is later composited into.
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            final Rect rect2;
            // When the source is taller than the thumbnail, a vertically centered band is used: a
            // 1080×1920 image with max 540 takes rows 690 to 1230. Otherwise the source rectangle
            // equals the destination rectangle, so the top of the image is used with no offset.
            if (max < rawBitmap.getHeight()) {
                rect2 = new Rect(0, (rawBitmap.getHeight() - max) / 2, min,
                        ((rawBitmap.getHeight() - max) / 2) + max);
            } else {
                rect2 = new Rect(color);
            }
            // SRC_IN keeps bitmap pixels only where the mask was drawn, which gives the image the
            // rounded corners. The mode must be set after the mask is drawn and before drawBitmap.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(rawBitmap, rect2, color, paint);
            // The font size steps down by quote length in bands of 20 characters: under 21 gives
            // _20sdp, 21–40 _18sdp, 41–60 _16sdp, 61–80 _14sdp, 81–100 _12sdp, and 101 or more
            // _10sdp. A 45-character quote gets _16sdp.
            final float fontSize = resources.getDimension(
                    0 <= quote.getText().length() && quote.getText().length() < 21 ? R.dimen._20sdp :
                            21 <= quote.getText().length() && quote.getText().length() < 41 ? R.dimen._18sdp :
                                    41 <= quote.getText().length() && quote.getText().length() < 61 ? R.dimen._16sdp :
                                            61 <= quote.getText().length() && quote.getText().length() < 81 ? R.dimen._14sdp :
                                                    81 <= quote.getText().length() && quote.getText().length() < 101 ? R.dimen._12sdp :
                                                            R.dimen._10sdp);
            // Initialize text paint
            final TextPaint textPaint = new TextPaint();
            textPaint.setColor(-1);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(fontSize);
            textPaint.setAntiAlias(true);
            // Create StaticLayout to handle text wrapping
            final StaticLayout layout;
            // StaticLayout.Builder exists from API 23 (M); older devices use the constructor
            // instead. Either way, lines wrap at half the canvas width, for example 540 px on a
            // 1080 px thumbnail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layout = StaticLayout.Builder.obtain(quote.getText(), 0, quote.getText().length(), textPaint, canvas.getWidth() / 2)
                        .build();
            } else {
                layout = new StaticLayout(
                        quote.getText(), textPaint, canvas.getWidth() / 2, Layout.Alignment.ALIGN_NORMAL,
                        1.0f, 0.0f, false
                );
            }
            // Calculate the position for vertical centering
            final float xPosition = canvas.getWidth() / 2f;
            // Subtracting half the laid-out text height centers the block vertically: on a 540 px
            // canvas with 120 px of text, the text starts at y = 210. x is the horizontal
            // midpoint.
            final float yPosition = (canvas.getHeight() / 2f) - (layout.getHeight() / 2f);

            // save/restore limits the translation to the text draw.
            canvas.save();
            canvas.translate(xPosition, yPosition);
            layout.draw(canvas);
            canvas.restore();
            dstBmp = output;
        }

        // dstBmp is null whenever no raster background was resolved or decoding failed.
        notificationsDataSource.saveThumbnail(quote.getQuoteId(), quote.getText(), dstBmp, uniqueId);
    }

    @Override
    public void updateStatus(LayoutType value) {
        // The layout type is stored here and read back through getLayoutType, both directly on the
        // data source.
        notificationsDataSource.setLayout(value);
    }

    @Override
    public LayoutType getLayoutType() {
        return notificationsDataSource.getLayout();
    }

    @Override
    public Object showQuoteNotification(
            QuoteWithBackground data,
            Continuation<? super Result<Unit>> $completion) {
        // Uses the fixed notification id 1003; the overload further down lets the caller choose
        // the id.
        showNotification(data, 1003);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object isAnyQuoteNotificationRemained(
            Continuation<? super Result<Boolean>> $completion) {
        // Returns the data source's hasPendingChanges() flag unchanged.
        return ResultBoxes.boxed(notificationsDataSource.hasPendingChanges());
    }

    @Override
    public Object cancelReminderNotifications(int type, Continuation<? super Result<Unit>> $completion) {
        // Each id returned for this type is passed to setIndex before setCount(type) is called. An
        // empty id list still reaches setCount.
        for (final Number number : notificationsDataSource.getIdsByType(type)) {
            notificationsDataSource.setIndex(number.intValue());
        }

        notificationsDataSource.setCount(type);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Set<Weekday> getSelectedDays() {
        final Iterable<Favorite> favorites = (Iterable) notificationsDataSource.getFavorites();
        // collectionSizeOrDefault presizes the list to the number of favorites, or to 10 if the
        // iterable isn't a Collection.
        final Collection<Weekday> weekdays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(favorites, 10));
        for (final Object item : favorites) {
            // Each stored code is mapped to a day through Weekday.fromCode.
            weekdays.add(Weekday.Companion.fromCode(((Favorite) item).getCode()));
        }

        // Converting to a set merges duplicate codes into one weekday.
        return CollectionsKt.toSet((Iterable<Weekday>) weekdays);
    }

    @Override
    public NotificationTime getStartTime() {
        // The start and end times use the same getDateFormat() value and differ only in the stored
        // value they read: the current category here, the default category for the end time.
        return BackgroundItemFactory.createNotificationTime(notificationsDataSource.getCurrentCategory().getValue(), notificationsDataSource.getDateFormat());
    }

    @Override
    public NotificationTime getEndTime() {
        return BackgroundItemFactory.createNotificationTime(notificationsDataSource.getDefaultCategory().getValue(), notificationsDataSource.getDateFormat());
    }

    @Override
    public int getRepeatDelay() {
        return notificationsDataSource.getCount();
    }

    @Override
    public Object showSubscriptionNotification(Continuation<? super Result<Unit>> $completion) {
        // Only forwards to clearCache() on the data source.
        notificationsDataSource.clearCache();
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object showNetPromotionScoreNotification(Continuation<? super Result<Unit>> $completion) {
        // Only forwards to refresh() on the data source.
        notificationsDataSource.refresh();
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object showQuoteNotification(
            QuoteWithBackground notification, int index,
            Continuation<? super Result<Unit>> $completion) {
        showNotification(notification, index);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object scheduleReminderNotifications(
            Reminder reminder, List<Long> timestamps,
            Continuation<? super Result<Unit>> $completion) {
        int itemNumber = 0;
        // One id is requested per timestamp and paired with it by index. The list must hold at
        // least timestamps.size() entries, or get(index) throws IndexOutOfBoundsException.
        final List<Integer> scheduledIds = notificationsDataSource.getIdsForPage(timestamps.size());
        for (final Object element : timestamps) {
            final int index = itemNumber++;
            // index becomes negative only if the counter overflows past Integer.MAX_VALUE;
            // throwIndexOverflow then throws rather than reading with a negative index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            final long triggerTime = ((Number) element).longValue();
            // Only schedule alarms that haven't already passed
            if (System.currentTimeMillis() <= triggerTime) {
                notificationsDataSource.scheduleAlarm(
                        triggerTime,
                        ((Number) scheduledIds.get(index)).intValue(),
                        reminder.getCategoriesIds(),
                        reminder.isIncludeYourQuotes(),
                        reminder.isIncludeFavoriteQuotes(),
                        reminder.isIncludeImage()
                );
            }
        }
        // Every fetched id is saved under the reminder's id, including ids whose timestamps were
        // skipped. With timestamps [past, future], only the second alarm is set, yet both ids are
        // stored.
        notificationsDataSource.setIdsForPage(reminder.getId(), scheduledIds);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object areNotificationsSet(Continuation<? super Result<Boolean>> $completion) {
        // True when getAllIds() holds at least one id.
        return ResultBoxes.boxed(!((Collection) notificationsDataSource.getAllIds()).isEmpty());
    }

    @Override
    public Object scheduleNetPromotionScoreNotification(long id, Continuation<? super Result<Unit>> $completion) {
        // Stores the given id through setLastShown.
        notificationsDataSource.setLastShown(id);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }
}
