package unnamed

internal class UndispatchedCollector<T> (
    collector: ContinuationWrapper<T>,
    private val context: ContextNode
) : ContinuationWrapper<T> {
    /**
     * Captured once at construction and reused for every emit.
     */
    private val contextState = context.threadContextElements()

    private val collectBlock: suspend (T) -> Unit = {
        collector.emit(it)
    }

    override suspend fun emit(value: T) {
        // Every value goes through collectBlock with the stored context and state.
        invokeSuspendBlock(context, value, contextState, collectBlock)
    }
}
