/*
 * Wraps a native web tiled layer built from a URI template, optionally with sub-domains, tile info
 * and a full extent. Each constructor runs the superclass constructor first and then stores the
 * handle returned by the matching native create call. Null arguments are passed as a zero handle.
 * Getters read the sub-domains and the template back from native code.
 */
package com.sytenix.internal.jni;

public class CoreWebTiledLayer extends CoreServiceImageTiledLayer {

	
	public CoreWebTiledLayer() {
		super();
		
	}

	public static CoreWebTiledLayer createCoreWebTiledLayerFromHandle(long handle) {
		CoreWebTiledLayer returnObj = null;
		if (handle != 0) {
			returnObj = new CoreWebTiledLayer();
            // If the superclass constructor left a native object, it is released through
            // CoreLayer's destroy before the given handle is adopted, so it does not leak.
            if (returnObj.mHandle != 0) {
            	CoreLayer.nativeDestroy(returnObj.mHandle);
            }
            returnObj.mHandle = handle;
		}
		return returnObj;
	}

	

	public CoreArray getSubDomains() {
		return CoreArray.createFromHandle(nativeGetSubDomains(getHandle()));
	}

	public String getTemplateURI() {
		String returnObj = null;
		byte[] rawObj = nativeGetTemplateURI(getHandle());
		if (rawObj != null)
		{
			returnObj = new String(rawObj, java.nio.charset.StandardCharsets.UTF_8);
		}
		return returnObj;
	}


	public CoreWebTiledLayer(String templateURI, CoreVector subDomains) {
		super();
		// A null sub-domain vector is sent as handle zero, and native code decides how zero is
		// treated.
		mHandle = nativeCreateWithSubDomains(templateURI,subDomains != null ? subDomains.getHandle() : 0);
	}

	public CoreWebTiledLayer(String templateURI, CoreTileInfo tileInfo, CoreEnvelope fullExtent) {
		super();
		mHandle = nativeCreateWithTileInfo(templateURI,tileInfo != null ? tileInfo.getHandle() : 0,fullExtent != null ? fullExtent.getHandle() : 0);
	}

	public CoreWebTiledLayer(String templateURI, CoreVector subDomains, CoreTileInfo tileInfo, CoreEnvelope fullExtent) {
		super();
		mHandle = nativeCreateWithTileInfoAndSubDomains(templateURI,subDomains != null ? subDomains.getHandle() : 0,tileInfo != null ? tileInfo.getHandle() : 0,fullExtent != null ? fullExtent.getHandle() : 0);
	}

	public CoreWebTiledLayer(String templateURI) {
		super();
		mHandle = nativeCreateWithURI(templateURI);
	}

	private static native long nativeCreateWithSubDomains(String templateURI, long subDomains);
	private static native long nativeCreateWithTileInfo(String templateURI, long tileInfo, long fullExtent);
	private static native long nativeCreateWithTileInfoAndSubDomains(String templateURI, long subDomains, long tileInfo, long fullExtent);
	private static native long nativeCreateWithURI(String templateURI);
	private static native long nativeGetSubDomains(long mHandle);
	private static native byte[] nativeGetTemplateURI(long mHandle);

}
