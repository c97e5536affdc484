@file:JvmName("ArcGISFeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element for this feature service table.
 */
internal val ArcGISFeatureTable.coreElementForArcGISFeatureTable: CoreElement
    get() = CoreElement.fromArcGISFeatureTable(coreArcGISFeatureTable)
