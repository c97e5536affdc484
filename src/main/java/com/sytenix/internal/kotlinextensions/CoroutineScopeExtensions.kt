package com.sytenix.internal.kotlinextensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Returns a [CoroutineScope] in which jobs are linked to a [SupervisorJob].
 *
 * The [SupervisorJob] makes it so if one if its children fail, the scope does not cancel the rest of
 * its children. By default the exception is rethrown. To instead handle the error without throwing,
 * provide [exceptionHandler].
 */
internal fun createSupervisorScope(
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        // rethrow by default
        throw exception
    },
    parent: Job? = null
): CoroutineScope =
    CoroutineScope(SupervisorJob(parent) + coroutineDispatcher + exceptionHandler)
