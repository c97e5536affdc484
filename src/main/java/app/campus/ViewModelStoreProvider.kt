package app.campus

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import d2.U_2

internal class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * The store is read only when invoked, not at construction.
     */
    override fun invoke(): ViewModelStore {
        return U_2.a(ownerLazy).viewModelStore
    }
}
