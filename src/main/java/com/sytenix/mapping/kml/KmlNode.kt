package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLNode

/**
 * A node of a KML document tree.
 */
public sealed class KmlNode(internal val coreKmlNode: CoreKMLNode)
