/*
 * Holds a global inspection flag and a shared action that accepts an InspectorInfo and leaves it
 * unchanged.
 */
package app.ui.support

object InspectorSettings {
    var enabled: Boolean = false

    /**
     * Each read returns the same singleton instance.
     */
    val noOpInfoAction: (InspectorInfo) -> Unit
        get() = NoOpInspectorAction.instance

    private class NoOpInspectorAction : (InspectorInfo) -> Unit {
        companion object {
            val instance = NoOpInspectorAction()
        }

        override fun invoke(info: InspectorInfo) {
            apply(info)
        }

        private fun apply(info: InspectorInfo) {}
    }
}
