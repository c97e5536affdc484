/*
 * Returns the host activity's default view-model factory when invoked; requireActivity throws if
 * the fragment is not attached to an activity.
 */
package app.campus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
