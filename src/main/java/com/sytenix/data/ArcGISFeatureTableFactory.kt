/*
 * Chooses the public table for a core ArcGIS feature table by its runtime type, delegating to the
 * factory of that table class.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreArcGISFeatureTable
import com.sytenix.internal.jni.CoreGeodatabaseFeatureTable
import com.sytenix.internal.jni.CoreServiceFeatureTable
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts a core ArcGIS feature table to the public table of its type.
 */
public open class ArcGISFeatureTableFactory : ArcGISFactory<CoreArcGISFeatureTable, ArcGISFeatureTable>() {
    /**
     * Null maps to null; a service table goes to ServiceFeatureTable.Factory and a geodatabase
     * table to GeodatabaseFeatureTable.Factory; any other core subtype throws
     * IllegalArgumentException.
     */
    override fun convertToPublic(coreObject: CoreArcGISFeatureTable?): ArcGISFeatureTable? = when (coreObject) {
        null -> null
        is CoreServiceFeatureTable -> ServiceFeatureTable.Factory.convertToPublic(coreObject)
        is CoreGeodatabaseFeatureTable -> GeodatabaseFeatureTable.Factory.convertToPublic(coreObject)
        else -> throw IllegalArgumentException("Could not convert internal CoreArcGISFeatureTable to public type.")
    }
}
