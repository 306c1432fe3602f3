/*
 * Declares a coroutine-style data access contract over Quote records and related update types. It
 * covers lookup by one id, by a list of ids, of all rows and of active rows, plus deletes,
 * inserts, an update and a highest-id query. Each method takes a Continuation that receives the
 * result, and returns Object, as Kotlin suspend functions do when seen from Java.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import android.annotation.Nullable;

import java.util.List;

import app.post.FavoriteUpdate;
import app.post.HistoryInsertParams;
import app.post.MaxIdResult;
import app.post.Post;
import app.post.Quote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReminderDao2 {
  @Nullable
  Object getAll(@NonNull Continuation<? super List<Quote>> $completion);

  @Nullable
  Object getById(int id, @NonNull Continuation<? super Quote> $completion);

  @Nullable
  Object getActive(@NonNull Continuation<? super List<Quote>> $completion);

  @Nullable
  Object getByIds(@NonNull List<Integer> ids, @NonNull Continuation<? super List<Quote>> $completion);

  @Nullable
  Object deleteById(int id, @NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object clear(@NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object insert(@NonNull FavoriteUpdate favoriteUpdate, @NonNull Continuation<? super Unit> $completion);

  /**
   * The highest id comes back wrapped in MaxIdResult rather than as a bare number.
   */
  @Nullable
  Object getMaxId(@NonNull Continuation<? super MaxIdResult> $completion);

  @Nullable
  Object update(@NonNull Post item, @NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object deleteAll(@NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object insertItem(@NonNull HistoryInsertParams history,
      @NonNull Continuation<? super Unit> $completion);
}
