package unnamed

/**
 * Forwards every value to [downstream].
 * Mode 0 passes a value on only when it differs from the last one kept in [holder].
 * Mode 1 stores an exception thrown downstream in [holder] before rethrowing it.
 */
class SafeFlowCollector : ValueCollector {
  /**
   * Mode 0 reads and writes holder.value without locking, so one collector should see only
   * sequential emits.
   */
  @JvmField val mode: Int
  @JvmField val holder: ObjectHolder
  @JvmField val downstream: ValueCollector

  constructor(source: DistinctSource, holder: ObjectHolder, downstream: ValueCollector) {
    mode = 0
    this.holder = holder
    this.downstream = downstream
  }

  constructor(downstream: ValueCollector, holder: ObjectHolder) {
    mode = 1
    this.downstream = downstream
    this.holder = holder
  }

  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        val previous = holder.value
        // The NULL marker means nothing has been emitted yet
        if (previous === Symbols.NULL || previous != value) {
          // The holder is updated before forwarding, so this value is the comparison base even if
          // downstream throws.
          holder.value = value
          downstream.emit(value)
        }
      }
      else -> {
        try {
          downstream.emit(value)
        } catch (e: Throwable) {
          // Holder keeps the downstream exception, and the rethrow still ends the collection.
          holder.value = e
          throw e
        }
      }
    }
  }
}
