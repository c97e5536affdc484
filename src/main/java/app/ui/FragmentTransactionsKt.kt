package app.ui

import d2.G_2
import d2.o_2

/**
 * Commits a transaction that puts [fragment] into [containerId] under [tag], using a
 * fixed pair of custom animations when [animate] is set.
 */
fun G_2.replaceFragment(
    fragment: o_2,
    tag: String,
    addToBackstack: Boolean = true,
    clearBackstack: Boolean = false,
    animate: Boolean = true,
    containerId: Int = R.id.fragment_container,
) {
    val transaction = n()
    // The clear runs before this transaction is committed, so it never removes the entry added
    // below.
    if (clearBackstack) {
        b1(null, 1)
    }
    if (animate) {
        // Only an enter and exit pair is set here, unlike the four ids in
        // replaceFragmentWithAnimations.
        transaction.q(R.anim.slide_in_left, R.anim.slide_out_left_fast)
    }
    transaction.b(containerId, fragment, tag)
    if (addToBackstack) {
        // The tag is also the back-stack entry name.
        transaction.f(tag)
    }
    transaction.h()
}

/**
 * Commits a transaction that puts [fragment] into [containerId] under [tag], with all
 * four custom animations configurable.
 */
fun G_2.replaceFragmentWithAnimations(
    fragment: o_2,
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
    val transaction = n()
    if (clearBackstack) {
        b1(null, 1)
    }
    if (animate) {
        // The last two ids apply when this entry is popped.
        transaction.r(enter, exit, popEnter, popExit)
    }
    transaction.p(containerId, fragment, tag)
    if (addToBackstack) {
        transaction.f(tag)
    }
    transaction.h()
}
