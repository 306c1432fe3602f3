/*
 * Backs a screen for writing a personal quote or editing a saved one. It holds the text, author,
 * chosen category ids and their formatted label, plus background options, as LiveData for the
 * view. On construction it reads navigation arguments from SavedStateHandle: a quote id other than
 * -1 loads that quote into the fields and formats its categories, and backgrounds are fetched in
 * both cases. The view pushes changes through setQuote, setAuthor and selectCategories. save then
 * creates or edits, depending on the id, passing the current text, author and category ids to the
 * matching use case.
 */
package com.norsavan.affirmations.ui.quote.create;

import kotlin.jvm.internal.Intrinsics;
import app.category.GetCategoriesFormattedUseCase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.usecase.backgrounds.GetBackgroundUseCase;
import app.usecase.quotes.CreateYourQuoteUseCase;
import app.usecase.quotes.EditYourQuoteUseCase;
import app.usecase.quotes.GetYourQuoteUseCase;

import app.motivation.model.BackgroundSource;
import app.motivation.model.SavedQuote;

import kotlin.Lazy;
import kotlin.internal.obf.LazyKt;
import kotlin.internal.obf.LazyThreadSafetyMode;
import kotlin.internal.obf.Result;

import com.norsavan.affirmations.ui.core.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import usecase.UseCase;
import usecase.UseCaseWithParams;

public final class CreateQuoteViewModel extends AnalyticsViewModel {

    private final GetCategoriesFormattedUseCase getCategoriesFormatted;

    private final CreateYourQuoteUseCase createYourQuote;

    private final EditYourQuoteUseCase editYourQuote;

    private final GetYourQuoteUseCase getYourQuote;

    private final GetBackgroundUseCase getBackground;

    private final SavedStateHandle savedStateHandle;

    private final MutableLiveData<Resource<String>> quote;

    private final MutableLiveData<Resource<String>> author;

    private final MutableLiveData<Resource<String>> formattedCategories;

    private final MutableLiveData<Resource<List<BackgroundSource>>> backgrounds;

    /**
     * Current category selection, starting empty. It is only ever replaced as a whole, by a loaded
     * quote or by selectCategories, and is sent as-is to the formatter and to save.
     */
    private Integer[] categoryIds;

    /**
     * Each lazy reads saved state only on its first getValue and uses LazyThreadSafetyMode.NONE,
     * so there is no locking; the constructor forces yourQuoteId at once.
     */
    private final Lazy<Integer> yourQuoteId;

    private final Lazy<Integer> pendingCategoryId;

    /**
     * Fixed at construction: true for any id of 0 or more, so a missing argument, read as -1,
     * means a new quote.
     */
    private final boolean editing;

    public CreateQuoteViewModel(SavedStateHandle savedStateHandle,
                                GetCategoriesFormattedUseCase getCategoriesFormatted,
                                GetYourQuoteUseCase getYourQuote,
                                CreateYourQuoteUseCase createYourQuote,
                                EditYourQuoteUseCase editYourQuote,
                                GetBackgroundUseCase getBackground,
                                SetCurrentScreenUseCase setCurrentScreenUseCase,
                                LogEventUseCase logEventUseCase) {
        super(setCurrentScreenUseCase, logEventUseCase);
        
        this.getCategoriesFormatted = getCategoriesFormatted;
        this.createYourQuote = createYourQuote;
        this.editYourQuote = editYourQuote;
        this.getBackground = getBackground;
        this.savedStateHandle = savedStateHandle;
        this.getYourQuote = getYourQuote;
        this.quote = new MutableLiveData<>();
        this.author = new MutableLiveData<>();
        this.formattedCategories = new MutableLiveData<>();
        this.backgrounds = new MutableLiveData<>();
        this.categoryIds = new Integer[0];
        // Navigation arguments; -1 when absent
        this.yourQuoteId = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Integer id = (Integer) CreateQuoteViewModel.this.savedStateHandle.get("yourQuoteId");
                return id != null ? id : -1;
            }
        });
        this.pendingCategoryId = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Integer id = (Integer) CreateQuoteViewModel.this.savedStateHandle.get("pendingCategoryId");
                return id != null ? id : -1;
            }
        });
        this.editing = getYourQuoteId() >= 0;

        // For example, yourQuoteId 5 fetches quote 5 and fills the form, while -1 leaves the
        // fields empty until the user types.
        if (getYourQuoteId() != -1) {
            fetchYourQuote(getYourQuoteId());
        }
        fetchBackground();
    }

    private final int getYourQuoteId() {
        return this.yourQuoteId.getValue();
    }

    public final int getPendingCategoryId() {
        return this.pendingCategoryId.getValue();
    }

    public final boolean isEditing() {
        return this.editing;
    }

    private final void fetchBackground() {
        // The trailing 2 is Kotlin's default-argument mask, leaving the null argument to its
        // default; the result is mapped to a Resource and handed to the main thread with
        // postValue.
        UseCase.invoke$default(this.getBackground, ViewModelKt.getViewModelScope(this), null, new Function1<Result, Unit>() {
            @Override
            public Unit invoke(Result result) {
                backgrounds.postValue(ResourceMappersKt.toResource(result.i()));
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    private final void fetchYourQuote(int yourQuoteId) {
        UseCaseWithParams.invoke$default(getYourQuote, new GetYourQuoteUseCase.Params(yourQuoteId), ViewModelKt.getViewModelScope(this), null, new Function1<Result, Unit>() {
            @Override
            public Unit invoke(Result result) {
                Object value = result.i();
                // Only a successful load fills in the form
                if (Result.g(value)) {
                    // When Result.f returns true, the value is treated as null, so the text and
                    // author below become null and the category selection becomes empty.
                    SavedQuote savedQuote = (SavedQuote) (Result.f(value) ? null : value);

                    // Loaded text gets the same loading Resource wrapper the setters use, so save
                    // reads it the same way whether it was typed or loaded.
                    quote.postValue(Resource.Companion.loading(savedQuote != null ? savedQuote.getQuote() : null));
                    author.postValue(Resource.Companion.loading(savedQuote != null ? savedQuote.getAuthor() : null));
                    List<Integer> ids = savedQuote != null ? savedQuote.getCategoryIds() : null;
                    // A missing list becomes an empty array, so loadCategories still runs, with
                    // zero ids.
                    setCategoryIds(ids != null ? ids.toArray(new Integer[0]) : new Integer[0]);
                    loadCategories();
                }
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

    /**
     * Chooses by the id itself, not by editing: -1 creates a new quote and any other value edits
     * that id.
     */
    public final void save() {
        if (getYourQuoteId() == -1) {
            saveNewQuote();
        } else {
            saveEditedQuote();

        }
    }

    private final void saveNewQuote() {
        Resource<String> resource = this.quote.getValue();

        String valueOf = resource != null ? resource.getData() : null;
        // Throws NullPointerException when no text was set or loaded, for example when save runs
        // on a new quote before setQuote; the author check below works the same way.
        Intrinsics.checkNotNull(valueOf);

        Resource<String> resource2 = this.author.getValue();
        String author = resource2 != null ? resource2.getData() : null;
        Intrinsics.checkNotNull(author);
        CreateYourQuoteUseCase.Params CreateYourQuoteParams = new CreateYourQuoteUseCase.Params(valueOf, author, getCategoryIds());
        // The event is logged before the use case is launched, so it is recorded whatever the
        // save's outcome.
        logEvent("user_added_quote");
        // Mask 12 leaves both null arguments to their defaults; no result callback is passed, so
        // nothing here observes the outcome.
        UseCaseWithParams.invoke$default(this.createYourQuote, CreateYourQuoteParams, ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    private final void saveEditedQuote() {
        Resource<String> resource = this.quote.getValue();

        String valueOf = resource != null ? resource.getData() : null;
        Intrinsics.checkNotNull(valueOf);

        Resource<String> resource2 = this.author.getValue();
        String author = resource2 != null ? resource2.getData() : null;
        Intrinsics.checkNotNull(author);
        // Same steps as saveNewQuote, except that the params also carry the quote id to name the
        // quote being edited.
        EditYourQuoteUseCase.Params editYourQuoteParams = new EditYourQuoteUseCase.Params(getYourQuoteId(), valueOf, author, getCategoryIds());
        logEvent("user_edited_quote");
        UseCaseWithParams.invoke$default(this.editYourQuote, editYourQuoteParams, ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    public final LiveData<Resource<String>> getAuthor() {
        return this.author;
    }

    public final void setAuthor(String author) {
        // setValue updates at once and, as LiveData requires, must be called on the main thread.
        this.author.setValue(Resource.Companion.loading(author));
    }

    public final LiveData<Resource<List<BackgroundSource>>> getBackgrounds() {
        return this.backgrounds;
    }

    public final void selectCategories(int[] categoriesIds) {
        // Replaces the selection as a whole, for example int[]{3, 7} becomes Integer[]{3, 7}, then
        // refreshes the formatted label.
        setCategoryIds(ArraysKt.toTypedArray(categoriesIds));
        loadCategories();
    }

    public final Integer[] getCategoryIds() {
        return this.categoryIds;
    }

    public final void setCategoryIds(Integer[] categoryIds) {
        this.categoryIds = categoryIds;
    }

    private final void loadCategories() {
        // Reads categoryIds at call time; mask 4 leaves the null argument to its default, and the
        // formatted label is posted to formattedCategories.
        UseCaseWithParams.invoke$default(this.getCategoriesFormatted, new GetCategoriesFormattedUseCase.GetCategoriesFormattedParams(this.categoryIds), ViewModelKt.getViewModelScope(this), null, new Function1<Result, Unit>() {
            @Override
            public Unit invoke(Result result) {
                formattedCategories.postValue(ResourceMappersKt.toResource(result.i()));
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

    public final LiveData<Resource<String>> getFormattedCategories() {
        return this.formattedCategories;
    }

    public final LiveData<Resource<String>> getQuote() {
        return this.quote;
    }

    /**
     * Replaces the whole Resource on every change, at once, so a save right after reads it; save
     * reads only its data.
     */
    public final void setQuote(String quote) {
        this.quote.setValue(Resource.Companion.loading(quote));
    }
}
