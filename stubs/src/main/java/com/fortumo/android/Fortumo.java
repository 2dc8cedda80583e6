/*
 * Stand-in for the Fortumo SMS payment SDK's entry point (com.fortumo.android.Fortumo), with the
 * members the game calls and the one its payment activity (FortumoPaymentManager) calls. No
 * payment SMS is ever sent, so no payment is ever billed: every payment's response reports it
 * failed. Plain Java, safe from any thread (the game asks for responses in a background task).
 */
package com.fortumo.android;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public class Fortumo {

    private static final AtomicLong smNextMessageId = new AtomicLong(1);

    private Fortumo() {
    }

    /**
     * Starts a payment and returns the id of its payment message, by which its response is asked
     * for. No message can be sent here, so the payment fails.
     */
    public static long requestPayment(Context context) {
        return smNextMessageId.getAndIncrement();
    }

    /** The response to the payment whose message has the given id: failed, as every one here. */
    public static PaymentResponse getPaymentResponse(Context context, long messageId) {
        return new PaymentResponse(PaymentResponse.BILLING_STATUS_FAILED);
    }
}
