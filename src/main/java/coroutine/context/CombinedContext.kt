/*
 * Holds a coroutine context as a left-leaning chain in which each node pairs a left context with
 * one element, so get checks the newest element first and walks left. plus folds the added
 * context's elements into this chain through COPY, which replaces any element with the same key
 * and keeps a ContinuationInterceptor outermost. minusKey rebuilds only the nodes above the
 * removed element. equals first compares element counts, then looks up each of this chain's
 * elements by key in the other context.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(private val left: CoroutineContext, private val element: CoroutineContext.Element) :
    CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // 从当前的 CombinedContext 【-》 left】 依次查找
        // 若当前的 element 对应的 key 是需要查找的元素，则直接返回该 element
        // 否则，走到 left，若 left 不是组合集合，则再从 left 里面查找
        // 若 left 是组合集合，则继续在 left 中按同样规则查找
        var cur = this
        while (true) {
            // 当查询元素 与 当前集合元素对应key相同时，则返回当前元素
            cur.element[key]?.let { return it }
            // 若下一个不是集合，则直接在其中查找对应key的元素
            val next: CoroutineContext =cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }
    /**
     * The left side is folded first, so operation sees elements from oldest to newest; for [A, B]
     * it computes op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)
    override fun plus(context: CoroutineContext): CoroutineContext = // 复合集合 + 集合
        if (context === EmptyCoroutineContext) this else // 若是空，则直接返回当前集合
            context.fold(this, COPY) // 依次将 context 中的元素合并到当前集合
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left } // 若是该key对应的元素，则返回 left
        val newLeft = left.minusKey(key) // 从 left 中移除该 key
        return when {
            newLeft === left -> this // left 中不含该 key，原样返回
            newLeft === EmptyCoroutineContext -> element // 若之后为空，则表明删除该元素后只剩余当前元素
            else -> CombinedContext(newLeft, element) // 否则用新的 left 与当前元素重新组合
        }
    }
    /**
     * Starts at 2 for this node's element plus a non-combined left, then adds one for each further
     * CombinedContext on the left; [A, B, C] gives 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            //依次根据this的key，获取other对应的元素，判断与自身遍历到元素是否相同，若不同，直接返回false
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left 
            if (next is CombinedContext) { // 若下一个是个组合元素，则继续遍历，若不是，则判断最后一个元素
                cur = next
            } else { // left 已是单个元素，判断 other 中对应 key 的元素是否与之相同
                val last = next as CoroutineContext.Element
                return other[last.key] == last
            }
        }
    }
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
    /**
     * This is the fold step of plus: for each added element it removes any entry with that key and
     * appends the element, but an interceptor in the remainder is moved after it so it stays
     * outermost.
     */
    private object COPY : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
        override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            val minusKey = acc.minusKey(element.key) // 左侧移除对应的key元素
            return if (minusKey === EmptyCoroutineContext) element else {
                val newElement = minusKey[ContinuationInterceptor]
                if (newElement != null) { // 单独处理拦截器元素，使其保持在最后
                    val left = minusKey.minusKey(ContinuationInterceptor)
                    // E.g. acc = I (an interceptor) plus A: minusKey leaves I, removing the
                    // interceptor leaves Empty, so the result is [A, I].
                    if (left === EmptyCoroutineContext) CombinedContext(element, newElement) else
                        CombinedContext(CombinedContext(left, element), newElement)
                } else CombinedContext(minusKey, element)
            }
        }
    }
}
