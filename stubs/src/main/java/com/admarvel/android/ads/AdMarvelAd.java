/*
 * Stand-in for the AdMarvel SDK's received interstitial (com.admarvel.android.ads.AdMarvelAd).
 * No interstitial is ever received, so none is ever made.
 */
package com.admarvel.android.ads;

public class AdMarvelAd {
}
