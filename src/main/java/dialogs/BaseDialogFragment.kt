package dialogs

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import com.norsavan.affirmations.ui.main.dialog.ScrollHintDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * A binding dialog with what Hilt's generated base gives: a fragment component from its activity's,
 * Hilt's view-model factory, and the scroll hint's fields injected once when it is attached.
 */
abstract class BaseDialogFragment<T : ViewBinding> : BaseBindingFragment<T>(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            if (this is ScrollHintDialog) {
                (generatedComponent() as ScrollHintDialogInjector).injectScrollHintDialog(this)
            }
        }
    }
}
