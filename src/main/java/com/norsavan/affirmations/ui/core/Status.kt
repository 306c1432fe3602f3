/*
 * Marks whether a Resource holds a success, an error or a pending load.
 */
package com.norsavan.affirmations.ui.core

import androidx.annotation.Keep

@Keep
sealed class Status {

    object Error : Status()

    object Success : Status()

    object Loading : Status()
}
