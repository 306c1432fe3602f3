package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * A screen that inflates its view binding in onCreateView and drops it in onDestroyView. Once the
 * view exists, [setupViews], [setListeners], [addObservers] and [observeData] run in that order.
 * As Hilt's generated fragment base does, it has a fragment component from its activity's and
 * makes its view models with Hilt's factory.
 */
abstract class BaseFragment<T : ViewBinding> : Fragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var _binding: T? = null

    /** Valid between onCreateView and onDestroyView. */
    protected val binding: T
        get() = checkNotNull(_binding) { "binding is only valid while the view exists" }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun setupViews() {}

    open fun setListeners() {}

    open fun addObservers() {}

    open fun observeData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setListeners()
        addObservers()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
