/*
 * Supplies ViewPager2 pages by instantiating the fragment class at each position of content, and
 * relays a fragment result to onActionClicked. The listener sits on the activity's fragment
 * manager, so any fragment using that manager can trigger the callback by setting a result under
 * getRequestKey().
 */
package pager

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norsavan.affirmations.ui.ViewBindingFragment
import kotlin.reflect.KClass

class AffirmationsPagerAdapter(
    fragment: ViewBindingFragment<out ViewBinding>,
    private val onActionClicked: () -> Unit,
    private val content: List<KClass<out ViewBindingFragment<out ViewBinding>>>,
) : FragmentStateAdapter(fragment) {

    companion object {
        /**
         * Inside the companion, this is the companion object, so the key is built from the
         * companion's class name.
         */
        private val requestKey = "${this::class.java.simpleName}_request_key"

        fun getRequestKey() = requestKey
        private const val actionClickedKey = "action_clicked_key"

    }

    init {
        registerResultListener(fragment)
    }

    private fun registerResultListener(fragment: Fragment) {
        val fragmentManager = fragment.requireActivity().supportFragmentManager
        // Reading viewLifecycleOwner throws unless the host fragment's view exists, so the adapter
        // must be built after that view is created.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        fragmentManager.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner,
        ) { _, bundle ->
            val result = bundle.getBoolean(actionClickedKey, false)
            // A missing or false flag is ignored.
            if(result) {
                onActionClicked()
            }
        }
    }

    private fun getOrCreateFragment(item: KClass<out ViewBindingFragment<out ViewBinding>>): ViewBindingFragment<out ViewBinding> {
        // A new instance is created on every call; item classes need a public no-argument
        // constructor.
        return item.java.newInstance()
    }

    override fun createFragment(position: Int): Fragment =
        getOrCreateFragment(content[position])

    override fun getItemCount(): Int = content.size
}
