package com.talriro.androidmonk;

/**
 * Hands the in-app billing client's answers to the registered PurchaseObserver. The observer is
 * registered on one thread and answers come on others, hence the volatile.
 */
public class ResponseHandler {

    private static volatile PurchaseObserver smPurchaseObserver;

    private ResponseHandler() {
    }

    public static void register(PurchaseObserver observer) {
        smPurchaseObserver = observer;
    }

    /** Tells the registered observer, if any, whether billing is supported. */
    static void checkBillingSupportedResponse(boolean supported) {
        PurchaseObserver observer = smPurchaseObserver;
        if (observer != null) {
            observer.postBillingSupported(supported);
        }
    }
}
