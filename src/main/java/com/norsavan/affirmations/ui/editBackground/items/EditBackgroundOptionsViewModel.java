/*
 * Loads the selected quote background and the current text appearance for the options screen, and
 * publishes each one as a Resource through LiveData. loadData starts both use cases in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. Each result handler maps
 * its outcome with toResource and posts it. The fragment observes the read-only getters and calls
 * loadData on every resume.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.editbackground.GetTextAppearanceUseCase;
import app.motivation.model.QuoteBackground;
import app.motivation.model.TextAppearance;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;
import app.usecase.backgrounds.GetSelectedQuoteBackgroundUseCase;

import com.norsavan.affirmations.ui.core.Resource;

import collections.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.internal.obf.Result;

import usecase.result.ResultNoneParamsUseCase;

public final class EditBackgroundOptionsViewModel extends AnalyticsViewModel {

    private final GetSelectedQuoteBackgroundUseCase quoteBackgroundUseCase;

    private final GetTextAppearanceUseCase textAppearanceUseCase;

    private final MutableLiveData<Resource<QuoteBackground>> quoteBackgroundMutable = new MutableLiveData();

    /**
     * This is the same object as quoteBackgroundMutable, typed as LiveData so that observers
     * cannot set values.
     */
    private final LiveData<Resource<QuoteBackground>> quoteBackgroundData = this.quoteBackgroundMutable;

    private final MutableLiveData<Resource<TextAppearance>> textAppearanceMutable = new MutableLiveData();

    private final LiveData<Resource<TextAppearance>> textAppearanceData = this.textAppearanceMutable;

    /**
     * The analytics use cases go to AnalyticsViewModel, which provides the setCurrentScreen call
     * that the fragment makes.
     */
    public EditBackgroundOptionsViewModel(GetSelectedQuoteBackgroundUseCase getSelectedQuoteBackground, GetTextAppearanceUseCase getTextAppearance, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.quoteBackgroundUseCase = getSelectedQuoteBackground;
        this.textAppearanceUseCase = getTextAppearance;
    }

    public final LiveData<Resource<QuoteBackground>> getQuoteBackground() {
        return this.quoteBackgroundData;
    }

    public final LiveData<Resource<TextAppearance>> getTextAppearance() {
        return this.textAppearanceData;
    }

    /**
     * Each call starts two independent requests, and nothing here cancels earlier ones, so
     * back-to-back calls each post their own results as they arrive.
     */
    public final void loadData() {
        GetSelectedQuoteBackgroundUseCase getSelectedQuoteBackgroundUseCase = this.quoteBackgroundUseCase;

        final class QuoteBackgroundHandler extends Lambda implements Function1 {
            QuoteBackgroundHandler() {
                super(1);
            }

            public final void update(Object obj) {
                // postValue hands the value over to the main thread, so this callback may run on
                // any thread. If several posts happen before the main thread runs, only the last
                // one is delivered.
                EditBackgroundOptionsViewModel.getQuoteBackgroundMutable(EditBackgroundOptionsViewModel.this).postValue(ResourceMappersKt.toResource(obj));
            }

            @Override
            public Object invoke(Object object) {
                // Casts the argument to Result and forwards the value of its i() call to update.
                // Unit is returned because Function1 must return an object.
                update(((Result) object).i());
                return Unit.INSTANCE;
            }
        }

        // Mask 2: the null argument takes its default value.
        ResultNoneParamsUseCase.invoke$default(getSelectedQuoteBackgroundUseCase, ViewModelKt.getViewModelScope(this), null, new QuoteBackgroundHandler(), 2, null);
        GetTextAppearanceUseCase getTextAppearanceUseCase = this.textAppearanceUseCase;

        final class TextAppearanceHandler extends Lambda implements Function1 {
            TextAppearanceHandler() {
                super(1);
            }

            public final void update(Object obj) {
                EditBackgroundOptionsViewModel.getTextAppearanceMutable(EditBackgroundOptionsViewModel.this).postValue(ResourceMappersKt.toResource(obj));
            }

            @Override
            public Object invoke(Object object) {
                update(((Result) object).i());
                return Unit.INSTANCE;
            }
        }

        // Same pattern for text appearance. The two requests run concurrently, so either LiveData
        // may update first.
        ResultNoneParamsUseCase.invoke$default(getTextAppearanceUseCase, ViewModelKt.getViewModelScope(this), null, new TextAppearanceHandler(), 2, null);
    }

    /**
     * These static accessors give the local handler classes access to the private MutableLiveData
     * fields.
     */
    public static final MutableLiveData getQuoteBackgroundMutable(EditBackgroundOptionsViewModel $this) {
        return $this.quoteBackgroundMutable;
    }

    public static final MutableLiveData getTextAppearanceMutable(EditBackgroundOptionsViewModel $this) {
        return $this.textAppearanceMutable;
    }
}
