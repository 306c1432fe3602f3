package tutorial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import dialogs.BaseDialogFragment

/**
 * The tutorial step's base: a binding dialog, with Hilt's view-model factory, whose binding the
 * subclass makes in [createBinding].
 */
abstract class BaseBindingFragment<T : ViewBinding> : BaseDialogFragment<T>() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): T

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): T =
        createBinding(inflater, parent, attachToRoot)
}
