/*
 * A marker type with no methods; it only lets classes share this type.
 */
package com.sytenix.internal.jni;

public interface CorePopupSource {
}
