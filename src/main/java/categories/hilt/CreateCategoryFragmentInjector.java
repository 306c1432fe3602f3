package categories.hilt;

import com.norsavan.affirmations.ui.categories.dialog.createCategory.CreateCategoryDialogFragment;

/**
 * TalroToFragment casts its component to this type to inject the dialog fragment.
 */
public interface CreateCategoryFragmentInjector {
    void inject(CreateCategoryDialogFragment createCategoryDialogFragment);
}
