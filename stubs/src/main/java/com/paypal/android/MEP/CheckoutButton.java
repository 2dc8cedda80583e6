/*
 * Stand-in for the PayPal mobile payment library's checkout button
 * (com.paypal.android.MEP.CheckoutButton): a plain button with the word PayPal.
 */
package com.paypal.android.MEP;

import android.content.Context;
import android.widget.Button;

public class CheckoutButton extends Button {

    public CheckoutButton(Context context) {
        super(context);
        setText("PayPal");
    }
}
