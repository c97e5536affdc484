/*
 * Mutable holder for an inspected element's name, its value and a list of named properties.
 */
package app.ui.support

class InspectorInfo {
    var name: String? = null
    var value: Any? = null
    val properties = ValueElementList()
}
