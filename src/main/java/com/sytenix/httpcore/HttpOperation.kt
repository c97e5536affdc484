/*
 * Lists the kinds of transfer a request can use, splitting POST into plain, raw and multipart
 * forms. toString returns each object's own name.
 */
package com.sytenix.httpcore

/** The HTTP method used by the request. */
public sealed class HttpOperation {
  object Get : HttpOperation()
  object Post : HttpOperation()
  object RawPost : HttpOperation()
  object MultipartPost : HttpOperation()
  object Head : HttpOperation()

  override fun toString(): String {
    return when (this) {
      Get -> "Get"
      Post -> "Post"
      RawPost -> "RawPost"
      MultipartPost -> "MultipartPost"
      Head -> "Head"
    }
  }
}
