package quote

import android.content.Context
import androidx.viewbinding.ViewBinding
import dialogs.BaseDialogFragment

/**
 * The Hilt-style base of the own-quote dialogs (quote created, quotes and categories limit,
 * category locked): a binding dialog whose fields its fragment component injects once, on attach.
 */
abstract class BaseQuoteDialogFragment<T : ViewBinding> : BaseDialogFragment<T>() {

    private var quoteDialogInjected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!quoteDialogInjected) {
            quoteDialogInjected = true
            (generatedComponent() as QuoteDialogsInjector).injectQuoteDialog(this)
        }
    }
}
