package com.sytenix.internal.jni;

/**
 * A core object that loads resources (e.g. voice guidance) through a resource provider.
 */
public interface CoreResourceable {
  long getHandle();
}
