package com.sytenix.internal.jni;

/**
 * Declares no methods, so implementing it only marks a type.
 */
public interface CoreFeatureSet {
}
