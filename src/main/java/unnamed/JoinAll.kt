/*
 * Waits on each given job in turn until all have finished.
 */
package unnamed

import kotlinx.coroutines.Job

suspend fun joinAll(vararg handles: Job) {
    handles.forEach { it.join() }
}
