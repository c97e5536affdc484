package app.map

import com.sytenix.data.FeatureTable
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.layers.FeatureLayer

class FeatureTableLookup {

    companion object {
        /**
         * Find table from map by name
         *
         * @param arcGisMap map in which to find table
         * @param tableName table name to find
         * @return Feature table with searched name or null if not exists
         */
        fun findTable(arcGisMap: ArcGISMap, tableName: String): FeatureTable? {
            // Standalone tables are checked first by display name; when names repeat, the first
            // match wins.
            var featureTable = arcGisMap.tables.firstOrNull {
                it.displayName == tableName
            }
            if(featureTable == null) {
                // Only if no table matches, the first top-level feature layer with that name
                // supplies its table; other layer kinds are ignored.
                featureTable = (arcGisMap.operationalLayers.firstOrNull {
                    it is FeatureLayer && it.name == tableName
                } as? FeatureLayer)?.featureTable
            }
            return featureTable
        }
    }
}
