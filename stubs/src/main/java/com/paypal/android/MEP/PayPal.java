/*
 * Stand-in for the PayPal mobile payment library's entry point (com.paypal.android.MEP.PayPal),
 * with the members the game calls. It takes no payment: its checkout is CheckoutActivity, which
 * ends cancelled at once. Initialising touches no view or handler, so it may run on any thread
 * (the game initialises it in a background thread).
 */
package com.paypal.android.MEP;

import android.content.Context;
import android.content.Intent;

public class PayPal {

    /** Set by initWithAppID on a background thread, read on the main thread. */
    private static volatile PayPal smInstance;

    private PayPal() {
    }

    /** The library as initialised by initWithAppID, or null before. */
    public static PayPal getInstance() {
        return smInstance;
    }

    /** Initialises the library for an application id and server; the stand-in uses neither. */
    public static PayPal initWithAppID(Context context, String appId, int server) {
        smInstance = new PayPal();
        return smInstance;
    }

    /** The checkout shows no page, so it has no language to set. */
    public void setLanguage(String language) {
    }

    /** The checkout asks for no address, so it has no shipping to turn on or off. */
    public void setShippingEnabled(boolean enabled) {
    }

    /** The button that starts a checkout; the style and type pick no look here. */
    public CheckoutButton getCheckoutButton(Context context, int style, int type) {
        return new CheckoutButton(context);
    }

    /** The intent of the checkout activity for a payment: it ends cancelled, nothing paid. */
    public Intent checkout(PayPalPayment payment, Context context) {
        return new Intent(context, CheckoutActivity.class);
    }
}
