package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreJoinType

/**
 * JoinType specifies whether join operations are preformed wrt INNER or LEFT definitions.
 */
public sealed class JoinType(internal val coreJoinType: CoreJoinType) {

  /** A join where the records or features from both datasets match. */
  public object InnerJoin : JoinType(CoreJoinType.INNERJOIN)

  /**
   * A join where every record in the primary dataset is preserved.
   * Values from the joined dataset are `null` if no matching record exists.
   */
  public object LeftOuterJoin : JoinType(CoreJoinType.LEFTOUTERJOIN)

  /** A join type that is not currently supported. */
  public object Unknown : JoinType(CoreJoinType.UNKNOWN)

  internal object Factory {
    /**
     * Each core value maps to its singleton object; a core value not listed throws
     * IllegalArgumentException instead of falling back to Unknown.
     */
    fun convertToPublic(coreJoinType: CoreJoinType): JoinType = when (coreJoinType) {
      CoreJoinType.INNERJOIN -> InnerJoin
      CoreJoinType.LEFTOUTERJOIN -> LeftOuterJoin
      CoreJoinType.UNKNOWN -> Unknown
      else -> throw IllegalArgumentException("Could not convert internal CoreJoinType enum value to public type.")
    }
  }
}
