/*
 * Holds native simulation settings (start time, velocity, horizontal accuracy and vertical
 * accuracy) behind a handle and manages that handle's lifetime itself. close, dispose and the
 * finalizer all lead to one release path guarded by an atomic flag, so the native object is
 * destroyed at most once. After release the handle reads as 0. The static initializer runs
 * environment setup when the class is loaded.
 */
package com.sytenix.internal.jni;

import com.sytenix.ArcGISEnvironment;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSimulationParameters implements Closeable
{

	/**
	 * Handle 0 gives null. Otherwise the constructor's own object is destroyed and the given
	 * handle replaces it. Because the flag is still false, the wrapper now releases the adopted
	 * handle: factory(h) followed by close() destroys h, and a second close() does nothing.
	 */
	public static CoreSimulationParameters createCoreSimulationParametersFromHandle(long handle) {
		if (handle != 0) {
			CoreSimulationParameters jObj = new CoreSimulationParameters();
			if (jObj.mHandle != 0) CoreSimulationParameters.nativeDestroy(jObj.mHandle);
			jObj.mHandle = handle;
			return jObj;
		}
		return null;
	}

	// Releases the native object only once, even if called repeatedly
	private void disposeInner() {
		// compareAndSet lets only the first caller through, even across threads. mHandle is then
		// zeroed, so later getters pass 0 to native code.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			mHandle = 0;
		}
	}

	@Override
	public void close() {
		dispose();
	}

	public void dispose() {
		disposeInner();
	}

	@Override
	public void finalize() throws Throwable {
		// An exception from release is printed rather than rethrown, and super.finalize still runs
		// in the finally block.
		try {
			disposeInner();
		}
		catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSimulationParameters.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			super.finalize();
		}
	}

	public long getHandle() {
		return mHandle;
	}

	public double getHorizontalAccuracy() {
		return nativeGetHorizontalAccuracy(getHandle());
	}

	public CoreDateTime getStartTime() {
		// The start time handle is wrapped through the date-time factory.
		return CoreDateTime.createCoreDateTimeFromHandle(nativeGetStartTime(getHandle()));
	}

	public double getVelocity() {
		return nativeGetVelocity(getHandle());
	}

	public double getVerticalAccuracy() {
		return nativeGetVerticalAccuracy(getHandle());
	}

	public void setHorizontalAccuracy(double value) {
		nativeSetHorizontalAccuracy(getHandle(), value);
	}

	public void setStartTime(CoreDateTime value) {
		nativeSetStartTime(getHandle(), (value != null ? value.getHandle() : 0));
	}

	public void setVelocity(double value) {
		nativeSetVelocity(getHandle(), value);
	}

	public void setVerticalAccuracy(double value) {
		nativeSetVerticalAccuracy(getHandle(), value);
	}

	public CoreSimulationParameters() {
		mHandle = nativeCreate();
	}

	public CoreSimulationParameters(CoreDateTime startTime, double velocity, double horizontalAccuracy, double verticalAccuracy) {
		// A null start time is sent as handle 0. The three doubles are passed unchecked.
		mHandle = nativeCreateWithArguments((startTime != null ? startTime.getHandle() : 0), velocity, horizontalAccuracy, verticalAccuracy);
	}

	protected long mHandle;
	/**
	 * Starts false and is set to true only once, by disposeInner.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long mWeakGlobalReferenceHelper;
	private static native double nativeGetHorizontalAccuracy(long mHandle);
	private static native long nativeGetStartTime(long mHandle);
	private static native double nativeGetVelocity(long mHandle);
	private static native double nativeGetVerticalAccuracy(long mHandle);
	private static native void nativeSetHorizontalAccuracy(long mHandle, double value);
	private static native void nativeSetStartTime(long mHandle, long value);
	private static native void nativeSetVelocity(long mHandle, double value);
	private static native void nativeSetVerticalAccuracy(long mHandle, double value);
	private static native long nativeCreate();
	private static native long nativeCreateWithArguments(long startTime, double velocity, double horizontalAccuracy, double verticalAccuracy);
	public static native void nativeDestroy(long mHandle);
	static {
		ArcGISEnvironment.initialize();
	}
}
