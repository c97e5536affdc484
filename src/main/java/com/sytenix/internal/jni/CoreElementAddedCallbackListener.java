package com.sytenix.internal.jni;

/**
 * Called by a core vector or observable array when an element was added at an index. The listener owns the element.
 */
public interface CoreElementAddedCallbackListener {
  void elementAdded(long index, CoreElement element);

}
