/*
 * Returns the same wrapped fragment on every call, as a function object.
 */
package app.campus

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
