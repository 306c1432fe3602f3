/*
 * Shows the select-categories hint and closes it through the navigation controller. The "got it"
 * path first hands a true flag to the don't-show use case, and it pops the back stack only from
 * that use case's callback.
 */
package com.norsavan.affirmations.ui.categories.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.SetCurrentScreenUseCase
import app.binding.DialogSelectCategoriesBinding
import bb.SelectCategoriesDialogFragmentBase
import usecases.SetDontShowSelectCategoryHintDialogUseCase

/**
 * The hint on the categories screen that categories can be selected: "got it" stores that it is not
 * to be shown again, then closes; "close" only closes.
 */
class SelectCategoriesDialogFragment : SelectCategoriesDialogFragmentBase<DialogSelectCategoriesBinding>() {

    lateinit var setCurrentScreenUseCase: SetCurrentScreenUseCase

    lateinit var dontShowHintUseCase: SetDontShowSelectCategoryHintDialogUseCase

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        DialogSelectCategoriesBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonClose.setOnClickListener { findNavController().popBackStack() }
        binding.buttonGotIt.setOnClickListener {
            // The pop sits in the lambda given to the use case, so the dialog closes when that
            // lambda is invoked rather than at tap time. A second tap during that wait runs the
            // use case again.
            dontShowHintUseCase(SetDontShowSelectCategoryHintDialogUseCase.Params(true), lifecycleScope) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reported on each resume, with lifecycleScope as the scope.
        setCurrentScreenUseCase(SetCurrentScreenUseCase.Params("SelectCategoriesDialog", javaClass.simpleName), lifecycleScope)
    }
}
