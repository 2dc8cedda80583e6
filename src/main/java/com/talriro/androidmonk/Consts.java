package com.talriro.androidmonk;

/**
 * Constants of the in-app billing client: the store's billing service it binds to, and the
 * answers a store gives about requests and purchases.
 */
public class Consts {

    /** The action of the store's billing service. */
    public static final String MARKET_BILLING_SERVICE_ACTION =
            "com.android.vending.billing.MarketBillingService.BIND";

    /** The store's package, which serves that action. */
    public static final String MARKET_PACKAGE = "com.android.vending";

    /** A store's answer to a request. */
    public enum ResponseCode {
        RESULT_USER_CANCELED
    }

    /** The state of a purchase a store reports. */
    public enum PurchaseState {
        PURCHASED,
        CANCELED,
        REFUNDED
    }
}
