package favorites;

import com.norsavan.affirmations.ui.favorites.FavoritesFragment;

/**
 * The base class casts its component to this type to inject the fragment.
 */
public interface FavoritesFragmentInjector {
    void injectFragment(FavoritesFragment favoritesFragment);
}
