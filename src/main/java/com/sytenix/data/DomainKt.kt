@file:JvmName("DomainKt")

package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

/**
 * Casts this [Domain] to a [com.sytenix.internal.jni.CoreElement].
 * Internal consumer of [com.sytenix.data.Domain] needs to access the inner core object.
 */
public val Domain.coreElementForDomain: CoreElement
  get() = CoreElement.fromDomain(this.coreDomain)
