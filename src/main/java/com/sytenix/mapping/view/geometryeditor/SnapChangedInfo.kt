package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapChangedInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class contains data for a changed snap event.
 */
public class SnapChangedInfo(
  internal val coreSnapChangedInfo: CoreSnapChangedInfo
) {

    /**
     * The state of the snapping indicator as a [SnapState].
     */
    public val state: SnapState
        get() = SnapState.Factory.convertToPublic(coreSnapChangedInfo.state)

    /**
     * Nothing is cached; `state` is converted from the core object on every read.
     */
    internal object Factory : WrappingFactory<CoreSnapChangedInfo, SnapChangedInfo>(::SnapChangedInfo)
}
