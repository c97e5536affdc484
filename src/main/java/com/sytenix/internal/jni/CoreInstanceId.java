package com.sytenix.internal.jni;

/**
 * A wrapper whose core object has an identity: two wrappers of the same core instance answer the
 * same instance id. The wrapper caches of the Kotlin layer key their public objects by it.
 */
public interface CoreInstanceId {
  long getInstanceId();
}
