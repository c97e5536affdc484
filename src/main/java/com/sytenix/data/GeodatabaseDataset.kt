package com.sytenix.data

import com.sytenix.internal.jni.CoreGeodatabaseDataset

/**
 * A dataset stored in a geodatabase, such as a transportation network.
 */
public interface GeodatabaseDataset

internal class GeodatabaseDatasetImpl(internal val coreGeodatabaseDataset: CoreGeodatabaseDataset) : GeodatabaseDataset
