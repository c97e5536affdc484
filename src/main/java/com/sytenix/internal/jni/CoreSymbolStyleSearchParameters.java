/*
 * Holds search criteria for a symbol style search in a native object. The criteria are vectors of
 * categories, keys, names, symbol classes and tags, each with a strict-match flag, plus an
 * emptiness test. The public constructor allocates a native object, while the handle factory
 * adopts a given handle instead. Vector getters return wrappers around native handles, and only
 * the strict-match flags have setters.
 */
package com.sytenix.internal.jni;

public class CoreSymbolStyleSearchParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreSymbolStyleSearchParameters() {
    // Every instance made with new gets its own native object here, including the one built inside
    // the handle factory.
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreSymbolStyleSearchParameters createCoreSymbolStyleSearchParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolStyleSearchParameters ret = new CoreSymbolStyleSearchParameters();
    // The no-argument constructor already allocated a native object; it is destroyed before the
    // given handle replaces it, so that object is not left without an owner.
    if (ret.mHandle != 0) nativeDestroy(ret.mHandle);
    // The wrapper now owns handle, and dispose will destroy it.
    ret.mHandle = handle;
    return ret;
  }

  public CoreVector getCategories() {
    // Returns null when native returns handle 0.
    return CoreVector.createCoreVectorFromHandle(nativeGetCategories(getHandle()));
  }
  private static native long nativeGetCategories(long handle);

  public boolean getCategoriesStrictlyMatch() {
    return nativeGetCategoriesStrictlyMatch(getHandle());
  }
  private static native boolean nativeGetCategoriesStrictlyMatch(long handle);

  public void setCategoriesStrictlyMatch(boolean value) {
    // The flag is stored natively; getCategoriesStrictlyMatch reads it back from the same handle.
    nativeSetCategoriesStrictlyMatch(getHandle(), value);
  }
  private static native void nativeSetCategoriesStrictlyMatch(long handle, boolean value);

  public boolean isEmpty() {
    // Answered natively from the current criteria; Java keeps no state of its own to check.
    return nativeIsEmpty(getHandle());
  }
  private static native boolean nativeIsEmpty(long handle);

  /**
   * Keys, names, symbol classes and tags follow the same pattern as categories: a vector getter, a
   * flag getter and a flag setter.
   */
  public CoreVector getKeys() {
    return CoreVector.createCoreVectorFromHandle(nativeGetKeys(getHandle()));
  }
  private static native long nativeGetKeys(long handle);

  public boolean getKeysStrictlyMatch() {
    return nativeGetKeysStrictlyMatch(getHandle());
  }
  private static native boolean nativeGetKeysStrictlyMatch(long handle);

  public void setKeysStrictlyMatch(boolean value) {
    nativeSetKeysStrictlyMatch(getHandle(), value);
  }
  private static native void nativeSetKeysStrictlyMatch(long handle, boolean value);

  public CoreVector getNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetNames(getHandle()));
  }
  private static native long nativeGetNames(long handle);

  public boolean getNamesStrictlyMatch() {
    return nativeGetNamesStrictlyMatch(getHandle());
  }
  private static native boolean nativeGetNamesStrictlyMatch(long handle);

  public void setNamesStrictlyMatch(boolean value) {
    nativeSetNamesStrictlyMatch(getHandle(), value);
  }
  private static native void nativeSetNamesStrictlyMatch(long handle, boolean value);

  public CoreVector getSymbolClasses() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSymbolClasses(getHandle()));
  }
  private static native long nativeGetSymbolClasses(long handle);

  public boolean getSymbolClassesStrictlyMatch() {
    return nativeGetSymbolClassesStrictlyMatch(getHandle());
  }
  private static native boolean nativeGetSymbolClassesStrictlyMatch(long handle);

  public void setSymbolClassesStrictlyMatch(boolean value) {
    nativeSetSymbolClassesStrictlyMatch(getHandle(), value);
  }
  private static native void nativeSetSymbolClassesStrictlyMatch(long handle, boolean value);

  public CoreVector getTags() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTags(getHandle()));
  }
  private static native long nativeGetTags(long handle);

  public boolean getTagsStrictlyMatch() {
    return nativeGetTagsStrictlyMatch(getHandle());
  }
  private static native boolean nativeGetTagsStrictlyMatch(long handle);

  public void setTagsStrictlyMatch(boolean value) {
    nativeSetTagsStrictlyMatch(getHandle(), value);
  }
  private static native void nativeSetTagsStrictlyMatch(long handle, boolean value);
}
