package com.sytenix.portal

import kotlinx.coroutines.CoroutineScope

/** Loads the portal when run in a coroutine scope. */
internal class PortalLoadAction(private val portal: Portal) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is ignored, and load() suspends in the caller's coroutine.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        portal.load()
    }
}
