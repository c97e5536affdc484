package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLocalFeatureEditsResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides access to the [LocalFeatureEdit] objects of a local feature edits operation.
 */
public class LocalFeatureEditsResult internal constructor(internal val coreLocalFeatureEditsResult: CoreLocalFeatureEditsResult) :
  Iterable<LocalFeatureEdit> {

  /**
   * Returns an iterator over [LocalFeatureEdit] collection.
   */
  override fun iterator(): Iterator<LocalFeatureEdit> {
    // Each element from the core iterator is converted to its public LocalFeatureEdit wrapper
    // before the caller sees it.
    return coreLocalFeatureEditsResult.iterator().convertToPublic()
  }

  /**
   * Builds public results from core results through the internal constructor.
   */
  internal object Factory :
    WrappingFactory<CoreLocalFeatureEditsResult, LocalFeatureEditsResult>(::LocalFeatureEditsResult)
}
