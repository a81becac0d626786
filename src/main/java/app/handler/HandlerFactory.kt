/*
 * Builds Handlers bound to a given Looper. When an asynchronous Handler is requested, it reaches
 * the platform's async creation routes through reflection and picks the route by API level.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {

    private val mainHandlerContext: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // On API 28 and up, the static createAsync(Looper) is invoked with a null receiver
            // because it is static. A null return is turned into a NullPointerException before the
            // cast.
            if (Build.VERSION.SDK_INT >= 28) {
                val mMethodCreate = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                var obj = mMethodCreate.invoke(null, looper) ?: throw NullPointerException(
                    "null cannot be cast to non-null type android.os.Handler")
                val handler = obj as Handler
                return handler
            } else {
                // Below API 28, the (Looper, Callback, boolean) constructor is looked up. If it
                // does not exist, the method falls back to an ordinary Handler.
                val callbackConstructor = try {
                    Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                } catch (ignored: NoSuchMethodException) {
                    return Handler(looper)
                }
                // The callback is null, and TRUE sets the async flag.
                return callbackConstructor.newInstance(looper, null, java.lang.Boolean.TRUE)
            }
        }
        return Handler(looper)
    }

}
