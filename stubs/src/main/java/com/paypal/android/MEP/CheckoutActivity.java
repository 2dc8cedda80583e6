/*
 * Stand-in for the PayPal mobile payment library's checkout screen, which PayPal.checkout's intent
 * starts. It takes no payment: it ends at once, cancelled, as when the user backs out.
 */
package com.paypal.android.MEP;

import android.app.Activity;
import android.os.Bundle;

public class CheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
