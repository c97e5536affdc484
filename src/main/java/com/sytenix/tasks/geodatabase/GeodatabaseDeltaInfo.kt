package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGeodatabaseDeltaInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Result of a [GeodatabaseSyncTask.syncGeodatabase] job, containing the information necessary
 * to apply the server's geodatabase edits made locally within a geodatabase file.
 */
public class GeodatabaseDeltaInfo internal constructor(@JvmSynthetic internal val coreGeodatabaseDeltaInfo: CoreGeodatabaseDeltaInfo) {
  /**
   * Gets the local path with the file name of geodatabase delta file containing the
   * changes made on the server.
   */
  public val downloadDeltaPath: String?
    get() = coreGeodatabaseDeltaInfo.downloadDeltaPath

  /**
   * Gets the URL of the feature service.
   */
  public val featureServiceUrl: String
    get() = coreGeodatabaseDeltaInfo.featureServiceURL

  /**
   * Gets the local path with the file name of the geodatabase to which changes made on the server have been applied.
   */
  public val geodatabasePath: String
    get() = coreGeodatabaseDeltaInfo.geodatabasePath

  /**
   * Gets the local path with the file name of geodatabase delta file containing the changes sent to the server.
   */
  public val uploadDeltaPath: String?
    get() = coreGeodatabaseDeltaInfo.uploadDeltaPath

  /**
   * Properties hold no state of their own. Each getter reads the core object on every access, so
   * values reflect the core object at the time of the call.
   */
  internal object Factory : WrappingFactory<CoreGeodatabaseDeltaInfo, GeodatabaseDeltaInfo>(::GeodatabaseDeltaInfo)
}
