package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreSnapSource

/**
 * Default implementation of [SnapSource].
 * */
public class SnapSourceImpl(
    internal val coreSnapSource : CoreSnapSource
) : SnapSource
