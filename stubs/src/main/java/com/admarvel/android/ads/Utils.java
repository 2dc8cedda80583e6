/*
 * Stand-in for the AdMarvel SDK's Utils (com.admarvel.android.ads.Utils), of which the game uses
 * only the reason an ad request failed.
 */
package com.admarvel.android.ads;

public class Utils {

    /** Why an ad request failed: here always because no ad is served. */
    public enum ErrorReason {
        NO_AD_FOUND
    }
}
