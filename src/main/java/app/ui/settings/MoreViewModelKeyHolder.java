/*
 * Returns that view model class name, with a Dagger check that fails on null.
 */
package app.ui.settings;

import dagger.internal.Preconditions;

public final class MoreViewModelKeyHolder implements bg.a_2 {
    public static String keyName() {
        return Preconditions.checkNotNullFromProvides(MoreViewModelKey.className());
    }
}
