package zenvavan;

import com.norsavan.affirmations.ui.editBackground.items.editColor.EditBackgroundTextColorFragment;

/**
 * ZenvaVanHiltFragment casts the result of e() to this type before injecting.
 */
public interface EditBackgroundTextColorInjector {
    void inject(EditBackgroundTextColorFragment injecting);
}
