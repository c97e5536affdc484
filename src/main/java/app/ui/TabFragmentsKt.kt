package app.ui

import app.tabs.TabFragment
import d2.G_2
import d2.o_2

/**
 * Returns the child fragment manager of the [TabFragment] that hosts this fragment.
 */
val o_2.tabRootFragmentManager: G_2
    get() = findTabFragment().q()

/**
 * Walks up the parent chain to find the enclosing [TabFragment], or throws if
 * there is none.
 */
fun o_2.findTabFragment(): TabFragment {
    // Starts from E(), so this fragment is never returned even when it is a TabFragment itself.
    var current = this.E()
    while (current != null) {
        if (current is TabFragment) return current
        // The recursive call either returns a TabFragment or throws, so the loop stops on its next
        // check.
        current = current.findTabFragment()
    }
    error("No TabFragment found in hierarchy")
}
