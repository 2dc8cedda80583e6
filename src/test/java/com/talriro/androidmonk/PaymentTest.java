/*
 * Tests the store billing client and the Fortumo payment activity on Robolectric, where no real
 * store or payment service exists. Before each test a fresh midlet activity is built, a recording
 * observer is registered with ResponseHandler, and a new BillingService is given the activity to
 * work from. Billing answers are posted to the main looper, so each billing test idles that looper
 * before reading the observer. The Fortumo test builds its activity on its own and reads the
 * result it set while being created.
 */
package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(MidpTestRunner.class)
public class PaymentTest {

    private Activity mActivity;
    private BillingObserver mObserver;
    private BillingService mBillingService;

    @Before
    public void startBillingClient() {
        mActivity = Robolectric.buildActivity(TestMidlet.class).setup().get();
        mObserver = new BillingObserver(mActivity, new Handler(Looper.getMainLooper()));
        // Registered before any billing call, so that the answer posted later on the main looper
        // reaches mSupported.
        ResponseHandler.register(mObserver);
        mBillingService = new BillingService();
        mBillingService.setContext(mActivity);
    }

    /** A refused bind to the store's billing service: billing is unsupported, and so told. */
    @Test
    public void billingIsUnsupportedWhenNoStoreServiceBinds() {
        // Declaring the action unbindable makes the bind fail, so checkBillingSupported returns
        // false at once.
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable(Consts.MARKET_BILLING_SERVICE_ACTION);
        assertFalse(mBillingService.checkBillingSupported());
        // Runs the posted answer; without this idle, mSupported would still be null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, mObserver.mSupported);
    }

    /**
     * Robolectric's bind connects with no service behind it: billing is unsupported, so told, and
     * the binding is released.
     */
    @Test
    public void billingIsUnsupportedWhenTheBindConnectsNoStore() {
        // With no unbindable action declared, the bind succeeds, yet the check still returns
        // false.
        assertFalse(mBillingService.checkBillingSupported());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, mObserver.mSupported);
        // The service is its own ServiceConnection, so finding it among the unbound connections
        // shows the binding was released.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections()
                .contains(mBillingService));
    }

    /** A Fortumo payment ends unpaid (failed, never billed), with its message id for DCMonk. */
    @Test
    public void fortumoPaymentEndsUnpaidWithItsMessageId() {
        FortumoPaymentManager manager =
                Robolectric.buildActivity(FortumoPaymentManager.class).create().get();
        ShadowActivity shadow = shadowOf(manager);
        assertTrue(manager.isFinishing());
        assertEquals(FortumoPaymentManager.RESULT_PAYMENT_FAILED, shadow.getResultCode());
        // 0 is only the fallback for a missing extra, so a nonzero value shows the message id was
        // set.
        assertNotEquals(0L, shadow.getResultIntent()
                .getLongExtra(FortumoPaymentManager.EXTRA_MESSAGE_ID, 0));
    }

    /** Records the billing client's answer. */
    private static class BillingObserver extends PurchaseObserver {
        /**
         * A Boolean, not a boolean, so that null means no answer has arrived yet.
         */
        Boolean mSupported;

        BillingObserver(Context activity, Handler handler) {
            super(activity, handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
            mSupported = supported;
        }

        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                int quantity, long purchaseTime, String developerPayload) {
        }

        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
                Consts.ResponseCode responseCode) {
        }

        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                Consts.ResponseCode responseCode) {
        }
    }
}
