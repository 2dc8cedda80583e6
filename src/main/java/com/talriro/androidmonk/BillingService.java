package com.talriro.androidmonk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The in-app billing client. It binds to the store's billing service as on a phone; the answers
 * go to the observer registered with ResponseHandler. No store's service interface (AIDL) is built
 * into this client, so no store can be asked anything through a binding: billing is always
 * reported unsupported, and no purchase is ever requested or made.
 */
public class BillingService implements ServiceConnection {

    /** A purchase request, as the observer's answers name it. None reaches a store here. */
    public static class RequestPurchase {
    }

    /** A request to restore earlier purchases, as the observer's answers name it. None is made. */
    public static class RestoreTransactions {
    }

    private Context mContext;
    private boolean mBound;

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Asks the store whether billing is supported, by binding to its billing service. If the bind
     * fails, the observer is told at once that billing is unsupported; if it succeeds, it is told
     * when the service connects. Returns whether billing is known to be supported: never here.
     */
    public boolean checkBillingSupported() {
        if (!bindToMarketBillingService()) {
            unbind();
            ResponseHandler.checkBillingSupportedResponse(false);
        }
        return false;
    }

    /**
     * Would send a purchase request for the product to the store. Billing is never supported
     * here, so nothing is sent and nothing is bought.
     */
    public void requestPurchase(String productId, String developerPayload) {
    }

    /** Ends the binding to the store's billing service, if there is one. */
    public synchronized void unbind() {
        if (mBound) {
            mBound = false;
            mContext.unbindService(this);
        }
    }

    /**
     * The store's billing service connected (under Robolectric with no binder). This client has
     * no interface to ask it through, so the binding ends and billing is reported unsupported.
     */
    public void onServiceConnected(ComponentName name, IBinder service) {
        unbind();
        ResponseHandler.checkBillingSupportedResponse(false);
    }

    /** The store's service went away; nothing was held from it. */
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Binds to the store's billing service. Like any bindService, a failed one must still be
     * unbound; a refused one (no permission) leaves nothing to unbind.
     */
    private synchronized boolean bindToMarketBillingService() {
        Intent intent = new Intent(Consts.MARKET_BILLING_SERVICE_ACTION);
        intent.setPackage(Consts.MARKET_PACKAGE);
        try {
            mBound = true;
            return mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            mBound = false;
            return false;
        }
    }
}
