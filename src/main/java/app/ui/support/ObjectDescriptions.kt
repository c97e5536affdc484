/*
 * Formats obj as name@hash, where hash is its identity hash code in lowercase hex, zero-padded to
 * seven digits.
 */
package app.ui.support

fun describeObject(obj: Any, name: String?): String {
    // An anonymous class uses its full binary name because its simple name is empty.
    val className = name ?: if (obj::class.java.isAnonymousClass) {
        obj::class.java.name
    } else {
        obj::class.java.simpleName
    }
    val hashCode = String.format("%07x", System.identityHashCode(obj))
    return "$className@$hashCode"
}
