package app.map

interface MapSettingsCallbacks {
    fun onStart()
    /**
     * The fragment's implementation ignores isRetry and always starts a download.
     */
    fun onRetry(isRetry: Boolean)
    fun onStop()
    fun onReset()
    fun onSettingsChanged()
    fun onDismiss()
}
