@file:JvmName("ToastKt")

package app.ui.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes

/**
 * Shows the message from any thread (the migration workers run off the main thread): the toast is
 * posted to the main looper.
 */
fun showToastResource(context: Context, @StringRes messageRes: Int) {
    Handler(Looper.getMainLooper()).post { context.showToast(messageRes) }
}
