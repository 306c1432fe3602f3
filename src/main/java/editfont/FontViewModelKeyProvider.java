package editfont;

import bg.a_2;
import nf.d_2;

public final class FontViewModelKeyProvider implements a_2 {
  public static String viewModelKey() {
    // The key is derived from FontViewModelName, so renaming that string changes the key.
    return d_2.d(FontViewModelName.viewModelClassName());
  }
}
