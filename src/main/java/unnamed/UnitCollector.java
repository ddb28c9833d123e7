/*
 * Shared collector that ignores every emitted value and returns Unit at once without suspending,
 * so collecting with it only drives a flow to completion.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UnitCollector implements FlowCollector<Object> {
  public static final UnitCollector INSTANCE = new UnitCollector();

  @Override
  public Object emit(Object obj, Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }
}
