package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ch.ethz.ethz.R

/**
 * Commits a transaction that puts [fragment] into [containerId] under [tag], using a
 * fixed pair of custom animations when [animate] is set.
 */
fun FragmentManager.replaceFragment(
    fragment: Fragment,
    tag: String,
    addToBackstack: Boolean = true,
    clearBackstack: Boolean = false,
    animate: Boolean = true,
    containerId: Int = R.id.fragment_container,
) {
    val transaction = beginTransaction()
    // The clear runs before this transaction is committed, so it never removes the entry added
    // below.
    if (clearBackstack) {
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    if (animate) {
        // Only an enter and exit pair is set here, unlike the four ids in
        // replaceFragmentWithAnimations.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left_fast)
    }
    transaction.replace(containerId, fragment, tag)
    if (addToBackstack) {
        // The tag is also the back-stack entry name.
        transaction.addToBackStack(tag)
    }
    transaction.commit()
}

/**
 * Commits a transaction that puts [fragment] into [containerId] under [tag], with all
 * four custom animations configurable.
 */
fun FragmentManager.replaceFragmentWithAnimations(
    fragment: Fragment,
    tag: String,
    addToBackstack: Boolean = true,
    clearBackstack: Boolean = false,
    animate: Boolean = true,
    enter: Int = R.anim.slide_in_right,
    exit: Int = R.anim.slide_out_left_fast,
    popEnter: Int = R.anim.slide_in_left,
    popExit: Int = R.anim.slide_out_right,
    containerId: Int = R.id.fragment_container,
) {
    val transaction = beginTransaction()
    if (clearBackstack) {
        popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    if (animate) {
        // The last two ids apply when this entry is popped.
        transaction.setCustomAnimations(enter, exit, popEnter, popExit)
    }
    transaction.replace(containerId, fragment, tag)
    if (addToBackstack) {
        transaction.addToBackStack(tag)
    }
    transaction.commit()
}
