/*
 * One FlowCollector whose emit behaviour is chosen by kind: 0, 1, or any other value. For each
 * kind, target and payload are cast to different types, so a mismatched pairing throws
 * ClassCastException on the first emit. Other kinds pass the value as a ConstraintsState, with
 * payload as the WorkSpec, to a listener.
 */
package unnamed

import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.flow.FlowCollector

class WorkSpecFlowCollector(private val kind: Int, private val target: Any?, private val payload: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Runs the action for each value, then passes the value on
                val downstream = target as FlowCollector<Any?>
                (payload as ra2).f(value)
                // The payload's action runs before the value moves downstream.
                downstream.emit(value)
            }
            1 -> {
                // Emits the names that match the changed set, if any
                val downstream = target as FlowCollector<Any?>
                val changed = value as Set<String>
                // The result is a set, so a name that matches several changed entries is added
                // once. For example, payload ["a","b"] with changed {"x","y"}, where j22.B is true
                // for ("a","x") and ("a","y"), gives {"a"}.
                val matches = buildSet {
                    for (name in payload as Array<String>) {
                        for (other in changed) {
                            if (j22.B(name, other)) {
                                add(name)
                            }
                        }
                    }
                }
                // When nothing matches, nothing is emitted downstream.
                if (matches.isNotEmpty()) {
                    downstream.emit(matches)
                }
            }
            else -> {
                (target as OnConstraintsStateChangedListener).onConstraintsStateChanged(payload as WorkSpec, value as ConstraintsState)
            }
        }
    }
}
