/*
 * Copies a collection's elements into an array by walking its iterator rather than trusting size.
 * If the iterator yields fewer elements, the result is trimmed, and if it yields more, the array
 * grows and the copy continues.
 */
package collections

/**
 * Because it has zero length it can never be written to, so sharing it across calls does no harm.
 */
private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size: Int = this.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val i0 = this.iterator()
    if (!i0.hasNext()) {
        return EMPTY_ARRAY
    }
    var result = arrayOfNulls<Any>(size)
    var index = 0
    var i = i0
    while (true) {
        result[index++] = i.next()
        if (index >= result.size) {
            if (!i.hasNext()) {
                return result
            }
            // Grows by about half, e.g. index 10 gives (31 ushr 1) = 15.
            var newSize = (index * 3 + 1).ushr(1)
            // For large index the product wraps around. For example, index 1,500,000,000 gives
            // 102,516,352, which is not larger, so the size is clamped instead.
            if (newSize <= index) {
                // overflow
                newSize = Int.MAX_VALUE - 2
                if (index >= newSize) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!i.hasNext()) {
            return result.copyOf(index)
        }
    }
}

public fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    return toArrayInto(this, array)
}

@Suppress("UNCHECKED_CAST")
private fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size: Int = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val i0 = collection.iterator()
    if (!i0.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    // Reuses the caller's array when it is large enough. Otherwise it allocates one of the same
    // runtime component type.
    var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    var i = i0
    while (true) {
        result[index++] = i.next()
        if (index >= result.size) {
            if (!i.hasNext()) {
                return result
            }
            var newSize = (index * 3 + 1).ushr(1)
            if (newSize <= index) {
                // overflow
                newSize = Int.MAX_VALUE - 2
                if (index >= newSize) throw OutOfMemoryError()
            }
            result = result.copyOf(newSize)
        } else if (!i.hasNext()) {
            // When the caller's array is longer than the element count, the slot right after the
            // last element is set to null. For example, an array of 5 with 3 elements gets null at
            // index 3, and index 4 is left as it was.
            if (result === array) {
                array[index] = null
                return array
            }
            return result.copyOf(index)
        }
    }
}
