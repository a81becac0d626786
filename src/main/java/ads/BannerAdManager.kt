package ads

import adclient.AdRequest
import adclient.AdView
import android.app.Activity

/**
 * The banner of a screen: its view, and the request that fills it.
 */
class BannerAdManager(activity: Activity, adUnitId: String) {

    @JvmField
    val adView = AdView(activity, adUnitId)

    fun load() = adView.loadAd(AdRequest())
}
