package app.campus

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import d2.U_2

internal class FragmentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Prefers the owner's default factory; falls back to the fragment's own when the owner does
     * not implement HasDefaultViewModelProviderFactory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return (U_2.a(ownerLazy) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.getDefaultViewModelProviderFactory()
    }
}
