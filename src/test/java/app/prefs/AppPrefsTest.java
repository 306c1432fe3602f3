/*
 * Checks that AppPrefs stores a set of widget ids in shared preferences, persists it across
 * instances and parses it back, skipping pieces that are not numbers.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
  @Test
  public void widgetIdsAreStoredJoinedAndReadBackWithoutBadPieces() {
    Context context = RuntimeEnvironment.getApplication();
    AppPrefs prefs = new AppPrefs(context);
    assertNull(prefs.getWidgetIds());

    prefs.setWidgetIds(Set.of(3, 17));
    // A second AppPrefs on the same context reads the same set, so the value lives in shared
    // preferences rather than in the first instance.
    assertEquals(Set.of(3, 17), new AppPrefs(context).getWidgetIds());

    // Writes the raw joined string directly. Of "5,x,,8" only 5 and 8 parse, while "x" and the
    // empty piece are dropped.
    context.getSharedPreferences("config_prefs", Context.MODE_PRIVATE).edit()
        .putString("KEY_APP_WIDGET_IDS", "5,x,,8").commit();
    assertEquals(Set.of(5, 8), prefs.getWidgetIds());
  }
}
