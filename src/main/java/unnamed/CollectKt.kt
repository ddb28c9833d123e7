/*
 * Helpers for collecting flows: drain a flow and discard its values, forward one flow into a
 * collector after an activity check, run a suspending action for each value with zero-capacity
 * buffering, and launch collection in a scope. The file-level suppression gives access to the
 * library's internal no-op collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.ensureActive
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 收集该流并丢弃所有值
 */
public suspend fun Flow<*>.collectIgnoring(): Unit = collect(NopCollector)

/**
 * 先检查当前收集器的状态，再把[flow]的全部值发射到当前收集器
 */
public suspend fun <T> FlowCollector<T>.collectInto(flow: Flow<T>) {
    // Fails fast if the collecting coroutine is no longer active, before the upstream starts.
    ensureActive()
    flow.collect(this)
}

/**
 * 对流中的每个值执行[action]，以零容量缓冲收集
 */
suspend fun <T> Flow<T>.collectTransformed(
    action: suspend (T) -> Unit
): Unit = map(action)
    .buffer(0)
    .collect()


/**
 * 在给定的[scope]中启动协程收集该流，[scope]取消时收集也随之取消
 */
fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job = scope.launch { collect() }
