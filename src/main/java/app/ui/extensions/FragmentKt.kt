/*
 * Gives Fragments helpers for permission checks, navigation lookup, sharing text and short toasts.
 * Sharing builds the message, opens a chooser and returns whether it could start. When no app can
 * take the message, it shows the generic error toast. Toast helpers do nothing when the fragment
 * is not added, and the one-line aliases forward to showToast.
 */
@file:JvmName("FragmentKt")

package app.ui.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.norsavan.affirmations.R
import kotlinx.coroutines.launch

/**
 * requireActivity throws if the fragment is not attached.
 */
fun Fragment.hasPermission(permission: String): Boolean = ContextCompat.checkSelfPermission(
    requireActivity().applicationContext,
    permission
) == PackageManager.PERMISSION_GRANTED

/**
 * This method gets the navigation controller that can be used to navigate between screens
 * */
fun Fragment.getNavController(): NavController {
    // Assumes the activity hosts a NavHostFragment in fragment_container, and the cast throws
    // otherwise.
    val fragmentContainer = this.requireActivity().supportFragmentManager
        .findFragmentById(R.id.fragment_container) as NavHostFragment
    return fragmentContainer.navController
}

fun Fragment.shareText(text: String): Boolean {
    // The final text is the given text, a blank line, share_text, then the store link on its own
    // line.
    val packageUrl = "https://play.google.com/store/apps/details?id=${context?.packageName}"
    val beforeInvite = "$text\n\n${getString(R.string.share_text)}"
    val finalText = "$beforeInvite\n$packageUrl"

    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, finalText)
    return startShareChooser(intent)
}

/**
 * A toast to be showed when some generic error occurs
 */
fun Fragment.showGenericError() {
    showToast(R.string.oops_we_cannot_do_this)
}

fun Fragment.showToast(@StringRes text: Int) {
    if (!isAdded) return
    // Launching in lifecycleScope ties the toast to the fragment's lifecycle.
    lifecycleScope.launch {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showToast(message: String) {
    // Blank messages show nothing.
    if (message.isBlank() || !isAdded) return
    lifecycleScope.launch {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.startShareChooser(intent: Intent): Boolean =
    try {
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
        true
    } catch (ex: ActivityNotFoundException) {
        showGenericError()
        false
    }

fun Fragment.showToastMessage(message: String) = showToast(message)

fun Fragment.showToastResource(@StringRes message: Int) = showToast(message)

fun Fragment.showMessage(@StringRes message: Int) = showToast(message)

fun Fragment.showError(message: String) = showToast(message)

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
