/*
 * Maps a core domain description to its public coded-value or range subclass by dispatching on the
 * core type tag and delegating to that subclass's factory.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValueDomainDescription
import com.sytenix.internal.jni.CoreDomainDescription
import com.sytenix.internal.jni.CoreDomainDescriptionType
import com.sytenix.internal.jni.CoreRangeDomainDescription
import com.sytenix.internal.wrapping.ArcGISFactory

public open class DomainDescriptionFactory :
    ArcGISFactory<CoreDomainDescription, DomainDescription>() {
    override fun convertToPublic(coreObject: CoreDomainDescription?): DomainDescription? {
        // A null input makes the tag null, so it falls to the else branch and returns null, as
        // does any other tag.
        return when (coreObject?.objectType) {
            CoreDomainDescriptionType.CODEDVALUEDOMAINDESCRIPTION -> CodedValueDomainDescription.Factory.convertToPublic(
                (coreObject as CoreCodedValueDomainDescription)
            )!!

            CoreDomainDescriptionType.RANGEDOMAINDESCRIPTION -> RangeDomainDescription.Factory.convertToPublic(
                (coreObject as CoreRangeDomainDescription)
            )!!

            else -> return null
        }
    }
}
