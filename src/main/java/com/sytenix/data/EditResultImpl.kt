package com.sytenix.data

import com.sytenix.internal.jni.CoreEditResult

/** Internal implementation of EditResult as the constructor is not exposed. */
internal class EditResultImpl(coreEditResult: CoreEditResult) : EditResult(coreEditResult)
