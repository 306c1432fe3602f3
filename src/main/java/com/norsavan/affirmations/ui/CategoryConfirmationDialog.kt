@file:JvmName("CategoryConfirmationDialogKt")

package com.norsavan.affirmations.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.ui.extensions.navigateSafely
import com.norsavan.affirmations.R

/**
 * Opens the confirmation dialog (confirmationDialogFragment) with these texts; [onSubmit] runs when
 * its primary button answers under "confirmation_dialog". [fragmentTag] is the screen name it reports.
 */
fun Fragment.showConfirmationDialog(
    fragmentTag: String,
    iconRes: Int,
    titleRes: Int,
    messageRes: Int,
    positiveBtnRes: Int,
    negativeBtnRes: Int,
    onSubmit: () -> Unit,
) {
    findNavController().navigateSafely(
        actionId = R.id.confirmationDialogFragment,
        args = bundleOf(
            "titleIconId" to iconRes,
            "titleStringId" to titleRes,
            "bodyStringId" to messageRes,
            "buttonPrimaryId" to positiveBtnRes,
            "buttonSecondaryId" to negativeBtnRes,
            "screenName" to fragmentTag,
        )
    )
    setFragmentResultListener("confirmation_dialog") { _, result ->
        if (result.containsKey("primary_key")) onSubmit()
    }
}
