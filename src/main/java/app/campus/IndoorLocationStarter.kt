/*
 * Starts the given indoor location data source when execute is called.
 */
package app.campus

import com.sytenix.location.IndoorsLocationDataSource

internal class IndoorLocationStarter(
    private val source: IndoorsLocationDataSource
) {

    suspend fun execute() {
        source.start()
    }
}
