/*
 * Stand-in for the Fortumo SMS payment SDK's payment response (com.fortumo.android.PaymentResponse),
 * with the members the game calls. The stand-in bills nothing, so its responses carry no price,
 * credit or payment code.
 */
package com.fortumo.android;

public class PaymentResponse {

    /** The payment was billed: the status the game takes as paid. */
    public static final int BILLING_STATUS_BILLED = 2;

    /** The payment failed: nothing was billed. */
    public static final int BILLING_STATUS_FAILED = 3;

    private final int mBillingStatus;

    PaymentResponse(int billingStatus) {
        mBillingStatus = billingStatus;
    }

    public int getBillingStatus() {
        return mBillingStatus;
    }

    public String getPriceAmount() {
        return null;
    }

    public String getPriceCurrency() {
        return null;
    }

    public String getCreditAmount() {
        return null;
    }

    public String getCreditName() {
        return null;
    }

    public String getPaymentCode() {
        return null;
    }
}
