/*
 * Turns a facility ID into an address line of the form "street, zip city". The data comes from the
 * map's "Facilities" table, which is read once in the background and kept as a shared deferred
 * map. lookupAddress starts that read, or reuses one already running or finished, and then awaits
 * it; initAddresses builds the map. The constructor is private, so instances come only from the
 * companion provider.
 */
package app.campus

import app.map.FeatureTableLookup
import com.sytenix.data.QueryParameters
import com.sytenix.mapping.ArcGISMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.coroutines.cancellation.CancellationException
import singleton.SingletonProvider

class AddressLookupHelper private constructor(private val map: ArcGISMap) {

    /**
     * Holds the one shared read. It is replaced only when it reports isCancelled, which in kotlinx
     * coroutines is also true for a job that failed.
     */
    private var addressesDeferred: Deferred<Map<String, String>>? = null

    suspend fun lookupAddress(facilityId: String): String? {
        // The address table is loaded once and shared by all later lookups
        val lookupTable = addressesDeferred?.takeUnless { it.isCancelled }
            ?: GlobalScope.async(Dispatchers.IO) { initAddresses() }.also { addressesDeferred = it }
        // Null when the facility has no complete address, or when the table could not be read; a
        // failed read is tried again by the next lookup.
        return try {
            lookupTable.await()[facilityId]
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun initAddresses(): Map<String, String> {
        val addresses = mutableMapOf<String, String>()
        // With no "Facilities" table the result is an empty map, and it is cached like any other
        // result, so later lookups do not try again.
        val facilitiesTable = FeatureTableLookup.findTable(map, "Facilities") ?: return addresses
        // A where clause that is always true selects every row.
        val query = QueryParameters().apply { whereClause = "1 = 1" }

        facilitiesTable.queryFeatures(query).onSuccess { features ->
            for (feature in features) {
                val facilityId = "${feature.attributes.getOrDefault("FACILITY_ID", "")}"
                val street = "${feature.attributes.getOrDefault("Strasse", "")}"
                val zip = "${feature.attributes.getOrDefault("Plz", "")}"
                val city = "${feature.attributes.getOrDefault("Ort", "")}"
                // A row is kept only if all four values are non-empty. For example, "A", "1" and
                // "B" give "A, 1 B".
                if (facilityId != "" && street != "" && zip != "" && city != "") {
                    addresses[facilityId] = "$street, $zip $city"
                }
            }
        }.onFailure { throw it }

        return addresses
    }

    companion object : SingletonProvider<AddressLookupHelper, ArcGISMap>(::AddressLookupHelper)
}
