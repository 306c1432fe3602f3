package basedialog

import androidx.viewbinding.ViewBinding
import quote.BaseQuoteDialogFragment

/** The quotes-limit dialog's base: the own-quote dialogs' binding dialog. */
abstract class BaseDialogFragment<T : ViewBinding> : BaseQuoteDialogFragment<T>()
