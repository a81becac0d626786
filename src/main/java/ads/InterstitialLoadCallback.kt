package ads

import adclient.InterstitialAd
import adclient.InterstitialAdLoadCallback
import app.util.AppUtils

/**
 * Keeps a loaded interstitial in its manager; a failed load is reported.
 */
class InterstitialLoadCallback(private val manager: InterstitialAdManager) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        manager.interstitialAd = ad
    }

    override fun onAdFailedToLoad(code: Int, message: String) {
        manager.interstitialAd = null
        AppUtils.reportAdFailure(code, null, message)
    }
}
