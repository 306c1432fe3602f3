/*
 * Resolves the package's launch intent, adds string extras from the start.extras property and
 * drives the launcher activity through create, start, postCreate, resume and visible. The fragment
 * factory goes in between create and start, so fragments this manager instantiates from then on
 * turn a missing class into a blank placeholder instead of failing. The main looper and background
 * threads then get time to run. After that, print writes the navigation destination, then the
 * visible view tree, then any showing dialogs, walking each one recursively.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"), not a test: it starts the app the way a launcher does, from
 * the manifest's Application and its MAIN/LAUNCHER activity, lets it settle and prints what the
 * screen shows. Extras for the launch intent come from the system property start.extras
 * ("key=value,key=value"), for example start.extras=fragment=troubleshooting.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Null when the package has no activity with a MAIN/LAUNCHER filter.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("no MAIN/LAUNCHER activity in the manifest");
            return;
        }
        // An unset property gives one empty string, which has no '=' and adds nothing. Each pair
        // splits at its first '=', so a=b=c gives key a and value b=c, always as a String extra.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) {
                launch.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        System.out.println("launcher activity: " + launch.getComponent().getClassName());
        Class<? extends Activity> type;
        try {
            type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("the launcher activity is not in the build (left-out.txt)");
            return;
        }
        // Only create() runs here, so the factory is in place before the later lifecycle steps.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).create();
        if (controller.get() instanceof FragmentActivity) {
            ((FragmentActivity) controller.get()).getSupportFragmentManager().setFragmentFactory(new NotYetBuiltFragments());
        }
        // visible() attaches the decor view to the window, so the tree printed below is the
        // activity's shown content.
        Activity activity = controller.start().postCreate(null).resume().visible().get();
        // Settles: main-thread messages and delayed posts, and the background work they start.
        for (int i = 0; i < 60; i++) {
            // 60 rounds of 100 ms move the main looper's clock on by 6 seconds, which fires
            // delayed posts. The 10 ms real sleeps, 600 ms in all, give background threads time to
            // post results back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
    }

    private static void print(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NavHostFragment) {
                    NavDestination destination = ((NavHostFragment) fragment).getNavController().getCurrentDestination();
                    // A primary fragment whose class is exactly Fragment is the placeholder from
                    // NotYetBuiltFragments, since real destination fragments are subclasses. The
                    // destination prints as its resource id name and display name, or as none when
                    // the controller has no current destination.
                    Fragment shown = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    System.out.println("destination: " + (destination == null ? "none"
                            : activity.getResources().getResourceEntryName(destination.getId()) + " (" + destination.getDisplayName() + ")")
                            + (shown != null && shown.getClass() == Fragment.class ? " - its fragment is not in the build yet" : ""));
                }
            }
        }
        System.out.println("screen:");
        printViews(activity.getWindow().getDecorView(), "  ");
        if (activity instanceof FragmentActivity) {
            printDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        }
    }

    private static void printDialogs(Iterable<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // getDialog is null until the dialog exists, so only dialogs that exist and are
            // showing get printed.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                System.out.println("dialog " + fragment.getClass().getSimpleName() + ":");
                printViews(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), "  ");
            }
            // getChildFragmentManager throws for a fragment with no host, so only added fragments
            // are descended into.
            if (fragment.isAdded()) {
                printDialogs(fragment.getChildFragmentManager().getFragments());
            }
        }
    }

    private static void printViews(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A navigation bar prints as one line of menu titles, with * on the checked one, as in 'A*
        // | B'. Its child views are not walked.
        if (view instanceof NavigationBarView) {
            Menu menu = ((NavigationBarView) view).getMenu();
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                items.append(i == 0 ? "" : " | ").append(menu.getItem(i).getTitle())
                        .append(menu.getItem(i).isChecked() ? "*" : "");
            }
            System.out.println(indent + "[navigation] " + items);
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // CompoundButton is tested first because it extends Button; otherwise toggles would
            // print as buttons.
            String kind = view instanceof CompoundButton ? "[toggle] " : view instanceof Button ? "[button] " : "";
            System.out.println(indent + kind + ((TextView) view).getText());
        } else if (view.isClickable() && !(view instanceof ViewGroup) && view.getContentDescription() != null) {
            System.out.println(indent + "[button] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so the output is a flat list, not a nested
                // outline.
                printViews(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * A destination whose fragment (another area's) is not in the build yet is shown as an empty
     * fragment, so the start goes on and tells where it went.
     */
    public static final class NotYetBuiltFragments extends FragmentFactory {
        @Override
        public Fragment instantiate(ClassLoader classLoader, String className) {
            try {
                return super.instantiate(classLoader, className);
            } catch (Fragment.InstantiationException e) {
                // super.instantiate wraps a missing class in InstantiationException. Any other
                // cause, such as a missing public no-argument constructor, still fails the start.
                if (!(e.getCause() instanceof ClassNotFoundException)) {
                    throw e;
                }
                return new Fragment();
            }
        }
    }
}
