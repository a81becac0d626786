package ads

import adclient.AdRequest
import adclient.InterstitialAd
import android.app.Activity
import androidx.lifecycle.MutableLiveData

/**
 * The interstitial of a screen: the loaded ad, if any, and whether one has been shown.
 */
class InterstitialAdManager(@JvmField val activity: Activity, @JvmField val adUnitId: String) {

    @JvmField
    val adRequest = AdRequest()

    @JvmField
    var interstitialAd: InterstitialAd? = null

    @JvmField
    val shownState = MutableLiveData(false)

    companion object {
        const val TAG = "InterstitialAdManager"
    }
}
