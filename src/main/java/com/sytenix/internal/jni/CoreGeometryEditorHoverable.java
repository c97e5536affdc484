/*
 * Marker interface with no methods; CoreGeometryEditorElement implements it.
 */
package com.sytenix.internal.jni;

public interface CoreGeometryEditorHoverable {
}
