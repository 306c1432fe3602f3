/*
 * Helpers that tie a Material bottom navigation bar to an androidx NavController and guard
 * navigation calls. navigateSafely looks up an action id on the current destination or the graph,
 * skips navigating when the target is already shown, and turns IllegalArgumentException into
 * false. The $default bridge nulls optional arguments by bitmask before delegating.
 * setupWithNavController installs two listeners: item taps go through onNavItemSelected, which
 * navigates or pops the back stack, and destination changes check the matching menu item by
 * walking up the destination's parents, unchecking all items when none matches.
 */
package app.ui.extensions;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.Navigator;

import timber.log.Timber;

import kotlin.Unit;

public final class BottomNavKt {
    public static final boolean containsDestination(NavDestination navDestination, final int id) {
        return findDestinationInHierarchy(navDestination, id);
    }

    public static final void uncheckItems(BottomNavigationView bottomNavigationView) {
        uncheckAllItems(bottomNavigationView);
    }

    // Walks up the parents until the id matches or the root is reached
    private static final boolean findDestinationInHierarchy(NavDestination navDestination, int id) {
        while (true) {
            boolean found = true;
            // Stops at the first node whose id matches or at a node with no parent, and the inner
            // check then decides. Example: for destination 5 inside graph 1, asked for 1, node 5
            // differs and has a parent, so the loop moves to 1, which matches and returns true;
            // asked for 9, it reaches root 1 and returns false. A null destination gives false.
            if ((navDestination != null && navDestination.getId() == id) || (navDestination != null ? navDestination.getParent() : null) == null) {
                if (navDestination == null || navDestination.getId() != id) {
                    found = false;
                }

                return found;
            }

            navDestination = navDestination.getParent();
        }
    }

    /**
     * Returns true when navigate was called without an IllegalArgumentException, and false when
     * skipped or when that exception is caught. Example: a graph-level action 7 leading to
     * destination 20 is skipped and returns false while 20 is current; from destination 10 it
     * navigates and returns true.
     */
    public static final boolean navigateSafely(NavController navController,
                                               int id,
                                               Bundle bundle,
                                               NavOptions navOptions,
                                               Navigator.Extras navigatorExtras) {
        boolean result;
        NavDestination navDestination;
        NavAction navAction;
        // The action is looked up on the current destination first, then on the graph.
        navDestination = navController.getCurrentDestination();
        navAction = navDestination != null ? navDestination.getAction(id) : null;
        if (navAction == null) {
            navAction = navController.getGraph().getAction(id);
        }

        try {
            // Skipped when the action's destination id already equals the current destination's id.
            if (navAction == null || (navDestination = navController.getCurrentDestination()) == null || navDestination.getId() != navAction.getDestinationId()) {
                // Without an action, navigation is skipped when the current destination's id
                // already equals id.
                if (navAction != null || (navDestination = navController.getCurrentDestination()) == null || navDestination.getId() != id) {
                    result = true;
                    // The result is true whenever navigate is called, even though that call may still
                    // throw below.
                    navController.navigate(id, bundle, navOptions, navigatorExtras);
                } else {
                    Timber.d("Action is null or destination screen is set already");
                    result = false;
                }
            } else {
                Timber.d("Action is null or destination screen is set already");
                result = false;
            }
        } catch (IllegalArgumentException exception) {
            Timber.e(exception);
            // navigate throws IllegalArgumentException for an id it cannot resolve from the
            // current destination; this is logged and reported as false instead of propagating.
            return false;
        }
        
        return result;
    }

    /**
     * Mask 12 sets bits 4 and 8, clearing navOptions and navigatorExtras, which are null here
     * anyway; bit 2 is unset, so the directions' arguments bundle is kept.
     */
    public static final boolean navigate(NavController navController, NavDirections directions) {
        return navigateSafely$default(
            navController,
            directions.getActionId(),
            directions.getArguments(),
            null,
            null,
            12,
            null
        );
    }

    /**
     * Each set bit of mask replaces one optional argument with null: bit 2 the bundle, bit 4 the
     * options, bit 8 the extras. Example: mask 10 clears the bundle and extras but keeps
     * navOptions.
     */
    public static boolean navigateSafely$default(NavController navController, int id, Bundle bundle, NavOptions navOptions, Navigator.Extras navigatorExtras, int mask, Object obj) {
        if ((mask & 2) != 0) {
            bundle = null;
        }

        if ((mask & 4) != 0) {
            navOptions = null;
        }

        if ((mask & 8) != 0) {
            navigatorExtras = null;
        }
        
        return navigateSafely(navController, id, bundle, navOptions, navigatorExtras);
    }

    public static final void setupWithNavController(final BottomNavigationView bottomNavigationView,
                                                    final NavController navController,
                                                    int mainMenuDestinationId) {
        bottomNavigationView.setOnItemSelectedListener(menuItem -> {
            return onNavItemSelected(mainMenuDestinationId, navController, menuItem);
        });
        // The destination listener holds the view only weakly, so the long-lived controller does
        // not keep a discarded view alive.
        final WeakReference<BottomNavigationView> viewRef = new WeakReference<>(bottomNavigationView);

        if (navController != null) {
            navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
                @Override
                public void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
                    final NavigationBarView view = viewRef.get();

                    // Once the view is gone, the listener removes itself and does nothing
                    // more.
                    if (view == null) {
                        navController.removeOnDestinationChangedListener(this);
                        return;
                    }

                    Menu menu = view.getMenu();

                    boolean contains = false;
                    int size = menu.size();
                    // Every item whose id is the destination or one of its ancestors gets checked,
                    // so a screen nested inside an item's graph still highlights that item.
                    for (int idx = 0; idx < size; idx++) {
                        MenuItem item = menu.getItem(idx);
                        if (containsDestination(destination, item.getItemId())) {
                            contains = true;
                            item.setChecked(true);
                        }
                    }
                    if (!contains) {
                        uncheckItems((BottomNavigationView) view);
                    }
                }
            });
        }
    }

    /**
     * Returns true so the bar shows the tapped item as selected; the only false case is a non-main
     * item with no controller. Tapping the main item pops back to it and keeps it on the stack.
     */
    private static final boolean onNavItemSelected(int mainMenuDestinationId, NavController navController, MenuItem item) {
        if (item.getItemId() == mainMenuDestinationId) {
            if (navController != null) {
                navController.popBackStack(item.getItemId(), false);
            }
        } else {
            if (navController == null) {
                return false;
            }

            // Mask 10 clears the bundle and extras but keeps the built options. Those options pop
            // up to the main destination, non-inclusive and without saving state, so each tab sits
            // directly above the main screen.
            navigateSafely$default(
                navController,
                item.getItemId(),
                null,
                NavOptionsBuilderKt.navOptions(options -> {
                    options.popUpTo(mainMenuDestinationId, popUpTo -> {
                        popUpTo.setInclusive(false);
                        popUpTo.setSaveState(false);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }),
                null,
                10,
                null
            );
        }

        return true;
    }

    private static final void uncheckAllItems(BottomNavigationView bottomNavigationView) {
        // Group 0 is made non-exclusive first, because with exclusive checking setChecked(false)
        // does not leave an item unchecked. Exclusivity is restored at the end so later selections
        // again check a single item.
        bottomNavigationView.getMenu().setGroupCheckable(0, true, false);
        int size = bottomNavigationView.getMenu().size();

        for (int i = 0; i < size; i++) {
            bottomNavigationView.getMenu().getItem(i).setChecked(false);
        }

        bottomNavigationView.getMenu().setGroupCheckable(0, true, true);
    }
}
