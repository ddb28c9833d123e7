/*
 * Tags a coroutine context with a numeric id and, while the coroutine runs, renames its thread to
 * show the coroutine's name and id. The name that updateThreadContext returns is handed back to
 * restoreThreadContext afterwards.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ThreadContextElement

internal class CoroutineId(
    val id: Long
) : AbstractCoroutineContextElement(CoroutineId), ThreadContextElement<String> {
    /**
     * Key for [CoroutineId] instance in the coroutine context.
     */
    companion object Key : CoroutineContext.Key<CoroutineId>

    override fun toString(): String {
        return "CoroutineId($id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hash use only id, so any two elements with the same id match.
        return other is CoroutineId && other.id == id
    }

    override fun hashCode() = id.hashCode()

    /**
     * Appends the coroutine name and id to the current thread's name
     * and returns the previous name.
     */
    override fun updateThreadContext(context: CoroutineContext): String {
        val oldName = Thread.currentThread().name
        // Falls back to "coroutine" when the context has no CoroutineName.
        val coroutineName = context[CoroutineName]?.name ?: "coroutine"
        val thread = Thread.currentThread()
        val oldState = thread.name
        // Anything from " @" onward is cut first, so nesting replaces the suffix instead of
        // stacking it: "main @io#3" with id 7 and name "db" becomes "main @db#7".
        val newName = buildString(oldState.substringBefore(" @") .length + coroutineName.length + 10) {
            append(oldState.substringBefore(" @"))
            append(" @")
            append(coroutineName)
            append('#')
            append(id)
        }
        thread.name = newName
        return oldName
    }

    /**
     * Restores the previous thread's name.
     */
    override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
        Thread.currentThread().name = oldState
    }
}
