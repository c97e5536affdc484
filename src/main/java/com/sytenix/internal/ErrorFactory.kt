package com.sytenix.internal

import com.sytenix.internal.jni.CoreError

/**
 * Factory class to create public [Throwable] from message and error code fetched from the corresponding
 * [CoreError].
 */
internal object ErrorFactory {

  /**
   * Creates a public [Throwable] from an internal type for [CoreError].
   *
   * @param coreErrorHandle to the internal [CoreError]
   * @return [Throwable] suitable to be returned to public facing API
   */
  @JvmStatic
  fun createThrowableFromCoreError(coreErrorHandle: Long): Throwable =
    CoreError.createCoreErrorFromHandle(coreErrorHandle)!!.convertToPublic()
}
