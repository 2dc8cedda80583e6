package com.talriro.androidmonk;

/**
 * The details of a purchase: its price and the store's order id. They come with a store's
 * purchase answer; no store answers here, so they are unknown (null).
 */
public class PurchaseObject {

    public String getItemPrice() {
        return null;
    }

    public String getOrderId() {
        return null;
    }
}
