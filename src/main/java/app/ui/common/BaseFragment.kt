package app.ui.common

import androidx.viewbinding.ViewBinding

/**
 * The search screen's base: the app's binding screen with its hooks under the names the search
 * screen gives them, [setupListeners] and then [observeViewModel].
 */
abstract class BaseFragment<T : ViewBinding> : base.BaseFragment<T>() {

    open fun setupListeners() {}

    open fun observeViewModel() {}

    override fun setListeners() = setupListeners()

    override fun observeData() = observeViewModel()
}
