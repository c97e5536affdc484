/*
 * Wraps another owner lambda and calls it again on every invoke, without caching the result.
 */
package app.campus

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider()
}
