/*
 * Implements nv0 by pairing each value with its fixed index in an r41 and passing it to flow.j,
 * then yielding. The yield checks cancellation first and then re-dispatches the continuation, so
 * emissions from several producers interleave.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ValueEmitter(val flow: xd, val index: Int) : nv0<Any?> {
    override suspend fun e(value: Any?) {
        val r = r41(index, value)

        flow.j(r)

        // Yield: fail if cancelled, otherwise re-dispatch so other coroutines can run.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val context = continuation.context
            val f = context.r(aq0.W) as f61?

            if (f != null && !f.b()) {
                // An inactive job aborts the emission with the exception built by C().
                val g = (f as o61).C()
                throw g
            }

            // Without a zm0 wrapper there is nothing to re-dispatch, so the call returns at once
            // without suspending.
            val dispatched = ba2.D(continuation) as? zm0
                ?: return@suspendCoroutineUninterceptedOrReturn xa2.a
            val dispatcher = dispatched.U
            // When u refuses the plain context, dispatch uses the context extended with a dk2
            // element, and both paths set W and r first.
            if (dispatcher.u(context)) {
                dispatched.W = xa2.a
                dispatched.r = 1
                dispatcher.t(context, dispatched)
            } else {
                val yieldContext = context.p(dk2(dk2.i))
                dispatched.W = xa2.a
                dispatched.r = 1
                dispatcher.t(yieldContext, dispatched)
            }
            // The caller resumes only when the dispatched continuation runs.
            COROUTINE_SUSPENDED
        }
    }
}
