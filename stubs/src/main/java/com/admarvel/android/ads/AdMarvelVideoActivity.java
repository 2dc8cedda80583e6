/*
 * Stand-in for the AdMarvel SDK's activity that plays a video ad
 * (com.admarvel.android.ads.AdMarvelVideoActivity). No ad is ever shown, so it is never started.
 */
package com.admarvel.android.ads;

import android.app.Activity;

public class AdMarvelVideoActivity extends Activity {
}
