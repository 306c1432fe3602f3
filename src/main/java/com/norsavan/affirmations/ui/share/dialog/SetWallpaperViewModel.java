/*
 * ViewModel behind the wallpaper dialog. Each of three actions reads a required share_path from
 * the SavedStateHandle, runs one injected use case with it in viewModelScope, and posts the
 * outcome to its own LiveData. Every action first posts an empty UiEvent. The use case's callback
 * then maps its Result to a UiEvent through ResourceMappersKt.toEvent. SetWallpaperDialogFragment
 * observes the three LiveData and picks its message by which one fired.
 */
package com.norsavan.affirmations.ui.share.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.internal.obf.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

import usecase.result.ResultUseCase;

import wallpaper.DeleteWallpaperUseCase;
import wallpaper.DownloadWallpaperUseCase;
import wallpaper.SetWallpaperUseCase;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

public final class SetWallpaperViewModel extends AnalyticsViewModel {
    private final SavedStateHandle savedStateHandle;
    private final DownloadWallpaperUseCase homeScreenWallpaper;
    private final DeleteWallpaperUseCase lockScreenWallpaper;
    private final SetWallpaperUseCase bothScreensWallpaper;
    private final MutableLiveData<UiEvent<Unit>> homeResult;
    private final MutableLiveData<UiEvent<Unit>> lockResult;
    private final MutableLiveData<UiEvent<Unit>> bothResult;
    /**
     * Reads share_path once, on first need. If the key is absent or null, the first action throws
     * IllegalArgumentException, and every later action retries the read because a failed Lazy
     * stores no value.
     */
    private final Lazy sharePath$delegate;

    public SetWallpaperViewModel(SavedStateHandle savedStateHandle, DownloadWallpaperUseCase setWallpaperAsHomeScreen, DeleteWallpaperUseCase setWallpaperAsLockScreen, SetWallpaperUseCase setWallpaperAsBothScreens, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        Lazy sharePathLazy;
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(setWallpaperAsHomeScreen, "setWallpaperAsHomeScreen");
        Intrinsics.checkNotNullParameter(setWallpaperAsLockScreen, "setWallpaperAsLockScreen");
        Intrinsics.checkNotNullParameter(setWallpaperAsBothScreens, "setWallpaperAsBothScreens");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.savedStateHandle = savedStateHandle;
        this.homeScreenWallpaper = setWallpaperAsHomeScreen;
        this.lockScreenWallpaper = setWallpaperAsLockScreen;
        this.bothScreensWallpaper = setWallpaperAsBothScreens;
        // One stream per action: home, lock and both each post only to their own LiveData.
        this.homeResult = new MutableLiveData<>();
        this.lockResult = new MutableLiveData<>();
        this.bothResult = new MutableLiveData<>();
        final class SharePathInitializer extends Lambda<String> implements Function0<String> {
            SharePathInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                // The stored value is cast to String, so a value of another type under share_path
                // fails with ClassCastException instead of the message below.
                String str = (String) SetWallpaperViewModel.getSavedStateHandle(SetWallpaperViewModel.this).get("share_path");
                if (str != null) {
                    return str;
                }
                throw new IllegalArgumentException("share_path is required");
            }
        }
        sharePathLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SharePathInitializer());
        this.sharePath$delegate = sharePathLazy;
    }

    /**
     * Static accessors let the local initializer and callback classes reach private fields of the
     * enclosing instance.
     */
    public static final SavedStateHandle getSavedStateHandle(SetWallpaperViewModel this$0) {
        return this$0.savedStateHandle;
    }

    public static final MutableLiveData getBothResultStore(SetWallpaperViewModel this$0) {
        return this$0.bothResult;
    }

    public static final MutableLiveData getHomeResultStore(SetWallpaperViewModel this$0) {
        return this$0.homeResult;
    }

    public static final MutableLiveData getLockResultStore(SetWallpaperViewModel this$0) {
        return this$0.lockResult;
    }

    /**
     * The first call runs SharePathInitializer; later calls return the cached string.
     */
    private final String getSharePath() {
        return (String) this.sharePath$delegate.getValue();
    }

    public final LiveData<UiEvent<Unit>> getBothResult() {
        return this.bothResult;
    }

    public final LiveData<UiEvent<Unit>> getHomeResult() {
        return this.homeResult;
    }

    public final LiveData<UiEvent<Unit>> getLockResult() {
        return this.lockResult;
    }

    public final void setBothScreensWallpaper() {
        // If share_path is missing, getSharePath below throws after this empty event is already
        // posted. postValue keeps only the latest pending value, so if the result is posted before
        // the main thread runs, observers see only the result.
        this.bothResult.postValue(new UiEvent.UiEmptyEvent());
        SetWallpaperUseCase setWallpaperUseCase = this.bothScreensWallpaper;
        SetWallpaperUseCase.SetWallpaperParams setWallpaperParams = new SetWallpaperUseCase.SetWallpaperParams(getSharePath());
        CoroutineDispatcher function1 = null;
        // Mask 4 sets bit 2, which marks the third argument as omitted. The null dispatcher is
        // therefore replaced by the default declared for ResultUseCase.invoke.
        int mask = 4;
        Object marker = null;
        final class BothResultCallback extends Lambda implements Function1 {
            BothResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                // The argument is cast to Result before mapping, so any other type fails with
                // ClassCastException. Unit is returned to satisfy Function1.
                postResult(((Result) p1).i());
                return Unit.INSTANCE;
            }

            public final void postResult(Object obj) {
                // postValue is used because the callback need not run on the main thread; the
                // observers still receive it there.
                SetWallpaperViewModel.getBothResultStore(SetWallpaperViewModel.this).postValue(ResourceMappersKt.toEvent(obj));
            }
        }
        // viewModelScope is passed as the scope. It is cancelled when this ViewModel is cleared,
        // for example once the dialog's store is cleared.
        ResultUseCase.invoke$default(setWallpaperUseCase, setWallpaperParams, ViewModelKt.getViewModelScope(this), function1, new BothResultCallback(), mask, marker);
    }

    /**
     * Same sequence as setBothScreensWallpaper, using the homeScreenWallpaper use case and posting
     * to homeResult.
     */
    public final void setHomeScreenWallpaper() {
        this.homeResult.postValue(new UiEvent.UiEmptyEvent());
        DownloadWallpaperUseCase downloadWallpaperUseCase = this.homeScreenWallpaper;
        DownloadWallpaperUseCase.DownloadWallpaperParams downloadWallpaperParams = new DownloadWallpaperUseCase.DownloadWallpaperParams(getSharePath());
        CoroutineDispatcher function1 = null;
        int mask = 4;
        Object marker = null;
        final class HomeResultCallback extends Lambda implements Function1 {
            HomeResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                postResult(((Result) p1).i());
                return Unit.INSTANCE;
            }

            public final void postResult(Object obj) {
                SetWallpaperViewModel.getHomeResultStore(SetWallpaperViewModel.this).postValue(ResourceMappersKt.toEvent(obj));
            }
        }
        ResultUseCase.invoke$default(downloadWallpaperUseCase, downloadWallpaperParams, ViewModelKt.getViewModelScope(this), function1, new HomeResultCallback(), mask, marker);
    }

    /**
     * Same sequence as setBothScreensWallpaper, using the lockScreenWallpaper use case and posting
     * to lockResult.
     */
    public final void setLockScreenWallpaper() {
        this.lockResult.postValue(new UiEvent.UiEmptyEvent());
        DeleteWallpaperUseCase deleteWallpaperUseCase = this.lockScreenWallpaper;
        DeleteWallpaperUseCase.DeleteWallpaperParams deleteWallpaperParams = new DeleteWallpaperUseCase.DeleteWallpaperParams(getSharePath());
        CoroutineDispatcher function1 = null;
        int mask = 4;
        Object marker = null;
        final class LockResultCallback extends Lambda implements Function1 {
            LockResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                postResult(((Result) p1).i());
                return Unit.INSTANCE;
            }

            public final void postResult(Object obj) {
                SetWallpaperViewModel.getLockResultStore(SetWallpaperViewModel.this).postValue(ResourceMappersKt.toEvent(obj));
            }
        }
        ResultUseCase.invoke$default(deleteWallpaperUseCase, deleteWallpaperParams, ViewModelKt.getViewModelScope(this), function1, new LockResultCallback(), mask, marker);
    }
}
