package com.sytenix.data

import com.sytenix.internal.jni.CoreEditOperation

/**
 * A kind of edit operation on a feature, table, or dataset.
 */
public sealed class EditOperation(
  internal val coreEditOperation: CoreEditOperation,
){

  /** Unknown operation. */
  public object Unknown : EditOperation(CoreEditOperation.UNKNOWN)

  /** Add operation. */
  public object Add : EditOperation(CoreEditOperation.ADD)

  /** Update operation. */
  public object Update : EditOperation(CoreEditOperation.UPDATE)

  /** Delete operation. */
  public object Delete : EditOperation(CoreEditOperation.DELETE)

  /** Returns the EnumFactory object used to convert between public and internal enum values. */
  public object Factory {

    /**
     * Converts a CoreEditOperation directly to its public counterpart.
     *
     * @param coreEditOperation to convert
     * @return the public editOperation
     */
    public fun convertToPublic(coreEditOperation: CoreEditOperation): EditOperation {
      // Each branch returns a singleton object; a core value without a branch throws
      // IllegalArgumentException instead of falling back to Unknown.
      return when (coreEditOperation) {
        // UNKNOWN converts to a public object, so the result is never null.
        CoreEditOperation.UNKNOWN -> Unknown
        CoreEditOperation.ADD -> Add
        CoreEditOperation.UPDATE -> Update
        CoreEditOperation.DELETE -> Delete
        else -> throw IllegalArgumentException("Could not convert internal CoreEditOperation enum value to public type.")
      }
    }
  }
}
