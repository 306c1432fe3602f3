package upload;

import com.norsavan.affirmations.ui.backgrounds.upload.UploadBackgroundFragment;

/**
 * The base class casts its component to this type to inject the fragment.
 */
public interface UploadBackgroundFragmentInjector {
    void injectFragment(UploadBackgroundFragment uploadBackgroundFragment);
}
