package common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * A binding dialog made by [createBinding], with what Hilt's generated base gives a dialog that has
 * no injected fields: a fragment component from its activity's and Hilt's view-model factory.
 */
abstract class BaseDialogFragment<T : ViewBinding> : BaseBindingFragment<T>(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): T

    final override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): T =
        createBinding(inflater, parent, attachToRoot)
}
