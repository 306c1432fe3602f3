/*
 * Sits between the app component and each activity component. activityComponentBuilder and
 * viewModelComponentBuilder each hand out a fresh builder carrying the app component and this
 * instance, so everything built below shares both. Activity components and view-model components
 * made from it are siblings: a view model built here does not depend on any one activity
 * component. The retained lifecycle object is created on first request and then reused for as long
 * as this component lives.
 */
package injection;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The activity-retained component: it lives as long as the activity's view models, across
 * configuration changes, and builds the activity and view-model components below it.
 */
public final class ActivityRetainedComponentImpl implements ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    /**
     * Shared app component, forwarded to every builder made here.
     */
    private final AppComponent singletonC;

    /**
     * Self reference passed to the builders so child components reach this component.
     */
    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    /**
     * Memoized through DoubleCheck, so get() creates the lifecycle once and returns that same
     * object afterwards.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedComponentImpl(AppComponent singletonC, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonC = singletonC;
        // Wraps Hilt's lifecycle factory so the lifecycle is made on the first get() rather than
        // in the constructor.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
                ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // New builder per call; the activity must be set before build.
        return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Package-private: ActivityComponentImpl calls it for Hilt's view-model factory, and each call
     * gives a new builder.
     */
    ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Same instance on every call for this component, because of the DoubleCheck provider.
        return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Builder for ActivityComponentImpl; one per activityComponentBuilder call.
     */
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponent singletonC;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        /**
         * Stays null until activity() is called.
         */
        private Activity activity;

        private ActivityCBuilder(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity fails here with NullPointerException.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentImpl build() {
            // IllegalStateException if activity() was skipped.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(singletonC, activityRetainedCImpl, activity);
        }
    }

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle before build; either one missing
     * makes build throw IllegalStateException.
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponent singletonC;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.singletonC = singletonC;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle is rejected right away.
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // A null lifecycle is rejected right away.
            this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Every build gives a new view-model component over the same app and retained parents.
            return new ViewModelComponentImpl(singletonC, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }
}
