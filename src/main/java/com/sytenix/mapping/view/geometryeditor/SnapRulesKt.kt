@file:JvmName("SnapRulesKt")

package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreElement

/**
 * Converts a [SnapRules] instance to a [CoreElement] instance.
 */
internal fun SnapRules.getCoreElementForSnapRules(): CoreElement =
    CoreElement.fromSnapRules(coreSnapRules)
