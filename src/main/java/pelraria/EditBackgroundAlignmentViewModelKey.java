/*
 * Supplies the edit-background alignment view-model class name as a key, and fails if that name is
 * null.
 */
package pelraria;

import dagger.internal.Preconditions;
import bg.a_2;

public final class EditBackgroundAlignmentViewModelKey implements a_2 {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(EditBackgroundAlignmentViewModelName.viewModelClassName());
    }
}
