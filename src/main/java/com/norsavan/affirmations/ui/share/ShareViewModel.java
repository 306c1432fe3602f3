/*
 * Runs copy, save and share actions for a quote and its image, and reports each outcome through
 * its own LiveData of UiEvent. The quote, the file path and the URI are read lazily from the
 * SavedStateHandle under the keys "quote", "share_path" and "share_uri". Each action first posts
 * an empty event. If its input is present, it then starts its use case in viewModelScope and posts
 * the mapped result from the callback. saveImage uses the path, copyText uses the quote, and the
 * other five actions use the URI.
 */
package com.norsavan.affirmations.ui.share;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.share.CopyTextUseCase;
import app.share.SaveImageUseCase;
import app.share.ShareImageUseCase;
import app.share.ShareWithFacebookUseCase;
import app.share.ShareWithInstagramUseCase;
import app.share.ShareWithTwitterUseCase;
import app.share.ShareWithWhatsappUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.internal.obf.Result;

import kotlinx.coroutines.Dispatchers;

import usecase.BaseUseCase;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

/**
 * Handles copying, saving and sharing of a quote and its image.
 */
public final class ShareViewModel extends AnalyticsViewModel {

    /**
     * Each use case is stored as given and is invoked by exactly one action method.
     */
    private final SavedStateHandle savedStateHandle;
    private final CopyTextUseCase copyTextUseCase;
    private final SaveImageUseCase saveImageUseCase;
    private final ShareImageUseCase shareImageUseCase;
    private final ShareWithFacebookUseCase shareWithFacebookUseCase;
    private final ShareWithInstagramUseCase shareWithInstagramUseCase;
    private final ShareWithTwitterUseCase shareWithTwitterUseCase;
    private final ShareWithWhatsappUseCase shareWithWhatsappUseCase;

    /**
     * One stream per action lets observers handle each outcome on its own; a stream holds no value
     * until its action is first called.
     */
    private final MutableLiveData<UiEvent<Unit>> copyTextResult = new MutableLiveData<>();
    private final MutableLiveData<UiEvent<Unit>> saveImageResult = new MutableLiveData<>();
    private final MutableLiveData<UiEvent<Unit>> shareImageResult = new MutableLiveData<>();
    private final MutableLiveData<UiEvent<Unit>> facebookResult = new MutableLiveData<>();
    private final MutableLiveData<UiEvent<Unit>> instagramResult = new MutableLiveData<>();
    private final MutableLiveData<UiEvent<Unit>> twitterResult = new MutableLiveData<>();
    private final MutableLiveData<UiEvent<Unit>> whatsappResult = new MutableLiveData<>();

    /**
     * LazyThreadSafetyMode.NONE does no locking. Each value is read from the handle at most once,
     * and later changes to the handle are not seen.
     */
    private final Lazy<String> quote;

    /**
     * May be null, in which case saveImage stops after posting its empty event.
     */
    private final Lazy<String> sharedPath;

    /**
     * Parsed with Uri.parse from the stored string; a missing "share_uri" gives null rather than
     * an error.
     */
    private final Lazy<Uri> sharedUri;

    public ShareViewModel(SavedStateHandle savedStateHandle,
                          CopyTextUseCase copyTextUseCase,
                          SaveImageUseCase saveImageUseCase,
                          ShareImageUseCase shareImageUseCase,
                          ShareWithFacebookUseCase shareWithFacebookUseCase,
                          ShareWithInstagramUseCase shareWithInstagramUseCase,
                          ShareWithTwitterUseCase shareWithTwitterUseCase,
                          ShareWithWhatsappUseCase shareWithWhatsappUseCase,
                          SetCurrentScreenUseCase setCurrentScreen,
                          LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.savedStateHandle = savedStateHandle;
        this.copyTextUseCase = copyTextUseCase;
        this.saveImageUseCase = saveImageUseCase;
        this.shareImageUseCase = shareImageUseCase;
        this.shareWithFacebookUseCase = shareWithFacebookUseCase;
        this.shareWithInstagramUseCase = shareWithInstagramUseCase;
        this.shareWithTwitterUseCase = shareWithTwitterUseCase;
        this.shareWithWhatsappUseCase = shareWithWhatsappUseCase;
        this.quote = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            String result = savedStateHandle.get("quote");
            if (result == null) {
                // A missing quote shows up only on the first read, from copyText, not when the
                // view model is constructed.
                throw new IllegalArgumentException("quote argument cannot be null");
            }
            return result;
        });
        this.sharedPath = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> savedStateHandle.get("share_path"));
        this.sharedUri = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            String result = savedStateHandle.get("share_uri");
            return result != null ? Uri.parse(result) : null;
        });
    }

    public final LiveData<UiEvent<Unit>> getCopyTextResult() {
        return copyTextResult;
    }

    public final LiveData<UiEvent<Unit>> getSaveImageResult() {
        return saveImageResult;
    }

    public final LiveData<UiEvent<Unit>> getShareImageResult() {
        return shareImageResult;
    }

    public final LiveData<UiEvent<Unit>> getFacebookResult() {
        return facebookResult;
    }

    public final LiveData<UiEvent<Unit>> getInstagramResult() {
        return instagramResult;
    }

    public final LiveData<UiEvent<Unit>> getTwitterResult() {
        return twitterResult;
    }

    public final LiveData<UiEvent<Unit>> getWhatsappResult() {
        return whatsappResult;
    }

    /**
     * Private because only the share actions read the URI, while the path is also exposed
     * publicly.
     */
    private final Uri getSharedUri() {
        return sharedUri.getValue();
    }

    public final String getSharedPath() {
        return sharedPath.getValue();
    }

    private final String getQuote() {
        return quote.getValue();
    }

    public final void saveImage() {
        // Posting the empty event first replaces whatever earlier outcome this LiveData held; with
        // no "share_path", it is the only event posted.
        saveImageResult.postValue(new UiEvent.UiEmptyEvent());
        String str = getSharedPath();
        if (str == null) {
            return;
        }
        // Mask 4 leaves the dispatcher argument at its default value.
        BaseUseCase.invoke$default(saveImageUseCase, new SaveImageUseCase.Params(str), ViewModelKt.getViewModelScope(this), null, result -> {
            saveImageResult.postValue(ResourceMappersKt.toEvent(((Result) result).i()));
            return Unit.INSTANCE;
        }, 4, null);
    }

    public final void shareImage() {
        shareImageResult.postValue(new UiEvent.UiEmptyEvent());
        Uri uri = getSharedUri();
        // Example: if the saved state has no "share_uri", observers of getShareImageResult see
        // only the empty event, and no use case runs.
        if (uri == null) {
            return;
        }
        // Same call shape as saveImage, with the URI wrapped in this use case's Params.
        BaseUseCase.invoke$default(shareImageUseCase, new ShareImageUseCase.Params(uri), ViewModelKt.getViewModelScope(this), null, result -> {
            shareImageResult.postValue(ResourceMappersKt.toEvent(((Result) result).i()));
            return Unit.INSTANCE;
        }, 4, null);
    }

    /**
     * Follows the same flow as shareImage, but uses the Facebook use case and reports to
     * facebookResult.
     */
    public final void shareWithFacebook() {
        facebookResult.postValue(new UiEvent.UiEmptyEvent());
        Uri uri = getSharedUri();
        if (uri == null) {
            return;
        }
        BaseUseCase.invoke$default(shareWithFacebookUseCase, new ShareWithFacebookUseCase.Params(uri), ViewModelKt.getViewModelScope(this), null, result -> {
            facebookResult.postValue(ResourceMappersKt.toEvent(((Result) result).i()));
            return Unit.INSTANCE;
        }, 4, null);
    }

    /**
     * Follows the same flow as shareImage, but uses the Instagram use case and reports to
     * instagramResult.
     */
    public final void shareWithInstagram() {
        instagramResult.postValue(new UiEvent.UiEmptyEvent());
        Uri uri = getSharedUri();
        if (uri == null) {
            return;
        }
        BaseUseCase.invoke$default(shareWithInstagramUseCase, new ShareWithInstagramUseCase.Params(uri), ViewModelKt.getViewModelScope(this), null, result -> {
            instagramResult.postValue(ResourceMappersKt.toEvent(((Result) result).i()));
            return Unit.INSTANCE;
        }, 4, null);
    }

    /**
     * Follows the same flow as shareImage, but uses the Twitter use case and reports to
     * twitterResult.
     */
    public final void shareWithTwitter() {
        twitterResult.postValue(new UiEvent.UiEmptyEvent());
        Uri uri = getSharedUri();
        if (uri == null) {
            return;
        }
        BaseUseCase.invoke$default(shareWithTwitterUseCase, new ShareWithTwitterUseCase.Params(uri), ViewModelKt.getViewModelScope(this), null, result -> {
            twitterResult.postValue(ResourceMappersKt.toEvent(((Result) result).i()));
            return Unit.INSTANCE;
        }, 4, null);
    }

    /**
     * Follows the same flow as shareImage, but uses the WhatsApp use case and reports to
     * whatsappResult.
     */
    public final void shareWithWhatsapp() {
        whatsappResult.postValue(new UiEvent.UiEmptyEvent());
        Uri uri = getSharedUri();
        if (uri == null) {
            return;
        }
        BaseUseCase.invoke$default(shareWithWhatsappUseCase, new ShareWithWhatsappUseCase.Params(uri), ViewModelKt.getViewModelScope(this), null, result -> {
            whatsappResult.postValue(ResourceMappersKt.toEvent(((Result) result).i()));
            return Unit.INSTANCE;
        }, 4, null);
    }

    /**
     * Has no null check, because getQuote throws instead of returning null; the empty event is
     * already posted when that happens.
     */
    public final void copyText() {
        copyTextResult.postValue(new UiEvent.UiEmptyEvent());
        // Unlike the other actions, this passes Dispatchers.getMain() as the dispatcher argument,
        // so the mask is 0 and no argument takes its default.
        BaseUseCase.invoke$default(copyTextUseCase, new CopyTextUseCase.Params(getQuote()), ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), result -> {
            copyTextResult.postValue(ResourceMappersKt.toEvent(((Result) result).i()));
            return Unit.INSTANCE;
        }, 0, null);
    }
}
