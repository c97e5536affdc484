package com.sytenix.exceptions

/**
 * Exception type that gets thrown when a job or task is cancelled.
 */
public class OperationCancelledException internal constructor(message: String) : Exception(message)
