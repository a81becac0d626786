package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * What NavArgsLazy needs to find each Args class's static fromBundle(Bundle): its parameter
 * types, and a cache of the methods already found.
 */
internal object NavArgsSupport {
    val methodCache = ConcurrentHashMap<KClass<out NavArgs>, Method>()

    val bundleArgTypes = arrayOf<Class<*>>(Bundle::class.java)
}
