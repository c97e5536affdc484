package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBookmark
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A named viewpoint of a map or scene.
 */
public class Bookmark internal constructor(internal val coreBookmark: CoreBookmark) {

    internal object Factory : WrappingFactory<CoreBookmark, Bookmark>(::Bookmark)
}
