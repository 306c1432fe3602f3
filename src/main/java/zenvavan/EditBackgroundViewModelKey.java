/*
 * Exposes that view-model class name as a key, passed through Dagger's non-null check for provided
 * values.
 */
package zenvavan;

import dagger.internal.Preconditions;
import bg.a_2;

public final class EditBackgroundViewModelKey implements a_2 {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(EditBackgroundTextColorNames.viewModelClassName());
    }
}
