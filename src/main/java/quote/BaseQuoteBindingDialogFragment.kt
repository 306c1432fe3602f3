package quote

import androidx.viewbinding.ViewBinding

/** The quote-created dialog's base: the own-quote dialogs' binding dialog. */
abstract class BaseQuoteBindingDialogFragment<T : ViewBinding> : BaseQuoteDialogFragment<T>()
