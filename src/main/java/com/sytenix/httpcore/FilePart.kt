/*
 * Holds one named file upload and its bytes. Equality and hashing compare the byte contents,
 * because a data class on its own would compare the arrays by reference.
 */
package com.sytenix.httpcore

public data class FilePart(
  val name: String,
  val contentType: String?,
  val filename: String,
  val data: ByteArray
) {
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other is FilePart -> {
        name == other.name && contentType == other.contentType && filename == other.filename &&
                data.contentEquals(other.data)
      }
      else -> false
    }
  }

  override fun hashCode(): Int {
    var hash = name.hashCode()
    hash = 31 * hash + (contentType?.hashCode() ?: 0)
    hash = 31 * hash + filename.hashCode()
    // A content-based hash keeps hashCode consistent with the contentEquals check in equals.
    hash = 31 * hash + data.contentHashCode()
    return hash
  }
}
