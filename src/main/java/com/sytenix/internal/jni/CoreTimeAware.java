/*
 * Contract for native objects that take part in time filtering: they report a full extent,
 * interval and offset, and notify a listener when the extent changes.
 */
package com.sytenix.internal.jni;

public interface CoreTimeAware {
  CoreTimeExtent getFullTimeExtent();

  boolean getIsTimeFilteringEnabled();

  void setIsTimeFilteringEnabled(boolean value);

  boolean getSupportsTimeFiltering();

  CoreTimeValue getTimeInterval();

  CoreTimeValue getTimeOffset();

  void setTimeOffset(CoreTimeValue value);

  void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener);
}
