package extensions;

import app.ui.extensions.ResourceMappersKt;
import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

/**
 * The name under which some Java callers reach helpers of app.ui.extensions.
 */
public final class Mappers {

    private Mappers() {
    }

    public static <T> UiEvent<T> toEvent(Object result) {
        return ResourceMappersKt.toEvent(result);
    }

    public static <T> Resource<T> toResource(Object result) {
        return ResourceMappersKt.toResource(result);
    }
}
