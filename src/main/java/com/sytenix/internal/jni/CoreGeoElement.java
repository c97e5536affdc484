package com.sytenix.internal.jni;

/**
 * Declares the two accessors, attributes and geometry, that implementing types provide.
 */
public interface CoreGeoElement {
  CoreDictionary getAttributes();

  CoreGeometry getGeometry();
}
