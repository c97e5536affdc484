/*
 * Lets a type hand out its form definition; CoreFeatureLayer implements it.
 */
package com.sytenix.internal.jni;

public interface CoreFeatureFormSource {
  CoreFeatureFormDefinition getFeatureFormDefinition();
}
