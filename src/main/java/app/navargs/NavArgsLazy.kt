/*
 * Builds a NavArgs instance lazily by calling the args class's static fromBundle method through
 * reflection on the bundle from argumentProducer. The Method is cached per class in
 * NavArgsSupport.methodCache, and the built args are kept in this instance, so later reads skip
 * both the lookup and the call.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.reflect.KClass

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    /**
     * Stays null until value is first read, which is what isInitialized reports.
     */
    private var cached: Args? = null

    @Suppress("UNCHECKED_CAST")
    override val value: Args
        get() {
            val args = cached
            return if (args != null) {
                args
            } else {
                val argumentsBundle = argumentProducer()
                val method = NavArgsSupport.methodCache[navArgsClass] ?: navArgsClass.java.let { clz ->
                    // 反射查找静态方法 fromBundle 并缓存
                    val method = clz.getMethod("fromBundle", *NavArgsSupport.bundleArgTypes)
                    NavArgsSupport.methodCache[navArgsClass] = method
                    method
                }
                (method.invoke(null, argumentsBundle) as Args).also { cached = it } // 由 argumentProducer 提供的 bundle 生成参数类
            }
        }

    override fun isInitialized() = cached != null
}
