/*
 * Suspends while the location display's data source starts.
 */
package app.campus

import com.sytenix.mapping.view.LocationDisplay

class StartLocationDisplayFirst(
    private val display: LocationDisplay
) {
    suspend operator fun invoke() {
        display.dataSource.start()
    }
}
