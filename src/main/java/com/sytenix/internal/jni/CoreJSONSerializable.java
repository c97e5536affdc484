package com.sytenix.internal.jni;

/**
 * A core object that has a JSON form. The unknown and unsupported JSON are the parts of the
 * JSON that the core kept without understanding them.
 */
public interface CoreJSONSerializable {
  long getHandle();

  String toJSON();

  CoreDictionary getUnknownJSON();

  CoreDictionary getUnsupportedJSON();

}
