/*
 * Suspends the caller's coroutine until the location data source's start call returns.
 */
package app.campus

import com.sytenix.mapping.view.LocationDisplay

class StartLocationDisplayOnResult(
    private val display: LocationDisplay
) {
    suspend operator fun invoke() {
        display.dataSource.start()
    }
}
