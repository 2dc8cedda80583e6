package com.talriro.androidmonk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Opens the payment screen for a product when the game's no-ads or buy button is pressed: the
 * product goes to DCMonk's payment handler, which builds the screen.
 */
public class FortuneShopPaymentListener {

    private static final FortuneShopPaymentListener smInstance = new FortuneShopPaymentListener();

    private FortuneShopPaymentListener() {
    }

    public static FortuneShopPaymentListener getInstance() {
        return smInstance;
    }

    /**
     * Shows the payment screen for a product: 0 is "no ads", 1 to 3 the locked mode of that
     * number (wind, fire, earth).
     */
    public void displayPaymentScreen(int product) {
        Handler handler = DCMonk.getHandler();
        Message message = handler.obtainMessage();
        Bundle data = new Bundle();
        data.putInt("ProductToBuyId", product);
        message.setData(data);
        handler.sendMessage(message);
    }
}
