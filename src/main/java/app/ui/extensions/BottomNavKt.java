package app.ui.extensions;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

import kotlin.Unit;

public final class BottomNavKt {
    public static final boolean containsDestination(w0.q_2 navDestination, final int id) {
        return findDestinationInHierarchy(navDestination, id);
    }

    public static final void uncheckItems(BottomNavigationView bottomNavigationView) {
        uncheckAllItems(bottomNavigationView);
    }

    // Walks up the parents until the id matches or the root is reached
    private static final boolean findDestinationInHierarchy(w0.q_2 navDestination, int id) {
        while (true) {
            boolean found = true;
            if ((navDestination != null && navDestination.x() == id) || (navDestination != null ? navDestination.B() : null) == null) {
                if (navDestination == null || navDestination.x() != id) {
                    found = false;
                }

                return found;
            }

            navDestination = navDestination.B();
        }
    }

    public static final boolean navigateSafely(w0.m_2 navController,
                                               int id,
                                               Bundle bundle,
                                               w0.w_2 navOptions,
                                               w0.c0_2.a_2 navigatorExtras) {
        boolean result;
        w0.q_2 navDestination;
        w0.e_2 navAction;
        // The action is looked up on the current destination first, then on C().
        navDestination = navController.A();
        navAction = navDestination != null ? navDestination.t(id) : null;
        if (navAction == null) {
            navAction = navController.C().t(id);
        }

        try {
            // Skipped when the action's b() already equals the current destination's x().
            if (navAction == null || (navDestination = navController.A()) == null || navDestination.x() != navAction.b()) {
                // Without an action, navigation is skipped when the current destination's x()
                // already equals id.
                if (navAction != null || (navDestination = navController.A()) == null || navDestination.x() != id) {
                    result = true;
                    // The result is true whenever L is called, even though that call may still
                    // throw below.
                    navController.L(id, bundle, navOptions, navigatorExtras);
                } else {
                    sh.a_2.a.a("Action is null or destination screen is set already");
                    result = false;
                }
            } else {
                sh.a_2.a.a("Action is null or destination screen is set already");
                result = false;
            }
        } catch (IllegalArgumentException exception) {
            sh.a_2.a.b(exception);
            return false;
        }
        
        return result;
    }

    public static final boolean navigate(w0.m_2 navController, w0.r_2 directions) {
        // Mask 12 is 4 + 8: navOptions and navigatorExtras become null, while the directions'
        // bundle is kept.
        return navigateSafely$default(
            navController,
            directions.b(),
            directions.a(),
            null,
            null,
            12,
            null
        );
    }

    public static boolean navigateSafely$default(w0.m_2 navController, int id, Bundle bundle, w0.w_2 navOptions, w0.c0_2.a_2 navigatorExtras, int mask, Object obj) {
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

    /**
     * Item selection and destination changes are wired in both directions, so the menu checks
     * follow navigation.
     */
    public static final void setupWithNavController(final BottomNavigationView bottomNavigationView,
                                                    final w0.m_2 navController,
                                                    int mainMenuDestinationId) {
        bottomNavigationView.setOnItemSelectedListener(menuItem -> {
            return onNavItemSelected(mainMenuDestinationId, navController, menuItem);
        });
        // The listener reads the view through this reference and checks whether it has been
        // collected.
        final WeakReference<BottomNavigationView> viewRef = new WeakReference<>(bottomNavigationView);

        if (navController != null) {
            navController.p(new w0.m_2.c_2() {
                @Override
                public void a(w0.m_2 controller, w0.q_2 destination, Bundle bundle) {
                    final NavigationBarView view = viewRef.get();

                    // Once the view is gone, the listener passes itself to Z and does nothing
                    // more.
                    if (view == null) {
                        navController.Z(this);
                        return;
                    }

                    Menu menu = view.getMenu();

                    boolean contains = false;
                    int size = menu.size();
                    // Every item matching the destination or one of its parents is checked, not
                    // only the first.
                    for (int idx = 0; idx < size; idx++) {
                        MenuItem item = menu.getItem(idx);
                        if (containsDestination(destination, item.getItemId())) {
                            contains = true;
                            item.setChecked(true);
                        }
                    }
                    // When no item matches, all items are cleared instead of leaving the last one
                    // checked.
                    if (!contains) {
                        uncheckItems(bottomNavigationView);
                    }
                }
            });
        }
    }

    private static final boolean onNavItemSelected(int mainMenuDestinationId, w0.m_2 navController, MenuItem item) {
        // The main-menu item takes its own path and never goes through navigateSafely.
        if (item.getItemId() == mainMenuDestinationId) {
            if (navController != null) {
                navController.Q(item.getItemId(), false);
            }
        } else {
            if (navController == null) {
                return false;
            }

            // Mask 10 is 2 + 8: bundle and extras become null, while the built navOptions are
            // kept.
            navigateSafely$default(
                navController,
                item.getItemId(),
                null,
                w0.y_2.a(options -> {
                    options.c(mainMenuDestinationId, popUpTo -> {
                        popUpTo.c(false);
                        popUpTo.d(false);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }),
                null,
                10,
                null
            );
        }

        // Returns true even when navigation was skipped, so the tapped item still shows as
        // selected.
        return true;
    }

    private static final void uncheckAllItems(BottomNavigationView bottomNavigationView) {
        // Exclusive checking is turned off while clearing so every item can end up unchecked.
        bottomNavigationView.getMenu().setGroupCheckable(0, true, false);
        int size = bottomNavigationView.getMenu().size();

        for (int i = 0; i < size; i++) {
            bottomNavigationView.getMenu().getItem(i).setChecked(false);
        }

        // Exclusive single selection is restored once all items are clear.
        bottomNavigationView.getMenu().setGroupCheckable(0, true, true);
    }
}
