package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResult
import com.sytenix.internal.jni.CoreEditResultType
import com.sytenix.internal.jni.CoreFeatureEditResult
import com.sytenix.internal.wrapping.WrappingFactory

/** Factory to correctly produce an EditResult subclass instance. No impl is exposed. */
public open class EditResultFactory : WrappingFactory<CoreEditResult, EditResult>(::EditResultImpl) {

  override fun convertToPublic(coreObject: CoreEditResult?): EditResult? {
    var publicObject: EditResult? = null
    // A null coreObject makes the safe call yield null, so null is returned.
    when (coreObject?.objectType) {
      // Plain edit results are wrapped by WrappingFactory using the EditResultImpl constructor.
      CoreEditResultType.EDITRESULT -> publicObject = super.convertToPublic(coreObject)

      CoreEditResultType.FEATUREEDITRESULT -> publicObject =
        FeatureEditResult.Factory.convertToPublic(coreObject as CoreFeatureEditResult)!!

      /** no need for handling the UNKNOWN case, as null is returned */
      else -> {}
    }
    return publicObject
  }
}
