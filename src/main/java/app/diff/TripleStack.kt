/*
 * Keeps a flat int array as a stack of fixed-size entries. pushTriple and pushQuad append three or
 * four ints, and pop removes a single int. sort orders three-int entries in place by their first
 * value, then their second, using recursive quicksort. A push doubles the backing array once it
 * would fill it, and size counts ints, not entries.
 */
package app.diff

/**
 * Growable int stack that stores entries of three values and can sort them in place,
 * ordered by the first value and then by the second.
 */
class TripleStack(initialCapacity: Int) {
    @JvmField
    var size = 0
    @JvmField
    var data = IntArray(initialCapacity)

    fun isBefore(indexA: Int, indexB: Int): Boolean {
        val a = data
        // Equal pairs count as before. For example, (1,3) against (1,3) gives true, while (1,5)
        // against (1,3) gives false.
        return a[indexA] < a[indexB] || a[indexA] == a[indexB] && a[indexA + 1] <= a[indexB + 1]
    }

    fun valueAt(index: Int): Int {
        return data[index]
    }

    fun getSize(): Int {
        return size
    }

    fun isNotEmpty(): Boolean {
        return size != 0
    }

    fun pop(): Int {
        return data[--size]
    }

    fun pushTriple(x: Int, y: Int, size: Int) {
        var i = this.size
        var a = data
        val newSize = i + 3
        if (newSize >= a.size) {
            a = grow(a)
        }
        // The first two values are shifted by size and size itself goes third. For example,
        // pushTriple(2, 4, 3) stores 5, 7, 3.
        a[i] = x + size
        a[i + 1] = y + size
        a[i + 2] = size
        this.size = newSize
    }

    fun pushQuad(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        var i = size
        var a = data
        val newSize = i + 4
        if (newSize >= a.size) {
            a = grow(a)
        }
        a[i] = oldStart
        a[i + 1] = oldEnd
        a[i + 2] = newStart
        a[i + 3] = newEnd
        size = newSize
    }

    fun grow(stack: IntArray): IntArray {
        val result = stack.copyOf(stack.size * 2)
        data = result
        return result
    }

    fun sort() {
        val n = size
        if (n % 3 != 0) {
            error("Array size not a multiple of 3")
        }
        if (n > 3) {
            // The end argument is the start index of the last entry, so n = 9 sorts entries at
            // indices 0, 3 and 6.
            sortRange(0, n - 3, 3)
        }
    }

    // Quicksort over entries of elSize values each.
    fun sortRange(start: Int, end: Int, elSize: Int) {
        if (start < end) {
            val pivot = partition(start, end, elSize)
            sortRange(start, pivot - elSize, elSize)
            sortRange(pivot + elSize, end, elSize)
        }
    }

    fun partition(start: Int, end: Int, elSize: Int): Int {
        val pivot = end
        var j = start - elSize

        // Lomuto scheme: each entry not after the pivot is swapped into the growing front block
        // ending at j.
        for (i in start until end step elSize) {
            if (isBefore(i, pivot)) {
                j += elSize
                swapEntries(j, i)
            }
        }
        val piIndex = j + elSize
        // This places the pivot right after the front block, which is its final sorted position.
        swapEntries(piIndex, end)
        return piIndex
    }

    fun swapEntries(i: Int, j: Int) {
        data.swap(i, j)
        data.swap(i + 1, j + 1)
        data.swap(i + 2, j + 2)
    }
}

private fun IntArray.swap(i: Int, j: Int) {
    val tmp = this[i]
    this[i] = this[j]
    this[j] = tmp
}
