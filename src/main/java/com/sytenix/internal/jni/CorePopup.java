/*
 * Wraps a native popup object held by handle. It can be created from a geo element and a popup
 * definition, from a geo element alone through fromGeoElement, or by adopting a handle. Accessors
 * pass mHandle to static native methods and wrap what comes back: handles become CoreElement,
 * CoreArray, CoreSymbol, CoreGeometry and other wrappers, and UTF-8 byte arrays become Strings.
 * evaluateExpressionsAsync returns a CoreTask rather than results, and getEvaluatedElements is a
 * separate call. close, dispose and the finalizer all reach disposeInner, which destroys the
 * native popup once and zeroes mHandle.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopup implements Closeable {

    static {
        // Runs when the class is initialized, so environment setup precedes every native call made
        // through this class.
        ArcGISEnvironment.initialize();
    }

    /**
     * Native popup address; 0 when unset or after disposal.
     */
    protected long mHandle;
    protected long mWeakGlobalReferenceHelper;
    /**
     * One-shot flag, so the native popup is destroyed only once even if several disposal paths
     * run.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    public CorePopup()
    {

    }

    /**
     * Yields null for handle 0; otherwise the new wrapper owns the handle and frees it when
     * disposed.
     */
    public static CorePopup createCorePopupFromHandle(long handle) {
        CorePopup value = null;

        if (handle != 0) {
            value = new CorePopup();

            if (value.mHandle != 0) nativeDestroy(value.mHandle);

            value.mHandle = handle;
        }

        return value;
    }

    private void disposeInner() {
        // Only the first caller wins compareAndSet; repeat dispose or close calls have no effect.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) nativeDestroy(getHandle());

            mHandle = 0;
        }
    }

    /**
     * A null element is sent as handle 0; if native code returns 0, the result is null.
     */
    public static CorePopup fromGeoElement(CoreElement geoElement) {
        return createCorePopupFromHandle(nativeFromGeoElement((geoElement != null) ? geoElement.getHandle() : 0));
    }

    /**
     * Static conversion that needs no popup instance; a null dateFormat throws
     * NullPointerException at getValue.
     */
    public static CoreDateTimeFormat toDateTimeFormat(CorePopupDateFormat dateFormat) {
        return CoreDateTimeFormat.fromValue(nativeToDateTimeFormat(dateFormat.getValue()));
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        disposeInner();
    }

    /**
     * Returns a task wrapper at once instead of the evaluated values; a zero task handle gives
     * null.
     */
    public CoreTask evaluateExpressionsAsync() {
        return CoreTask.createCoreTaskFromHandle(nativeEvaluateExpressionsAsync(getHandle()));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        try {
            disposeInner();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopup.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreArray getEvaluatedElements() {
        return CoreArray.createFromHandle(nativeGetEvaluatedElements(getHandle()));
    }

    /**
     * A null field is sent as handle 0.
     */
    public CoreElement getFieldValue(CorePopupField field) {
        return CoreElement.createCoreElementFromHandle(nativeGetFieldValue(getHandle(), (field != null) ? field.getHandle() : 0));
    }

    /**
     * The element string goes to native code as a Java String; a null popupElement becomes handle
     * 0.
     */
    public CoreElement getFieldValueFromStringAndPopupElement(String element, CorePopupElement popupElement) {
        return CoreElement.createCoreElementFromHandle(nativeGetFieldValueFromStringAndPopupElement(getHandle(), element, (popupElement != null) ? popupElement.getHandle() : 0));
    }

    /**
     * Returns the native UTF-8 bytes decoded as a String, or null when native code returns null; a
     * null field is sent as 0.
     */
    public String getFormattedValue(CorePopupField field) {
        byte[] utf8_data = nativeGetFormattedValue(getHandle(), (field != null) ? field.getHandle() : 0);
        String value = null;
        if (utf8_data != null) {
            value = new String(utf8_data, java.nio.charset.StandardCharsets.UTF_8);
        }

        return value;
    }

    public CoreElement getGeoElement() {
        return CoreElement.createCoreElementFromHandle(nativeGetGeoElement(getHandle()));
    }

    public long getHandle() {
        return mHandle;
    }

    public CorePopupDefinition getPopupDefinition() {
        return CorePopupDefinition.createCorePopupDefinitionFromHandle(nativeGetPopupDefinition(getHandle()));
    }

    public CoreArrayObservable getRequestables() {
        return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetRequestables(getHandle()));
    }

    public CoreSymbol getSymbol() {
        return CoreSymbol.createFromHandle(nativeGetSymbol(getHandle()));
    }

    public String getTitle() {
        byte[] utf8_data = nativeGetTitle(getHandle());
        String value = null;
        if (utf8_data != null) {
            value = new String(utf8_data, java.nio.charset.StandardCharsets.UTF_8);
        }

        return value;
    }

    public CoreGeometry getUserInput() {
        return CoreGeometry.createFromHandle(nativeGetUserInput(getHandle()));
    }

    /**
     * A null geometry is sent as handle 0.
     */
    public void setUserInput(CoreGeometry geometry) {
        nativeSetUserInput(getHandle(), (geometry != null) ? geometry.getHandle() : 0);
    }

    /**
     * Native code returns the substituted text as UTF-8 bytes; null bytes give a null result.
     */
    public String substitute(String element) {
        byte[] utf8_data = nativeSubstitute(getHandle(), element);
        String value = null;
        if (utf8_data != null) {
            value = new String(utf8_data, java.nio.charset.StandardCharsets.UTF_8);
        }

        return value;
    }

    /**
     * Either argument may be null and is then sent as handle 0; the created native popup is owned
     * by this instance.
     */
    public CorePopup(CoreElement coreElement, CorePopupDefinition coreDefinition) {
        mHandle = nativeCreateWithGeoElement((coreElement != null) ? coreElement.getHandle() : 0, (coreDefinition != null) ? coreDefinition.getHandle() : 0);
    }

    private static native long nativeCreateWithGeoElement(long coreElementHandle, long coreDefinitionHandle);

    public static native void nativeDestroy(long handle);
    
    private static native long nativeEvaluateExpressionsAsync(long handle);
    
    private static native long nativeFromGeoElement(long geoElementHandle);
    
    private static native long nativeGetEvaluatedElements(long handle);
    
    private static native long nativeGetFieldValue(long handle, long fieldHandle);

    private static native long nativeGetFieldValueFromStringAndPopupElement(long handle, String element, long popupElementHandle);

    private static native byte[] nativeGetFormattedValue(long handle, long fieldHandle);
    
    private static native long nativeGetGeoElement(long handle);

    private static native long nativeGetPopupDefinition(long handle);
    
    private static native long nativeGetRequestables(long handle);

    private static native long nativeGetSymbol(long handle);
    
    private static native byte[] nativeGetTitle(long handle);
    
    private static native long nativeGetUserInput(long handle);
    
    private static native void nativeSetUserInput(long handle, long userInputHandle);
    
    private static native byte[] nativeSubstitute(long handle, String element);
    
    private static native int nativeToDateTimeFormat(int dateFormat);
}
