package coroutine.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class RunBlockWithContextCoroutine<R, T>(
    val capturedCompletion: Continuation<Any?>,
    val capturedContext: CoroutineContext,
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: suspend R.() -> T,
    val receiver: R
) : e7.c_2(completion, context) {
    /**
     * 0 means not started, 1 means block invoked, 2 means resumed once. A third call throws.
     */
    var label = 0

    // 状态机：首次调用时执行 block，恢复时直接返回结果
    @Suppress("UNCHECKED_CAST")
    override fun f(result: Any?): Any? {
        var value = result
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            g1.e_2.h(value)
        } else {
            // Set before invoking block, so a resume from inside block takes the second branch and
            // returns its result.
            label = 1
            g1.e_2.h(value)
            value = (block as (R, Continuation<Any?>) -> Any?).invoke(receiver, this)
        }
        return value
    }
}
