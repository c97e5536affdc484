/*
 * Turns a core contingent value into its public wrapper by reading the core object's type tag,
 * casting it to the matching core subclass and handing it to that subclass's own factory; a null
 * input or an unmatched tag yields null.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreContingentAnyValue
import com.sytenix.internal.jni.CoreContingentCodedValue
import com.sytenix.internal.jni.CoreContingentNullValue
import com.sytenix.internal.jni.CoreContingentRangeValue
import com.sytenix.internal.jni.CoreContingentValue
import com.sytenix.internal.jni.CoreContingentValueType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class ContingentValueFactory : ArcGISFactory<CoreContingentValue, ContingentValue>() {

    public override fun convertToPublic(coreObject: CoreContingentValue?): ContingentValue? =
        when (coreObject?.objectType) {
            // Each cast relies on the tag agreeing with the object's core class, and !! makes a
            // null from the subtype factory throw instead of passing it on.
            CoreContingentValueType.CONTINGENTANYVALUE -> ContingentAnyValue.Factory.convertToPublic(coreObject as CoreContingentAnyValue)!!
            CoreContingentValueType.CONTINGENTCODEDVALUE -> ContingentCodedValue.Factory.convertToPublic(coreObject as CoreContingentCodedValue)!!
            CoreContingentValueType.CONTINGENTNULLVALUE -> ContingentNullValue.Factory.convertToPublic(coreObject as CoreContingentNullValue)!!
            CoreContingentValueType.CONTINGENTRANGEVALUE -> ContingentRangeValue.Factory.convertToPublic(coreObject as CoreContingentRangeValue)!!
            else -> null
        }
}
