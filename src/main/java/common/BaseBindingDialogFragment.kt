package common

import androidx.viewbinding.ViewBinding
import quote.BaseQuoteDialogFragment

/** The category-locked dialog's base: the own-quote dialogs' binding dialog. */
abstract class BaseBindingDialogFragment<T : ViewBinding> : BaseQuoteDialogFragment<T>()
