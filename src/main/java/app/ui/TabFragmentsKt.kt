package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import tabs.TabFragment

/**
 * Returns the child fragment manager of the [TabFragment] that hosts this fragment.
 */
val Fragment.tabRootFragmentManager: FragmentManager
    get() = findTabFragment().childFragmentManager

/**
 * Walks up the parent chain to find the enclosing [TabFragment], or throws if
 * there is none.
 */
fun Fragment.findTabFragment(): TabFragment {
    // Starts from E(), so this fragment is never returned even when it is a TabFragment itself.
    var current = this.parentFragment
    while (current != null) {
        if (current is TabFragment) return current
        // The recursive call either returns a TabFragment or throws, so the loop stops on its next
        // check.
        current = current.findTabFragment()
    }
    error("No TabFragment found in hierarchy")
}
