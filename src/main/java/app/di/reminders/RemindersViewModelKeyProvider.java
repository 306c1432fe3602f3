package app.di.reminders;

import classkeys.ClassNameResolver;

import keyproviders.ViewModelKeyProvider;

public final class RemindersViewModelKeyProvider implements ViewModelKeyProvider { // app.di.reminders.RemindersViewModelKeyProvider
    /**
     * The key is derived from the name string, so both must change together.
     */
    public static String getViewModelKey() {
        return ClassNameResolver.resolve(RemindersViewModelName.getClassName());
    }
}
