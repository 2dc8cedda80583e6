package com.talriro.androidmonk;

import android.content.Context;
import android.os.Handler;

/**
 * What the game is told by the in-app billing client. Register one with ResponseHandler; each
 * answer runs on the thread of the handler it was made with.
 */
public abstract class PurchaseObserver {

    private final Handler mHandler;

    /**
     * @param activity the activity a purchase would start from; none starts while billing is
     *                 unsupported
     * @param handler  the handler the answers run on
     */
    public PurchaseObserver(Context activity, Handler handler) {
        mHandler = handler;
    }

    /** Whether the store supports in-app billing. */
    public abstract void onBillingSupported(boolean supported);

    /** A purchase changed state (bought, cancelled, refunded). */
    public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
            int quantity, long purchaseTime, String developerPayload);

    /** The store's answer to a purchase request. */
    public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode);

    /** The store's answer to a request to restore earlier purchases. */
    public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
            Consts.ResponseCode responseCode);

    /** Runs onBillingSupported on this observer's handler. */
    void postBillingSupported(final boolean supported) {
        mHandler.post(new Runnable() {
            public void run() {
                onBillingSupported(supported);
            }
        });
    }
}
