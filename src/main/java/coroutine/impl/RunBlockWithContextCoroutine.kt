/*
 * Runs a suspend receiver block inside a ContinuationImpl that carries an explicit context. The
 * first invokeSuspend call starts the block, and a resume after suspension returns the delivered
 * value. label moves from 0 to 1 to 2, and a third call throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.throwOnFailure
import kotlin.coroutines.CoroutineContext

class RunBlockWithContextCoroutine<R, T>(
    val capturedCompletion: Continuation<Any?>,
    val capturedContext: CoroutineContext,
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend R.() -> T,
    val receiver: R
) : ContinuationImpl(completion, context) {
    var label = 0

    // 状态机：首次调用时执行 block，恢复时直接返回结果
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var value: Any? = result.getOrNull()
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            result.throwOnFailure()
        } else {
            label = 1
            result.throwOnFailure()
            // A suspend lambda with a receiver can be called as a plain function of receiver and
            // continuation; passing this makes the resume come back here.
            value = (block as (R, Continuation<Any?>) -> Any?).invoke(receiver, this)
        }
        return value
    }
}
