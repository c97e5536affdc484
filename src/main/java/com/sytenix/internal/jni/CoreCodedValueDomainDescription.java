/*
 * Specializes the domain-description wrapper for coded values, with a settable CoreVector of
 * values. An instance is either built from an existing handle by the factory or created natively
 * from a name, a field type and an array of coded values.
 */
package com.sytenix.internal.jni;

public class CoreCodedValueDomainDescription extends CoreDomainDescription {
  public static CoreCodedValueDomainDescription createCoreCodedValueDomainDescriptionFromHandle(long handle) {
    CoreCodedValueDomainDescription value = null;
    if (handle != 0) {
      value = new CoreCodedValueDomainDescription();
      if (value.mHandle != 0) {
        // Frees the handle through the base type's nativeDestroy.
        CoreDomainDescription.nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  private CoreCodedValueDomainDescription() {
    super();
  }

  public CoreVector getValues() {
    return CoreVector.createCoreVectorFromHandle(nativeGetValues(getHandle()));
  }

  public void setValues(CoreVector value) {
    // A null vector is sent as handle zero.
    nativeSetValues(getHandle(), (value != null) ? value.getHandle() : 0);
  }

  public CoreCodedValueDomainDescription(String name, CoreFieldType fieldType, CoreArray codedValues) {
    // fieldType must not be null, because getValue() is called on it directly; a null codedValues
    // is passed as zero.
    mHandle = nativeCreateWithNameTypeAndValues(name, fieldType.getValue(), (codedValues != null) ? codedValues.getHandle() : 0);
  }

  private static native long nativeCreateWithNameTypeAndValues(String name, int fieldType, long codedValues);

  private static native long nativeGetValues(long handle);

  private static native void nativeSetValues(long handle, long value);
}
