/*
 * Stand-in for the AdMarvel SDK's ad network names (com.admarvel.android.ads.SDKAdNetwork): the
 * one network here is the stand-in itself.
 */
package com.admarvel.android.ads;

public enum SDKAdNetwork {
    ADMARVEL
}
