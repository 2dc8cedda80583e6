package com.talriro.androidmonk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admarvel.android.ads.AdMarvelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Purchases, ads and links as the user meets them: the payment screen from the no-ads and buy
 * buttons (every payment ends unpaid), the ad banner, the pending Fortumo check, get-the-game and
 * the browser links.
 */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommerceTest {

    /**
     * No ads from the main menu: the payment screen without a Google button; PayPal ends
     * cancelled, SMS fails, Back returns; ads stay on, and the banner is back at the top-left.
     */
    @Test
    public void noAdsPaymentEndsUnpaidAndTheBannerStays() {
        Phone phone = StartTest.mainMenu();
        openPaymentScreen(phone, Game.mainMenuNoAdsX + 20, Game.mainMenuNoAdsY + 20,
                "without ads");
        assertNull(banner());

        pay(phone, "PayPal", "com.paypal.android.MEP.CheckoutActivity");
        assertFalse(DCMonk.smAndroidPleaseWaitDialog.isShowing());
        assertGameShows(phone);

        openPaymentScreen(phone, Game.mainMenuNoAdsX + 20, Game.mainMenuNoAdsY + 20,
                "without ads");
        pay(phone, "Pay by SMS (International)", FortumoPaymentManager.class.getName());
        assertEquals("Transaction Failed: Unable to process payment.", phone.dialog());
        assertGameShows(phone);

        openPaymentScreen(phone, Game.mainMenuNoAdsX + 20, Game.mainMenuNoAdsY + 20,
                "without ads");
        click(phone, "Back");
        assertGameShows(phone);
        assertFalse(Game.addsDisabled);
        assertEquals(0, Game.mCurrentState);
        AdMarvelView banner = banner();
        assertNotNull(banner);
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(0, place.leftMargin);
        assertEquals(0, place.topMargin);
        assertEquals(60, Game.addMarginOffset);
    }

    /**
     * A locked mode: its message wrapped inside the screen, the buy button shown; buying ends
     * unpaid by PayPal and by SMS, Back returns, and the mode stays locked on its lock screen.
     */
    @Test
    public void buyingALockedModeEndsUnpaidAndItStaysLocked() {
        Phone phone = StartTest.mainMenu();
        int buttonColour = phone.screen().getPixel(Game.mainMenuNoAdsX + 3,
                Game.mainMenuNoAdsY + 3);
        phone.tap(Game.mainMenuPlayX + 20, Game.mainMenuPlayY + 20);
        phone.waitMs(1500);
        while (Game.mCurrentState == 40 || Game.mCurrentState == 41) {
            phone.tap(30, 790);
            phone.waitMs(1500);
        }
        assertEquals(11, Game.mCurrentState);
        // Air, the second of the four modes listed around the screen's middle
        phone.tap(240, 381);
        phone.waitMs(1500);
        assertEquals(12, Game.mCurrentState);
        assertEquals(1, Game.mGameMode);

        // The message keeps a margin at the screen's edges; the buy button's art is there.
        Bitmap screen = phone.screen();
        int messageY = 400 + 70 + Game.mTextFont.getHeight() / 2;
        assertEquals(screen.getPixel(2, messageY - 60), screen.getPixel(2, messageY));
        assertEquals(screen.getPixel(2, messageY - 60), screen.getPixel(477, messageY));
        int buyY = 400 + Game.mBuyNowButton.getHeight() * 2 + 70;
        assertEquals(buttonColour, screen.getPixel(240 - Game.mBuyNowButton.getWidth() / 2 + 3,
                buyY + 3));

        openPaymentScreen(phone, 240, buyY + 20, "Buy Wind Relic");
        pay(phone, "PayPal", "com.paypal.android.MEP.CheckoutActivity");
        assertGameShows(phone);
        openPaymentScreen(phone, 240, buyY + 20, "Buy Wind Relic");
        pay(phone, "Pay by SMS (International)", FortumoPaymentManager.class.getName());
        assertGameShows(phone);
        openPaymentScreen(phone, 240, buyY + 20, "Buy Wind Relic");
        click(phone, "Back");
        assertGameShows(phone);
        phone.waitMs(500);
        assertEquals(12, Game.mCurrentState);
        assertFalse(Game.windModeUnlocked);
        assertFalse(Game.mModePurchasedSuccessfully);
    }

    /**
     * Info and More games open their pages in the browser; get-the-game asks, No returns to the
     * menu, Yes opens the store page and returns.
     */
    @Test
    public void linksOpenTheBrowserAndGetTheGameAsksFirst() {
        Phone phone = StartTest.mainMenu();
        phone.tap(Game.mainMenuInformationX + 20, Game.mainMenuInformationY + 20);
        phone.waitMs(1000);
        assertBrowser(Game.storePageLink, phone);
        phone.tap(Game.mainMenuGMGX + 20, Game.mainMenuGMGY + 20);
        phone.waitMs(1000);
        assertBrowser(Game.GMGLink, phone);

        phone.tap(Game.mainMenuGTGX + 20, Game.mainMenuGTGY + 20);
        phone.waitMs(5000);
        assertEquals(22, Game.mCurrentState);
        phone.tap(450, 790);
        phone.waitMs(1000);
        assertEquals(0, Game.mCurrentState);
        assertEquals(0, phone.started().size());

        phone.tap(Game.mainMenuGTGX + 20, Game.mainMenuGTGY + 20);
        phone.waitMs(5000);
        assertEquals(22, Game.mCurrentState);
        phone.tap(30, 790);
        phone.waitMs(1000);
        assertEquals(0, Game.mCurrentState);
        assertBrowser(Game.storePageLink, phone);
    }

    /**
     * A Fortumo payment left pending by an earlier run is asked for when the game comes on top:
     * it failed, so the user is told, nothing is pending any more and ads stay on.
     */
    @Test
    public void pendingFortumoPaymentIsCheckedWhenTheGameComesOnTop() throws Exception {
        SharedPreferences saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences(DCMonk.PREFS_NAME, Context.MODE_PRIVATE);
        saved.edit().putBoolean("isPaymentPending", true).putString("messageIds", "[7]").commit();
        Phone phone = new Phone();
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            phone.waitMs(20);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Payment Failed", shadowOf(dialog).getTitle());
        assertTrue(dialog.isShowing());
        assertFalse(saved.getBoolean("isPaymentPending", true));
        assertFalse(Game.addsDisabled);
    }

    /** Taps the button at x, y and waits for the payment screen, which must offer no Google. */
    private static void openPaymentScreen(Phone phone, int x, int y, String product) {
        phone.tap(x, y);
        phone.waitMs(1000);
        View shown = content(phone);
        assertTrue(shown != Display.mainLayout);
        List<String> texts = new ArrayList<String>();
        ViewGroup screen = (ViewGroup) shown;
        for (int i = 0; i < screen.getChildCount(); i++) {
            texts.add(((TextView) screen.getChildAt(i)).getText().toString());
        }
        assertTrue(texts.get(0), texts.get(0).contains(product));
        assertEquals("[PayPal, Pay by SMS (International), Back]",
                texts.subList(1, texts.size()).toString());
        assertFalse(Game.mAdsCanDisplay);
    }

    /**
     * Clicks a payment button: the phone runs the payment activity it starts and returns its result
     * to the game.
     */
    private static void pay(Phone phone, String button, String activity) {
        click(phone, button);
        assertEquals(Arrays.asList(activity), phone.started());
        phone.waitMs(200);
        assertFalse(Game.addsDisabled);
    }

    private static void click(Phone phone, String text) {
        ViewGroup screen = (ViewGroup) content(phone);
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(text)) {
                child.performClick();
                phone.waitMs(100);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static View content(Phone phone) {
        return ((ViewGroup) phone.activity().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertGameShows(Phone phone) {
        assertSame(Display.mainLayout, content(phone));
        assertTrue(Game.mAdsCanDisplay);
    }

    private static AdMarvelView banner() {
        for (int i = 0; i < Display.mainLayout.getChildCount(); i++) {
            if (Display.mainLayout.getChildAt(i) instanceof AdMarvelView) {
                return (AdMarvelView) Display.mainLayout.getChildAt(i);
            }
        }
        return null;
    }

    private static void assertBrowser(String url, Phone phone) {
        assertEquals(Arrays.asList(Intent.ACTION_VIEW + " " + url), phone.started());
    }
}
