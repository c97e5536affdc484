@file:JvmName("ServiceFeatureTableKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * The core element for this service feature table.
 */
internal val ServiceFeatureTable.coreElementForServiceFeatureTable: CoreElement
    get() = CoreElement.fromServiceFeatureTable(coreServiceFeatureTable)
