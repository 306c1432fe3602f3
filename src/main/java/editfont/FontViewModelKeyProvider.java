/*
 * Supplies the font view model's class name as a key and throws if it is null.
 */
package editfont;

import dagger.internal.Preconditions;
import bg.a_2;

public final class FontViewModelKeyProvider implements a_2 {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(FontViewModelName.viewModelClassName());
  }
}
