/*
 * Shows the empty-category dialog and wires its two buttons to the navigation controller. The
 * category comes from this fragment's arguments and is passed on unchanged as the create-quote
 * screen's pending category.
 */
package com.norsavan.affirmations.ui.categories.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.SetCurrentScreenUseCase
import app.binding.CategoryEmptyDialogBinding
import app.ui.extensions.navigateSafely
import bb.CategoryEmptyDialogFragmentBase

/**
 * Opened from the categories screen when the tapped category holds no quotes: "add" goes on to the
 * create-quote screen with that category pending, the close icon goes back.
 */
class CategoryEmptyDialogFragment : CategoryEmptyDialogFragmentBase<CategoryEmptyDialogBinding>() {

    lateinit var setCurrentScreenUseCase: SetCurrentScreenUseCase

    /**
     * Read again on each access. requireArguments throws when no arguments were set, and a missing
     * "categoryId" key gives -1, which is passed on as it is.
     */
    private val categoryId: Int get() = requireArguments().getInt("categoryId", -1)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        CategoryEmptyDialogBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageViewCloseDialog.setOnClickListener { findNavController().popBackStack() }
        binding.buttonAddQuote.setOnClickListener {
            // categoryId is read when the button is tapped, not when the listener is set.
            findNavController().navigateSafely(CategoryDialogDirections.actionToCreateQuoteFragment(pendingCategoryId = categoryId))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog reports the screen again.
        setCurrentScreenUseCase(SetCurrentScreenUseCase.Params("CategoryEmptyDialog", javaClass.simpleName), lifecycleScope)
    }
}
