/*
 * Starts the location display's data source, suspending until the start call returns.
 */
package app.campus

import com.sytenix.mapping.view.LocationDisplay

class StartLocationDisplaySecond(
    private val display: LocationDisplay
) {
    suspend operator fun invoke() {
        display.dataSource.start()
    }
}
