/*
 * Immutable name and value pair with data-class equality, stored in an InspectorInfo's property
 * list.
 */
package app.ui.support

data class ValueElement(val name: String, val value: Any?)
