package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreAttachmentSyncDirection

/**
 * Indicates whether attachments will be uploaded, downloaded, or both while syncing features or records in a geodatabase
 * with the server.
 */
public sealed class AttachmentSyncDirection private  constructor(
  internal val coreAttachmentSyncDirection: CoreAttachmentSyncDirection) {
  /**
   * Indicates that the attachments must be uploaded, downloaded, or synced if the parent features are
   * uploaded, downloaded, or synced.
   */
  public object Bidirectional: AttachmentSyncDirection(CoreAttachmentSyncDirection.BIDIRECTIONAL)
  /**
   * Indicates that the attachments will not be uploaded, downloaded, or synced when the parent features
   * are uploaded, downloaded or synced.
   */
  public object None: AttachmentSyncDirection(CoreAttachmentSyncDirection.NONE)
  /**
   * Indicates that the attachments must be uploaded if the parent features are uploaded.
   */
  public object Upload: AttachmentSyncDirection(CoreAttachmentSyncDirection.UPLOAD)


  internal object Factory {
    /**
     * Maps each core value back to its singleton object, so results can be compared by identity or
     * matched in a when. A core value with no case here throws IllegalArgumentException instead of
     * falling back to a default.
     */
    fun convertToPublic(coreAttachmentSyncDirection: CoreAttachmentSyncDirection): AttachmentSyncDirection =
      when (coreAttachmentSyncDirection) {
        CoreAttachmentSyncDirection.NONE -> None
        CoreAttachmentSyncDirection.UPLOAD -> Upload
        CoreAttachmentSyncDirection.BIDIRECTIONAL -> Bidirectional
        else -> throw IllegalArgumentException("Could not convert internal CoreAttachmentSyncDirection enum value to public type.")
      }
  }
}
