/*
 * Public wrapper around a core configuration object. Its constructor is private, so instances can
 * be built only through the nested Factory.
 */
package com.sytenix.location

import com.sytenix.internal.jni.CoreIndoorsLocationDataSourceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The configuration of an [IndoorsLocationDataSource].
 */
public class IndoorsLocationDataSourceConfiguration private constructor(
    internal val coreIndoorsLocationDataSourceConfiguration: CoreIndoorsLocationDataSourceConfiguration
) {
    /**
     * Nested inside the class so it can reach the private constructor through a constructor
     * reference.
     */
    internal object Factory :
        WrappingFactory<CoreIndoorsLocationDataSourceConfiguration, IndoorsLocationDataSourceConfiguration>(
            ::IndoorsLocationDataSourceConfiguration
        )
}
