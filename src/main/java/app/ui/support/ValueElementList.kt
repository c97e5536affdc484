/*
 * Append-only list of ValueElement pairs exposed as a Sequence. Iteration follows insertion order,
 * and duplicate names are kept.
 */
package app.ui.support

class ValueElementList : Sequence<ValueElement> {
    private val elements = ArrayList<ValueElement>()

    fun add(name: String, value: Any?) {
        elements.add(ValueElement(name, value))
    }

    override fun iterator(): Iterator<ValueElement> {
        return elements.iterator()
    }
}
