package app.repository;

import app.data.api.SettingsStore;
import app.core.contracts.ResourceProvider;
import app.motivation.model.TutorialDetails;
import app.motivation.model.TutorialSection;
import app.motivation.model.TutorialSectionMapper;
import app.motivation.model.ThemeMode;
import com.norsavan.affirmations.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.internal.obf.o_2;
import exceptions.CancelledException;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import domain.repository.AppStateRepository;

/**
 * [AppSettingsRepositoryImpl] implements [AppStateRepository] on top of
 * [SettingsStore] and [ResourceProvider].
 */
public final class AppSettingsRepositoryImpl implements AppStateRepository {

    private final SettingsStore appConfigDataSource;
    private final ResourceProvider resourceDataSource;
    public AppSettingsRepositoryImpl(
            final SettingsStore appConfigDataSource,
            final ResourceProvider resourceDataSource) {
        this.appConfigDataSource = appConfigDataSource;
        this.resourceDataSource = resourceDataSource;
    }

    /**
     * Calculates the next tutorial step in sequence order.
     *
     * @param currentId The ID of the current tutorial step.
     * @return The ID of the next step in the sequence.
     * @throws IllegalStateException If the current step is the last one in the sequence.
     */
    private String nextTutorialStepId(final String currentId) {
        final TutorialSection nextStep;
        // Objects.equals keeps a null currentId from throwing NullPointerException here, so null
        // reaches the IllegalStateException instead.
        if (Objects.equals(currentId, TutorialSection.CUSTOMIZE_BACKGROUND.getId())) {
            nextStep = TutorialSection.CATEGORIES;
        } else if (Objects.equals(currentId, TutorialSection.CATEGORIES.getId())) {
            nextStep = TutorialSection.FAVOURITES;
        } else if (Objects.equals(currentId, TutorialSection.FAVOURITES.getId())) {
            nextStep = TutorialSection.MORE;
        } else {
            throw new IllegalStateException(
                    "Tutorial.MORE was the latest one"
            );
        }
        return nextStep.getId();
    }

    @Override
    public Object getInactivityTimeForHint(final Continuation<? super Result<Long>> $completion) {
        return ResultBoxes.boxed(appConfigDataSource.getCreatedAt());
    }

    @Override
    public Object setInactivityTimeForHint(long time, final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setCreatedAt(time);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    public Object isShowSubscriptionScreen(final Continuation<? super Result<Boolean>> $completion) {
        return ResultBoxes.boxed(appConfigDataSource.isPremium());
    }

    @Override
    public Object incrementNumberOfAppOpenings(final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setLastSyncTime(appConfigDataSource.getLastSyncTime() + 1L);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object getTutorialDetails(
            final String id,
            final Continuation<? super Result<TutorialDetails>> $completion) {
        final TutorialSection step = TutorialSectionMapper.fromId(id);
        final TutorialDetails details;
        // A null step from fromId would throw NullPointerException at this switch, since Java
        // cannot switch on a null enum.
        switch (step) {
            case CUSTOMIZE_BACKGROUND:
                details = new TutorialDetails(
                        step,
                        resourceDataSource.getString(R.string.customize_background),
                        resourceDataSource.getString(R.string.customize_background_description)
                );
                break;
            case CATEGORIES:
                details = new TutorialDetails(
                        step,
                        resourceDataSource.getString(R.string.quote_categories),
                        resourceDataSource.getString(R.string.quote_categories_description)
                );
                break;
            case FAVOURITES:
                details = new TutorialDetails(
                        step,
                        resourceDataSource.getString(R.string.favourite_quotes),
                        resourceDataSource.getString(R.string.favourite_quotes_description)
                );
                break;
            case MORE:
                details = new TutorialDetails(
                        step,
                        resourceDataSource.getString(R.string.more_feature),
                        resourceDataSource.getString(R.string.more_feature_description)
                );
                break;
            // This is reached only by a TutorialSection constant not listed above, so a new
            // section needs its own case with strings.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return ResultBoxes.boxed(details);
    }

    @Override
    public Object skipTutorial(
            final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setNotificationsEnabled(false);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object setDontShowSelectCategoryHintDialog(
            boolean isEnabled, final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setShowDialogSelectCategories(isEnabled);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    public Object setShowSubscriptionScreen(
            boolean enabled, final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setPremium(enabled);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    /**
     * Retrieves the user's currently selected theme mode.
     *
     * @return A result containing the current [ThemeMode].
     * @throws NoSuchElementException if the stored theme value is invalid.
     */
    @Override
    public Object getScreenMode(
            final Continuation<? super Result<? extends ThemeMode>> $completion) {
        // The first ThemeMode whose value equals the stored int wins. A stored int matching no
        // mode throws NoSuchElementException directly instead of returning a wrapped failure.
        final int theme = appConfigDataSource.getTheme();
        for (final ThemeMode themeMode : ThemeMode.values()) {
            if (themeMode.getValue() == theme) {
                return ResultBoxes.boxed(themeMode);
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    /**
     * Whether the scroll hint offers its "don't show again" switch: once seven quotes were swiped.
     *
     * @return A result containing `true` from the seventh swipe on, `false` before.
     */
    @Override
    public Object showSwitchNotShowScrollHintDialog(
            final Continuation<? super Result<Boolean>> $completion) {
        // The threshold is inclusive: a count of 7 gives true and 6 gives false.
        return ResultBoxes.boxed(appConfigDataSource.getLaunchCount() >= 7);
    }

    /**
     * Retrieves the number of times the user has launched the app.
     *
     * @return A result containing the current launch count.
     */
    public Object getLaunchCount(
            final Continuation<? super Result<Integer>> $completion) {
        return ResultBoxes.boxed(appConfigDataSource.getLaunchCount());
    }

    @Override
    public Object incrementNumberOfSwipedQuotes(
            final Continuation<? super Result<Integer>> $completion) {
        appConfigDataSource.setFontSize(appConfigDataSource.getLaunchCount() + 1);
        return ResultBoxes.boxed(appConfigDataSource.getLaunchCount());
    }

    @Override
    public Object clearDialogHistory(final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setFontSize(0);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    /**
     * Obtains the tutorial section that is stored as the selected category.
     *
     * @return A result wrapping either a [TutorialSection]
     *         or a [CancelledException] if none is saved.
     */
    @Override
    public Object showTutorial(
            final Continuation<? super Result<? extends TutorialSection>> $completion) {
        Object object;
        try {
            // With the flag off, the CancelledException is thrown and caught at once, so the
            // caller gets a wrapped failure instead of an exception. Only CancelledException is
            // caught; anything fromId throws still propagates.
            if (!appConfigDataSource.isAutoBackup()) {
                throw new CancelledException();
            }
            object = ResultBoxes.boxed(TutorialSectionMapper.fromId(appConfigDataSource.getLanguage()));
        } catch (final CancelledException e) {
            object = ResultBoxes.boxed(o_2.a(e));
        }
        return object;
    }

    @Override
    public Object getNumberOfAppOpenings(final Continuation<? super Result<Long>> $completion) {
        return ResultBoxes.boxed(appConfigDataSource.getLastSyncTime());
    }

    @Override
    public Object getLastDialogId(final Continuation<? super Result<String>> $completion) {
        return ResultBoxes.boxed(appConfigDataSource.getFontName());
    }

    /**
     * Stores the value of the given [theme].
     *
     * @param theme The [ThemeMode] to be set as active.
     */
    @Override
    public Object setScreenMode(
            final ThemeMode theme, final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setSelectedIndex(theme.getValue());
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    /**
     * Adds the quote category (given its [name]) to the collection
     * of favourite categories.
     * @param name of the category to add to favourites.
     */
    @Override
    public Object markHomeScreenDialogAsCompleted(
            final String name,
            final Continuation<? super Result<Unit>> $completion) {
        // The whole set is written back on every call. Adding a name that is already present
        // leaves the stored set unchanged.
        final Set<String> mutableSet = CollectionsKt.toMutableSet((Iterable<String>) appConfigDataSource.getTags());
        mutableSet.add(name);
        appConfigDataSource.setTags(mutableSet);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object setShowDialogSwipes(
            boolean enabled, final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setAutoBackup(enabled);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object isShowSelectCategoryHintDialog(
            final Continuation<? super Result<Boolean>> $completion) {
        return ResultBoxes.boxed(!appConfigDataSource.isFirstLaunch());
    }

    /**
     * Marks the current tutorial step as completed by advancing to the next step in the flow.
     * If the current step is the final one, the tutorial is disabled.
     *
     * @param id The ID of the current tutorial step.
     * @return A result wrapping [Unit].
     */
    @Override
    public Object markTutorialAsShown(
            final String id,
            final Continuation<? super Result<Unit>> $completion) {
        Object value;
        try {
            // The next id is computed before anything is stored, so if it throws, no step id is
            // written.
            appConfigDataSource.setLanguage(nextTutorialStepId(id));
            value = ResultBoxes.boxed(Unit.INSTANCE);
        } catch (final IllegalStateException e) {
            // This makes the same store call as disableTutorial, so completing MORE or any unknown
            // id switches the tutorial off. Both branches report success.
            appConfigDataSource.setNotificationsEnabled(false);
            value = ResultBoxes.boxed(Unit.INSTANCE);
        }
        return value;
    }

    @Override
    public Object isAppReady(
            final Continuation<? super Result<Boolean>> $completion) {
        return ResultBoxes.boxed(appConfigDataSource.isEnabled());
    }

    @Override
    public Object setLastHomeScreenDialogId(final String name, final Continuation<? super Result<Unit>> $completion) {
        appConfigDataSource.setFontName(name);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    /**
     * Provides the set of favourite category identifiers.
     */
    @Override
    public Object getDismissedDialogs(
            final Continuation<? super Result<? extends Set<String>>> $completion) {
        return ResultBoxes.boxed(appConfigDataSource.getTags());
    }
}
