/*
 * Maps a core domain to its public Domain subclass by switching on the core object's type tag and
 * handing it to the matching subclass factory; null input and unlisted types, including UNKNOWN,
 * return null.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValueDomain
import com.sytenix.internal.jni.CoreDomain
import com.sytenix.internal.jni.CoreDomainType
import com.sytenix.internal.jni.CoreInheritedDomain
import com.sytenix.internal.jni.CoreRangeDomain
import com.sytenix.internal.wrapping.ArcGISFactory

/** See [Domain]. */
public open class DomainFactory : ArcGISFactory<CoreDomain, Domain>() {
  override fun convertToPublic(coreObject: CoreDomain?): Domain? {
    var publicObject: Domain? = null
    when (coreObject?.objectType) {
      // The cast assumes objectType matches the concrete core class, and the !! throws if the
      // subclass factory returns null.
      CoreDomainType.CODEDVALUEDOMAIN -> publicObject =
        CodedValueDomain.Factory.convertToPublic(coreObject as CoreCodedValueDomain)!!

      CoreDomainType.INHERITEDDOMAIN -> publicObject =
        InheritedDomain.Factory.convertToPublic(coreObject as CoreInheritedDomain)!!

      CoreDomainType.RANGEDOMAIN -> publicObject =
        RangeDomain.Factory.convertToPublic(coreObject as CoreRangeDomain)!!
        /** no need for handling the UNKNOWN case, as null is returned */
        else -> {}
    }
    return publicObject
  }
}
