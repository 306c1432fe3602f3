/*
 * Declares coroutine-style access to user categories: list them all, insert one, delete by
 * categoryId, and fetch the highest id wrapped in GetLatestId.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import android.annotation.Nullable;

import java.util.List;

import app.entity.UserCategoryEntity;
import app.model.category.GetLatestId;
import app.model.category.InsertUserCategory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserCategoryDao {
  @Nullable
  Object getAll(@NonNull Continuation<? super List<UserCategoryEntity>> $completion);

  @Nullable
  Object insert(@NonNull InsertUserCategory item, @NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object deleteById(int categoryId, @NonNull Continuation<? super Unit> $completion);

  @Nullable
  Object getMaxId(@NonNull Continuation<? super GetLatestId> $completion);
}
