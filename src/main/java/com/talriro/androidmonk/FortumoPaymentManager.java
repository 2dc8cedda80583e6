package com.talriro.androidmonk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fortumo.android.Fortumo;
import com.fortumo.android.PaymentResponse;

/**
 * The activity that runs a Fortumo (SMS) payment, started by DCMonk.PaymentSplit for result. It
 * starts the payment, reads its response and finishes with the result code DCMonk.onActivityResult
 * reads, the payment's message id in the extra EXTRA_MESSAGE_ID. DCMonk also reads 11 (cancelled
 * by the user), which comes from no response: this activity shows no payment screen to cancel.
 */
public class FortumoPaymentManager extends Activity {

    /** The long extra holding the payment's message id. */
    public static final String EXTRA_MESSAGE_ID =
            "com.talriro.androidmonk.FortumoPaymentManager.messageId";

    /** The payment failed: nothing was billed. */
    public static final int RESULT_PAYMENT_FAILED = 22;

    /** The payment is neither billed nor failed yet; ask for its response later by message id. */
    public static final int RESULT_PAYMENT_PENDING = 33;

    /** The payment was billed. */
    public static final int RESULT_PAYMENT_BILLED = 44;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long messageId = Fortumo.requestPayment(this);
        PaymentResponse response = Fortumo.getPaymentResponse(this, messageId);
        int result;
        if (response.getBillingStatus() == PaymentResponse.BILLING_STATUS_BILLED) {
            result = RESULT_PAYMENT_BILLED;
        } else if (response.getBillingStatus() == PaymentResponse.BILLING_STATUS_FAILED) {
            result = RESULT_PAYMENT_FAILED;
        } else {
            result = RESULT_PAYMENT_PENDING;
        }
        setResult(result, new Intent().putExtra(EXTRA_MESSAGE_ID, messageId));
        finish();
    }
}
