/*
 * Stand-in for the AdMarvel SDK's activity that shows an interstitial
 * (com.admarvel.android.ads.AdMarvelActivity). No ad is ever shown, so it is never started.
 */
package com.admarvel.android.ads;

import android.app.Activity;

public class AdMarvelActivity extends Activity {
}
