package i.m

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.*
import kotlin.coroutines.EmptyCoroutineContext

/**
 * left holds the earlier elements, and element the one added last; fold and toString visit left
 * first.
 */
class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Equal sizes make one-way containment enough to prove both contexts hold the same
        // elements.
        if (other.size() != size()) return false

        // every element of this context must be found in the other one
        var cur1 = this
        while (true) {
            // Compares by key lookup, so element order does not matter; a reordered chain is
            // equal.
            if (other[cur1.element.key] != cur1.element) return false

            val next = cur1.left
            if (next is CombinedContext) {
                cur1 = next
                continue
            }
            val last = next as Element
            return other[last.key] == last
        }
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur1 = this
        do {
            @Suppress("UNCHECKED_CAST")
            cur1.element.get(key)?.let { return it }

            // A left that is not a CombinedContext is the last element, which ends the search.
            cur1 = cur1.left as? CombinedContext ?: return cur1.left[key]
        } while (true)
    }

    /**
     * Left is folded first, so the innermost element comes first and this element last.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // When this element holds the key, left is all that remains.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing removed: this itself comes back, not a new chain.
            newLeft === left -> this
            // A lone element stands in for a chain whose left would be empty.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    /** Number of elements in this context, at least 2. */
    fun size(): Int {
        var cur1 = this
        // Starts at 2 to count this element and the one ending the chain, so CombinedContext(CombinedContext(a, b), d) gives
        // 3.
        var size = 2
        while (true) {
            cur1 = cur1.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun hashCode(): Int {
        // A sum ignores order, matching equals, which ignores order too.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }

}
