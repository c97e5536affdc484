package com.sytenix.internal.jni;

public interface CoreGeoElement {
}
