package com.sytenix.data

import com.sytenix.internal.convertToPublic
import com.sytenix.internal.jni.CoreEditResult
import com.sytenix.internal.jni.CoreElement

/**
 * The result of an edit operation on a feature, table, or dataset.
 */
public sealed class EditResult(
  internal val coreEditResult: CoreEditResult,
) {

  /**
   * Conversion goes through EditResultFactory, which picks the public subclass from the core
   * objectType.
   */
  public object Factory : EditResultFactory()

  /**
   * Returns true if the edit operation completed with errors.
   */
  public val completedWithErrors: Boolean
    get() = coreEditResult.completedWithErrors

  /**
   * Returns the operation done on the feature or table.
   */
  public val editOperation: EditOperation
    get() = EditOperation.Factory.convertToPublic(this.coreEditResult.editOperation)

  /**
   * Holds the converted error so later reads of error return the same instance.
   */
  private var _error: Throwable? = null

  /**
   * Returns the exception for an edit operation on the object. The exception will be null if no error occurred.
   */
  public val error: Throwable?
    get() {
      // Only a non-null conversion is kept; while the core error is null, every read queries the
      // core again.
      if (_error == null) {
        _error =
          this.coreEditResult.error?.convertToPublic()
      }
      return _error
    }

  /**
   * Returns globalID of feature or table.
   */
  public val globalId: String
    get() = this.coreEditResult.globalId

  /**
   * Returns unique object ID of feature or table.
   */
  public val objectId: Long
    get() = this.coreEditResult.objectId

  /**
   * Returns edit resulting object type.
   */
  internal val objectType: EditResultType
    get() = EditResultType.Factory.convertToPublic(this.coreEditResult.objectType)
}

/**
 * Wraps this [EditResult] in a [com.sytenix.internal.jni.CoreElement].
 */
public val EditResult.coreElementForEditResult: CoreElement
  get() = CoreElement.fromEditResult(this.coreEditResult)
