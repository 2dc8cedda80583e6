/*
 * Stand-in for the PayPal mobile payment library's payment (com.paypal.android.MEP.PayPalPayment),
 * with the setters the game calls. The stand-in's checkout takes no payment, so nothing reads them.
 */
package com.paypal.android.MEP;

import java.math.BigDecimal;

public class PayPalPayment {

    private BigDecimal mSubtotal;
    private String mCurrencyType;
    private String mRecipient;
    private String mMerchantName;
    private String mDescription;
    private int mPaymentType;

    public void setSubtotal(BigDecimal subtotal) {
        mSubtotal = subtotal;
    }

    public void setCurrencyType(String currencyType) {
        mCurrencyType = currencyType;
    }

    public void setRecipient(String recipient) {
        mRecipient = recipient;
    }

    public void setMerchantName(String merchantName) {
        mMerchantName = merchantName;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setPaymentType(int paymentType) {
        mPaymentType = paymentType;
    }
}
