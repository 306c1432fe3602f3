/*
 * Contract the generated component must meet so the font fragment can inject itself.
 */
package editfont;

import com.norsavan.affirmations.ui.editBackground.items.editFont.EditBackgroundFontFragment;

public interface FontFragmentInjector {
  void inject(EditBackgroundFontFragment editBackgroundFontFragment);
}
