/*
 * Collects seven flows through combine, which waits until each has emitted. On every later
 * emission it hands the latest values, by position, to the transform and emits its result.
 */
package app.flowstate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

private class CombinedFlow<T1, T2, T3, T4, T5, T6, T7, E8>(
  private vararg val flows: Flow<Any?>,
  private val transform: suspend (t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6, t7: T7) -> E8
) : Flow<E8> {

  /**
   * Generic casts are erased and unchecked, so a wrongly typed value fails only where it is later
   * used.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<E8>) {
    combine(flows = flows) {
      transform(
        it[0] as T1,
        it[1] as T2,
        it[2] as T3,
        it[3] as T4,
        it[4] as T5,
        it[5] as T6,
        it[6] as T7,
      )
    }.collect(collector)
  }
}
