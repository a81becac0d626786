/*
 * Stand-in for the ad SDK the app was built with (an ad service, not rebuilt): a plain
 * replacement with just the members the app calls. No ad is ever fetched. See README.md.
 */
package adclient;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The banner view: a plain placeholder with the word "Ad", shown once a request is loaded.
 */
public final class AdView extends TextView {
    public final String adUnitId;

    public AdView(Context context, String adUnitId) {
        super(context);
        this.adUnitId = adUnitId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFE082"));
        setTextColor(Color.parseColor("#212121"));
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        setVisibility(View.GONE);
    }

    public void loadAd(AdRequest request) {
        setVisibility(View.VISIBLE);
    }

    public void destroy() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
