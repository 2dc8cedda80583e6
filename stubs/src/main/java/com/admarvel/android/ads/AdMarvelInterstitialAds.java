/*
 * Stand-in for the AdMarvel SDK's full-screen ads (com.admarvel.android.ads.AdMarvelInterstitialAds),
 * with the members the game calls. It serves no ads: every request is answered by
 * onFailedToReceiveInterstitialAd, so no interstitial is ever received or shown.
 */
package com.admarvel.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class AdMarvelInterstitialAds {

    /** What the game is told about its interstitial requests. */
    public interface AdMarvelInterstitialAdListener {
        void onRequestInterstitialAd();

        void onReceiveInterstitialAd(SDKAdNetwork network, String siteId, AdMarvelAd ad);

        void onFailedToReceiveInterstitialAd(SDKAdNetwork network, String siteId, int sdkVersion,
                Utils.ErrorReason errorReason);

        void onCloseInterstitialAd();
    }

    private static volatile AdMarvelInterstitialAdListener smListener;

    /** Four colours of an ad's look, which no ad here ever uses. */
    public AdMarvelInterstitialAds(Context context, int color0, int color1, int color2,
            int color3) {
    }

    public static void setListener(AdMarvelInterstitialAdListener listener) {
        smListener = listener;
    }

    /**
     * Asks for an interstitial. The answer comes later on the main thread, as an ad network's
     * would: the request, then the failure, since no ad is ever found.
     */
    public void requestNewInterstitialAd(Context context, Map<String, String> targetParams,
            String partnerId, final String siteId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                AdMarvelInterstitialAdListener listener = smListener;
                if (listener != null) {
                    listener.onRequestInterstitialAd();
                    listener.onFailedToReceiveInterstitialAd(SDKAdNetwork.ADMARVEL, siteId, 0,
                            Utils.ErrorReason.NO_AD_FOUND);
                }
            }
        });
    }

    /** Shows a received interstitial; none is ever received, so there is nothing to show. */
    public void displayInterstitial(Context context, SDKAdNetwork network, String siteId,
            AdMarvelAd ad) {
    }
}
