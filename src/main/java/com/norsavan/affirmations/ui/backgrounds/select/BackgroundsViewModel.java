/*
 * Loads the list of quote backgrounds into backgroundsState as a Resource and tracks downloads in
 * a DownloadProgressLiveData. Selecting a background runs two use cases. One updates the
 * background with a true flag and, when it completes, logs user_changed_background and reloads the
 * list. The other downloads the background and hands any DownloadItem to the progress tracker.
 * waitForThumbnail checks whether a download id is a thumbnail and, if so, restarts loading with a
 * loading state first. Static helpers give the local consumer classes and OnDataLoadedReference
 * access to members of a given instance.
 */
package com.norsavan.affirmations.ui.backgrounds.select;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.backgrounds.download.DownloadProgressLiveData;
import app.motivation.model.DownloadItem;
import app.motivation.model.QuoteBackground;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;
import app.usecase.backgrounds.DownloadBackgroundUseCase;
import app.usecase.backgrounds.GetAllBackgroundsUseCase;
import app.usecase.backgrounds.IsThumbnailDownloadIdUseCase;
import app.usecase.backgrounds.UpdateBackgroundUseCase;

import collections.n_2;

import com.norsavan.affirmations.ui.core.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

/**
 * ViewModel exposing quote backgrounds and their download progress.
 */
public final class BackgroundsViewModel extends AnalyticsViewModel {
    private final GetAllBackgroundsUseCase getAllBackgroundsUseCase;
    private final UpdateBackgroundUseCase updateBackgroundUseCase;
    private final IsThumbnailDownloadIdUseCase isThumbnailDownloadIdUseCase;
    private final DownloadBackgroundUseCase downloadBackgroundUseCase;
    private final Context context;
    /**
     * Holds the latest posted Resource: loading from startLoading, then the mapped result from
     * onDataLoaded.
     */
    private final MutableLiveData<Resource<List<QuoteBackground>>> backgroundsState = new MutableLiveData<>();
    /**
     * Created once in the constructor; download results only add items to it and never replace it.
     */
    private DownloadProgressLiveData imageLoader;

    /**
     * Creates a ViewModel with required dependencies.
     *
     * @param setCurrentScreenUseCase analytics use case for screen tracking
     * @param logEventUseCase analytics use case for custom events
     * @param getAllBackgroundsUseCase use case to load backgrounds
     * @param updateBackgroundUseCase use case to update a background
     * @param isThumbnailDownloadIdUseCase use case to check whether a download is a thumbnail
     * @param downloadBackgroundUseCase use case to download background files
     * @param context context for download progress tracking
     */
    public BackgroundsViewModel(SetCurrentScreenUseCase setCurrentScreenUseCase, LogEventUseCase logEventUseCase, GetAllBackgroundsUseCase getAllBackgroundsUseCase, UpdateBackgroundUseCase updateBackgroundUseCase, IsThumbnailDownloadIdUseCase isThumbnailDownloadIdUseCase, DownloadBackgroundUseCase downloadBackgroundUseCase, Context context) {
        super(setCurrentScreenUseCase, logEventUseCase);
        Intrinsics.checkNotNullParameter(setCurrentScreenUseCase, "setCurrentScreenUseCase");
        Intrinsics.checkNotNullParameter(logEventUseCase, "logEventUseCase");
        Intrinsics.checkNotNullParameter(getAllBackgroundsUseCase, "getAllBackgrounds");
        Intrinsics.checkNotNullParameter(updateBackgroundUseCase, "updateBackground");
        Intrinsics.checkNotNullParameter(isThumbnailDownloadIdUseCase, "isThumbnailDownloadId");
        Intrinsics.checkNotNullParameter(downloadBackgroundUseCase, "downloadBackgroundUseCase");
        Intrinsics.checkNotNullParameter(context, "context");
        this.getAllBackgroundsUseCase = getAllBackgroundsUseCase;
        this.updateBackgroundUseCase = updateBackgroundUseCase;
        this.isThumbnailDownloadIdUseCase = isThumbnailDownloadIdUseCase;
        this.downloadBackgroundUseCase = downloadBackgroundUseCase;
        this.context = context;

        this.imageLoader = new DownloadProgressLiveData(context, 300L);
    }

    /**
     * Static accessors like this let the local consumer classes and OnDataLoadedReference reach
     * members of a given instance.
     */
    public static final DownloadProgressLiveData getImageLoaderOf(BackgroundsViewModel model) {
        return model.imageLoader;
    }

    public static final void reloadBackgroundsOf(BackgroundsViewModel model) {
        model.loadBackgrounds();
    }

    /**
     * OnDataLoadedReference is a separate class, so it calls this because onDataLoaded is private.
     */
    public static final void passDataLoaded(BackgroundsViewModel model, Object obj) {
        model.onDataLoaded(obj);
    }

    /**
     * Exposes the backgrounds resource.
     */
    public final LiveData<Resource<List<QuoteBackground>>> getBackgrounds() {
        return this.backgroundsState;
    }

    /**
     * Exposes the download progress tracker.
     */
    public final DownloadProgressLiveData getImageLoader() {
        return this.imageLoader;
    }

    /**
     * Sets the loading state and loads the backgrounds.
     */
    public final void startLoading() {
        // Posts loading before the load starts; with postValue, if the result is posted before the
        // main thread runs, observers may see only the result.
        this.backgroundsState.postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
        this.loadBackgrounds();
    }

    private void loadBackgrounds() {
        // Unlike startLoading, this posts no loading state, so a reload after saveBackground
        // leaves the previous value in backgroundsState until the result arrives.
        ResultNoneParamsUseCase.invoke$default(getAllBackgroundsUseCase, ViewModelKt.getViewModelScope(this), null, new OnDataLoadedReference(this), 2, null);
    }

    private void onDataLoaded(Object obj) {
        // The value is whatever OnDataLoadedReference passed on; toResource decides how it becomes
        // a Resource.
        this.backgroundsState.postValue(ResourceMappersKt.toResource(obj));
    }

    /**
     * Saves the background and starts its download.
     *
     * @param quoteBackground background selected by the user
     */
    public final void selectBackground(QuoteBackground quoteBackground) {
        Intrinsics.checkNotNullParameter(quoteBackground, "quoteBackground");
        // saveBackground is called before the download request is made, and the download params
        // carry only the background id.
        saveBackground(quoteBackground);

        DownloadBackgroundUseCase.DownloadBackgroundParams params = new DownloadBackgroundUseCase.DownloadBackgroundParams(quoteBackground.getBackgroundId());
        final class DownloadConsumer extends n_2 implements Function1 {
            DownloadConsumer() {
                super(1);
            }

            public final void handleValue(Object obj) {

                // A value for which cg.n_2.f reports true is treated as null, so nothing is added;
                // any other value is cast to DownloadItem.
                DownloadItem downloadItem = (DownloadItem) (cg.n_2.f(obj) ? null : obj);

                if (downloadItem != null) {
                    BackgroundsViewModel.getImageLoaderOf(BackgroundsViewModel.this).addItem(downloadItem);
                }
            }

            @Override
            public Object invoke(Object p0) {
                handleValue(((cg.n_2) p0).i());
                return Unit.INSTANCE;
            }
        }
        ResultUseCase.invoke$default(downloadBackgroundUseCase, params, ViewModelKt.getViewModelScope(this), null, new DownloadConsumer(), 4, null);
    }

    /**
     * Updates the background, logs the change and reloads the list.
     *
     * @param quoteBackground background selected by the user
     */
    public final void saveBackground(QuoteBackground quoteBackground) {
        Intrinsics.checkNotNullParameter(quoteBackground, "quoteBackground");
        final class UpdateConsumer extends n_2 implements Function1 {
            UpdateConsumer() {
                super(1);
            }

            public final void handleValue(Object obj) {
                // The result value is never inspected, so the event is logged and the list
                // reloaded whatever the update returned; the reload posts no loading state.
                BackgroundsViewModel.this.logEvent("user_changed_background");
                BackgroundsViewModel.reloadBackgroundsOf(BackgroundsViewModel.this);
            }

            @Override
            public Object invoke(Object p0) {
                handleValue(((cg.n_2) p0).i());
                return Unit.INSTANCE;
            }
        }
        ResultUseCase.invoke$default(this.updateBackgroundUseCase, new UpdateBackgroundUseCase.UpdateBackgroundParams(quoteBackground.getBackgroundId(), true), ViewModelKt.getViewModelScope(this), null, new UpdateConsumer(), 4, null);
    }

    /**
     * Reloads the backgrounds when the download id belongs to a thumbnail.
     *
     * @param downloadId download id to check
     */
    public final void waitForThumbnail(long downloadId) {
        final class ThumbnailConsumer extends n_2 implements Function1 {
            ThumbnailConsumer() {
                super(1);
            }

            public final void handleValue(Object obj) {
                Object done = cg.n_2.f(obj) ? null : obj;
                // Only a value equal to Boolean.TRUE restarts loading; false, null, or a value for
                // which cg.n_2.f reports true does nothing.
                if (Intrinsics.areEqual(done, Boolean.TRUE)) {
                    // Calls startLoading rather than the private loadBackgrounds, so a loading
                    // state is posted before the refresh.
                    BackgroundsViewModel.this.startLoading();
                }
            }

            @Override
            public Object invoke(Object p0) {
                handleValue(((cg.n_2) p0).i());
                return Unit.INSTANCE;
            }
        }
        // Each call launches its own check, so several finished thumbnail downloads cause several
        // reloads.
        ResultUseCase.invoke$default(this.isThumbnailDownloadIdUseCase, new IsThumbnailDownloadIdUseCase.IsThumbnailDownloadIdParams(downloadId), ViewModelKt.getViewModelScope(this), null, new ThumbnailConsumer(), 4, null);
    }
}
