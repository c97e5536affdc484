/*
 * Empty marker interface; implementers share the type but gain no methods.
 */
package com.sytenix.internal.jni;

public interface CoreSnapSource {
}
