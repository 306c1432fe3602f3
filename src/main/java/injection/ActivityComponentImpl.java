/*
 * Lives for one activity and serves Hilt's view-model factory and fragment injection.
 * getHiltInternalFactoryFactory pairs the view-model key set with a view-model component builder
 * that comes from the activity-retained parent, so view models hang off a component that outlives
 * this one. fragmentComponentBuilder hands a new builder the app, retained and activity
 * components, and each fragment component is built from these three plus its fragment. The app and
 * retained components are shared with other activity components under the same parents; only the
 * activity itself belongs to this one.
 */
package injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.internal.SetBuilder;

import java.util.Set;

/**
 * The component of one activity: it injects the activity, gives Hilt's view-model factory the keys
 * of the app's view models, and builds the components of the activity's fragments.
 */
public final class ActivityComponentImpl implements ActivityComponent, dagger.hilt.internal.GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        com.norsavan.affirmations.ui.AppActivityInjector {
    /**
     * The app-wide component; passed unchanged to every fragment component built here, so
     * fragments reach its cached repositories.
     */
    private final AppComponent singletonC;

    /**
     * Parent that outlives configuration changes; it supplies the view-model component builders.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self reference given to fragment builders, in the same shape the parent components use.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Package-visible so components built below can reach the activity.
     */
    final Activity activity;

    /**
     * Only stores its three inputs; nothing is created eagerly.
     */
    ActivityComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedCImpl, Activity activity) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activity = activity;
    }

    /**
     * Builds a new internal factory on each call, from a freshly built key set and a new
     * view-model component builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /**
     * The class names of the app's Hilt view models, each from its key class: only these are made by
     * Hilt's factory, any other view model goes to the default factory.
     */
    @Override
    public Set<String> getViewModelKeys() {
        // The estimated size is a capacity hint only. Class-literal entries give their name
        // through Class.getName(); since the result is a Set, each name is kept once, so the
        // notifications-time view model listed under both reminders and onboarding counts once.
        return SetBuilder.<String>newSetBuilder(64)
                // ---- start ----
                .add(com.norsavan.affirmations.ui.AppViewModelKeyProvider.getViewModelKey())
                .add(ui.splash.base.SplashViewModelNameProvider.provideClassName())
                .add(app.ui.settings.MoreViewModelKey.className())
                .add(screenmode.ScreenModeViewModelKey.viewModelKey())

                // ---- quotes ----
                .add(favorites.FavoritesViewModelKey.viewModelKey())
                .add(app.di.history.HistoryViewModelKeyProvider.getViewModelKey())
                .add(quote.YourQuotesViewModelKey.viewModelKey())
                .add(createquote.CreateQuoteViewModelKey.viewModelKey())
                .add(sc.SelectCategoryViewModelNameProvider.provideClassName())
                .add(com.norsavan.affirmations.ui.searchQuote.SearchQuoteViewModel.class.getName())

                // ---- home ----
                .add(com.norsavan.affirmations.ui.tutorial.TutorialViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.main.dialog.categoryEmptyNoQuotesDialog.CategoryEmptyNoQuotesViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.exit.ExitViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.main.MainViewModel.class.getName())

                // ---- categories ----
                .add(app.categories.injection.ViewModelKeyProvider.getViewModelKey())
                .add(categories.hilt.CreateCategoryViewModelKey.getViewModelKey())
                .add(com.norsavan.affirmations.ui.categories.dialog.editCategory.EditCategoryViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.settings.widget.settings.WidgetSettingsViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.settings.widget.howSetup.HowSetupWidgetViewModel.class.getName())

                // ---- backgrounds ----
                .add(app.backgrounds.download.BackgroundsViewModelKeyProvider.provideViewModelKey())
                .add(upload.UploadBackgroundViewModelKey.viewModelKey())
                .add(editbackground.EditBackgroundViewModelKeys.getViewModelKey())
                .add(editbackground2.EditBackgroundOptionsViewModelKeyHolder.keyName())
                .add(editfont.FontViewModelKeyProvider.viewModelKey())
                .add(app.hilt.editbackground.EditBackgroundTextSizeViewModelKeyProvider.provideViewModelKey())
                .add(zenvavan.EditBackgroundViewModelKey.viewModelKey())
                .add(pelraria.EditBackgroundAlignmentViewModelKey.viewModelKey())

                // ---- share ----
                .add(com.norsavan.affirmations.ui.share.ShareViewModelKeyProvider.getViewModelKey())
                .add(setwallpaper.SetWallpaperViewModelKey.viewModelKey())
                .add(com.norsavan.affirmations.ui.feedback.FeedbackViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.nps.NetPromoterScoreViewModel.class.getName())

                // ---- reminders ----
                .add(home.fragment.ReminderViewModelKey.getKey())
                .add(com.norsavan.affirmations.ui.reminders.reminder.dialog.notificationsTime.NotificationsTimeViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.reminders.reminder.dialog.deleteNotification.DeleteReminderDialogViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges.UnsavedChangesDialogViewModel.class.getName())
                .add(app.di.reminders.RemindersViewModelKeyProvider.getViewModelKey())
                .add(com.norsavan.affirmations.ui.reminders.reminder.advanced.AdvancedReminderViewModel.class.getName())
                .add(app.di.troubleshooting.BatteryOptimizationViewModelKeyProvider.getViewModelKey())
                .add(app.di.troubleshooting.RestartDeviceViewModelKeyProvider.getKey())
                .add(troubleshooting.ReminderTroubleshootingViewModelKey.viewModelKey())

                // ---- onboarding ----
                .add(com.norsavan.affirmations.ui.subscription.manage.ManageSubscriptionViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.subscription.SubscriptionViewModel.class.getName())
                .add(com.norsavan.affirmations.ui.onboarding.OnboardingViewModel.class.getName())
                .add(onboarding.areas.OnboardingAreasViewModelKey.className())
                .add(app.onboarding.animation.OnboardingReminderViewModelKey.viewModelKey())
                .add(app.onboarding.animation.SimplifiedReminderViewModelKey.viewModelKey())
                // the notification-times dialog (shared with reminders), opened from the first-reminder page
                .add(com.norsavan.affirmations.ui.reminders.reminder.dialog.notificationsTime.NotificationsTimeViewModel.class.getName())

                .build();
    }

    // AppActivity has no injected fields: its view model comes from Hilt's factory.
    @Override
    public void injectActivity(com.norsavan.affirmations.ui.AppActivity activity) {
    }

    /**
     * Delegates to the retained parent, so each view model's component hangs off the component
     * that survives rotation, not off this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return activityRetainedCImpl.viewModelComponentBuilder();
    }

    /**
     * A new builder per call; it must be given a fragment before build.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Collects the fragment, then builds a FragmentComponentImpl sharing this activity's parents.
     */
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final AppComponent singletonC;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityComponentImpl activityCImpl;

        /**
         * Null until fragment() is called; build() checks it.
         */
        private Fragment fragment;

        private FragmentCBuilder(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here at once rather than later at build.
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentImpl build() {
            // Throws IllegalStateException when fragment() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // Each build gives a new component, even for the same fragment.
            return new FragmentComponentImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
        }
    }
}
