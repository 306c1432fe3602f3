package app.data.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.category3.UserCategoryData;

public interface ImageRepository {
    Object deleteImage(int id,Continuation<? super Unit> continuation);

    Object getAllImages(Continuation<? super List<UserCategoryData>> continuation);

    /**
     * Stores a user category under the given id and name; the stored category arrives through the
     * continuation.
     */
    Object createCategory(int categoryId,String name,Continuation<? super UserCategoryData> continuation);

    Object countImages(Continuation<? super Integer> continuation);
}
