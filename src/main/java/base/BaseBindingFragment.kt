package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * [BaseFragment] for screens that name their binding factory either createBinding or
 * inflateBinding; each one overrides the one it names.
 */
abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment<T>() {

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        throw UnsupportedOperationException("${javaClass.simpleName} overrides neither createBinding nor inflateBinding")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T =
        inflateBinding(inflater, container)
}
