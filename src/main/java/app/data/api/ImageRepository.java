package app.data.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.category3.UserCategoryData;

public interface ImageRepository {
    Object deleteImage(int id,Continuation<? super Unit> continuation);

    Object getAllImages(Continuation<? super List<UserCategoryData>> continuation);

    /**
     * Lookup needs both a version number and the background name. The match arrives through the
     * continuation.
     */
    Object getImageByName(int version,String backgroundName,Continuation<? super UserCategoryData> continuation);

    Object countImages(Continuation<? super Integer> continuation);
}
