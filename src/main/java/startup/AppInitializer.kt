package startup

import adclient.AdSdk
import android.content.Context

/**
 * Start-up work of the app: starts the ad SDK.
 */
object AppInitializer {

    @JvmStatic
    fun initialize(context: Context) = AdSdk.initialize(context)
}
