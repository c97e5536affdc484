package tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.navigation.ValueHolder
import ch.ethz.ethz.R

/**
 * One page of the main ViewPager2: hosts its [Tab]'s root screen in [R.id.fragment_container];
 * deeper screens are pushed on its child fragment manager.
 */
class TabFragment : Fragment() {

    val tab: Tab
        get() = Tab.fromPosition(requireArguments().getInt(ARG_POSITION)) ?: Tab.HOME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(ROOT_TAG) == null) {
            tab.createRootFragment()?.let {
                childFragmentManager.beginTransaction().replace(R.id.fragment_container, it, ROOT_TAG).commitNow()
            }
        }
        arguments?.getBundle(ARG_DATA)?.let {
            arguments?.remove(ARG_DATA)
            onValuesReceived(it)
        }
    }

    /**
     * The shown page becomes its activity's primary navigation fragment, so that Back first pops
     * the screens pushed on its child fragment manager; the pages that aren't shown take none.
     */
    override fun onResume() {
        super.onResume()
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
    }

    /** Back to the tab's root screen. */
    fun onTabReselected() {
        if (!childFragmentManager.isStateSaved) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /** Shows the root screen and hands it [data], where it takes values. */
    fun onValuesReceived(data: Bundle) {
        if (view == null) {
            requireArguments().putBundle(ARG_DATA, data)
            return
        }
        onTabReselected()
        (childFragmentManager.findFragmentByTag(ROOT_TAG) as? ValueHolder)?.onValuesReceived(data)
    }

    companion object {
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_DATA = "ARG_DATA"
        private const val ROOT_TAG = "TAB_ROOT"

        fun newInstance(tab: Tab, data: Bundle?): TabFragment = TabFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, tab.position)
                data?.let { putBundle(ARG_DATA, it) }
            }
        }
    }
}
