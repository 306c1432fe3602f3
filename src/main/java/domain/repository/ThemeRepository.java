package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * Sets and reads the theme id, with a dark check and a toggle.
 */
public interface ThemeRepository {
    Object setThemeId(int themeId, Continuation<? super Result<Unit>> continuation);

    Object getThemeId(Continuation<? super Result<Integer>> continuation);

    Object isDarkTheme(Continuation<? super Result<Boolean>> continuation);

    /**
     * Takes no argument; the resulting theme is decided by the implementation.
     */
    Object toggleTheme(Continuation<? super Result<Unit>> continuation);
}
