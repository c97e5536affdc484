/*
 * Abstract base that holds a callback for filling an InspectorInfo with inspection data.
 */
package app.ui.support

abstract class InspectableWrapper(val inspectorInfo: (InspectorInfo) -> Unit)
