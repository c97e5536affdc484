package com.sytenix.internal.jni;

/**
 * Called by a core vector or observable array when an element was removed from an index. The listener owns the element.
 */
public interface CoreElementRemovedCallbackListener {
  void elementRemoved(long index, CoreElement element);

}
