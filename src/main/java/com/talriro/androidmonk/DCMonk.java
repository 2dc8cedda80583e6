/*
 * Runs a MIDlet-style game on Android: it drives start-up, paints the loading screen and passes
 * input, drawing and frame updates to the current FlowProcessor, and it sells in-app items through
 * PayPal, Fortumo SMS and Google Play billing while showing AdMarvel banner and interstitial ads.
 * The host calls logicUpdate each frame. Until setup ends, that call advances initialize one stage
 * at a time, and doDraw paints a progress bar from the same counters. Purchase screens open when a
 * message carrying "ProductToBuyId" is posted to the static handlers. Their button clicks start
 * payment activities that report back to onActivityResult or to the billing observer, and a
 * successful purchase sets Game flags such as addsDisabled or mModePurchasedSuccessfully. Fortumo
 * message ids whose outcome is still unknown are kept in shared preferences, and a background task
 * checks them again every time startApp runs.
 */
package com.talriro.androidmonk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelVideoActivity;
import com.admarvel.android.ads.AdMarvelView;
import com.admarvel.android.ads.SDKAdNetwork;
import com.admarvel.android.ads.Utils;
import com.fortumo.android.Fortumo;
import com.fortumo.android.PaymentResponse;
import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalPayment;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class DCMonk extends DChocMIDlet implements ApplicationControl {

	public static final String TAG = "DCMonk";
	
    /**
     * Request code for the FortumoPaymentManager activity that PaymentSplit starts.
     * onActivityResult uses it to tell Fortumo results apart from PayPal ones, which use codes
     * counted from PAYPAL_BASE_ACTIVITY_CODE.
     */
    private static final int PAYMENT_REQUEST = 98765;

    /**
     * Private preference file holding two keys: "isPaymentPending" and "messageIds", the text form
     * of the Fortumo ids still waiting for a result. runGetPaymentStatus opens the same file by
     * its literal name.
     */
    public static final String PREFS_NAME = "saved_message_ids";

    static final int PRODUCT_ID_NONE = -1;

	//Android 
		public GoogleInAppPurchaseObserver mGoogleInAppPurchaseObserver ;
	    /**
	     * Started by initLibrary. Its looper is the one that mHandler and the Google Play purchase
	     * observer run on.
	     */
	    public LooperThread aLooperThread ;
	    /**
	     * Shared by every billing path. LooperThread, the Google button click and
	     * GoogleInAppPaymentHandler each replace it with a new instance, and destroyApp unbinds
	     * whichever instance is current at that moment.
	     */
	    public static BillingService mBillingService;
	    /**
	     * Set first by LooperThread and later updated by the observer's onBillingSupported.
	     * PaymentHandler adds the Google Play button only while this is true, and destroyApp
	     * unbinds only when it is true.
	     */
	    public static boolean isMarketBillingSupported;
	    /**
	     * Created the first time a Google Play purchase is requested. The observer reads its price
	     * and order id when an item is purchased, so that callback needs it to be non-null.
	     */
	    public static PurchaseObject purchaseInfo;
	    /**
	     * Shown by the PayPal checkout click. onActivityResult dismisses it for every request code
	     * other than PAYMENT_REQUEST.
	     */
	    public static ProgressDialog smAndroidPleaseWaitDialog;
	
    /**
     * PayPal checkout is started with this base plus the product id. onActivityResult therefore
     * handles codes 100000 to 100005 and returns early for any other non-Fortumo code.
     */
    public static final int PAYPAL_BASE_ACTIVITY_CODE = 100000;
	
	/**
	 * While this is false, USE_GRAPHICAL_FONT below is true, and initializeFonts loads image
	 * glyphs and their data streams.
	 */
	private static boolean DISABLE_GRAPHICAL_FONT_FROM_SPECIFIC_LANGS =
		false;

	/**
	 * The flag to control whether the graphical fonts should be populated from
	 * images or retrieved from the video card.
	 */
	public static boolean USE_GRAPHICAL_FONT =
		(!DISABLE_GRAPHICAL_FONT_FROM_SPECIFIC_LANGS);
	
	private DChocImage mLetterBoxImage;
	private DChocImage mPreviewImage;
	/**
	 * Built once in initialize stage 3 and reused afterwards. Both the end of loading and every
	 * switchFlowProcessor call select this one processor.
	 */
	private FlowProcessor mGameFlowProcessor;	
	/**
	 * Together with mLoadingCounter and mLoading, this drives the staged initialize and the first
	 * half of the loading bar drawn by doDraw.
	 */
	private int mMaxLoadingCount;
	private int mLoadingCounter;
	private boolean mLoading;
	private boolean mInitialized;
	private boolean mSoftKeysInitialized;
	private ImageFont mTextImageFont;
	private ImageFont mSelectionImageFont;
	private ImageFont mSelectionImageHighlightFont;
	private ImageFont mTitleBarImageFont;	
	/**
	 * logicUpdate copies mNextFlowProcessor into this field at the start of an update. A switch
	 * requested in the middle of a frame therefore takes effect before the next update and draw,
	 * never partway through one.
	 */
	private FlowProcessor mCurrentFlowProcessor;
	private FlowProcessor mNextFlowProcessor;
	private SpriteObject mDChocLogo;
	/**
	 * Starts at 0 and is refreshed from the flow's getLoadingPercentage on every update. Once it
	 * reads -1, doDraw stops showing the bar and logicUpdate stops polling.
	 */
	private int mInitialFlowLoadingPercentage;
	

	/// AdMarvel  Displays an Ad  and Interstial Ad	 
	protected static AMonkAdMarvelActivity adMarvelActivity = new AMonkAdMarvelActivity();

	/// Handle for different payment processor within App.
	private static PaymentHandler handler = new PaymentHandler();
	
	/// Split Payment Handler for Payment to provide Fortumo Payment.
	private static PaymentSplit splitHandler = new PaymentSplit();
	
	/// Handles Google In App Payment for this App
	private static GoogleInAppPaymentHandler googleInAppPaymentHandler = new GoogleInAppPaymentHandler();
	
	/// Shows updates PopUp
	private static ShowUpdatesPopup mShowUpdatesPopup = new ShowUpdatesPopup();
	
	/// Keeps track of the Updates PopUp.
	public static boolean mbShowUpdatesPopUp = false;
	
	/// Keeps track of whether Payment in Fortumo is still pending or we have processed it.
	public  static boolean isFortumoPaymentPending = false;
	
	/// Stats which of the product to Buy based on menu click.
	private static int mProductIdToBuy = -1;

	
	/**
	 * Computed on the first drawLoadingScreen call and cached. A height of zero means the values
	 * have not been computed yet.
	 */
	private static int smLoadingBarY;
	private static int smLoadingBarH;
	private static String SERVICE_ID="";
	private static  String APP_SECRET="";
	private static   String PRODUCT_ID="";
	private static  String PRODUCT_NAME="";
	/// Variable to handle that status of Interstital Ad.
	public static boolean closedInterstitialAd=false;
	
	/// Variable to reset the AdMArvel Timer.
	public static boolean resetInterstitialAdTimer = false;
	

	/// Fortumo Payment MEssage Ids which are pending.
	 public Collection<Long> mLinkedList ; 
	 
	 /// Internal State Variable responsible for flow of Fortumo.
	 public static boolean isFortumoPayment = false;
	
	/// Handler of the looper thread used by the Google In-App purchase observer.
	 public Handler mHandler;
	 
	 /// Value to indicate whether PayPal is going to run on server or sandbox.
		private static int server = 0;
		
		/// Unique identifier for PayPal which are application specific.
		private static String appID = "PAYPAL_APP_ID";
	
		/// Flag for error during PayPal initialization.
		private static boolean smPayPalInitializationFailed = false;
	
	/// Payment Instance.
    public FortumoPaymentManager mFortumoPaymentManager;
    
    /// Shared Preference for  Pending Status of Fortumo Payment.
    public SharedPreferences paymentMessageIds;
    
	
	/*
	 * Handles the results of the Fortumo and PayPal payment activities.
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // Fortumo results arrive with PAYMENT_REQUEST and are told apart by result codes 11, 22,
	    // 33 and 44. Every other request code goes to the PayPal branch. Both branches then fall
	    // through to re-set the current displayable, except unknown PayPal request codes, which
	    // return first.
	    if (requestCode == PAYMENT_REQUEST) {
	        if (resultCode == 11) {
	            // Fortumo payment cancelled.
	            new AlertDialog.Builder(getMIDletInstance())
	                .setTitle("Transaction Cancelled")
	                .setMessage("Payment was cancelled by the user.")
	                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	                    
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        // AlertDialog will automatically take care of dismissing itself.
	                    }
	                }).setCancelable(false).create().show();
	            
	        } else if (resultCode == 22) {
	            // Fortumo payment failed.
	            new AlertDialog.Builder(getMIDletInstance())
	                .setTitle("Transaction Failed")
	                .setMessage("Unable to process payment.")
	                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	                    
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        // AlertDialog will automatically take care of dismissing itself.
	                    }
	                }).setCancelable(false).create().show();
	        } else if (resultCode == 33) {
	          //Payment is not over. Payment is pending at Fortumo's end.
	          Long messageId = data.getLongExtra("com.talriro.androidmonk.FortumoPaymentManager.messageId", 0);
	         	           
	           //Tell the user about the Payment Status.
	           new AlertDialog.Builder(getMIDletInstance())
	                   .setTitle("Transaction Pending")
	                   .setMessage("Request has been sent to Fortumo. You will be notified of the payment status later")
	                   .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
	                       
	                       @Override
	                       public void onClick(DialogInterface dialog, int which) {
	                           // AlertDialog will automatically take care of dismissing itself.
	                       }
	                   }).setCancelable(false).create().show();
	           
	           // The flag and the id list are written to preferences so that the next startApp can
	           // ask Fortumo for the outcome. The contains check stops the same id from being
	           // stored twice if the same result is delivered again. mLinkedList already exists
	           // here because startApp always creates it.
	           isFortumoPaymentPending = true;
	           if(!mLinkedList.contains(messageId))	        	   		mLinkedList.add(messageId); 
	                      
	           
	                    // Stores the whole list as its toString text, for example "[123, 456]";
	                    // retrieveMessageIds parses that format back into numbers.
	                    saveMessageIds(isFortumoPaymentPending, mLinkedList);
                    
	           } 
	        
	        
	        else if (resultCode == 44) {
                
                // Successful Fortumo payment.
                isFortumoPayment = true;  
                // The id falls back to 0 when the extra is missing. Fortumo is queried with it to
                // get the price and currency shown in the confirmation dialog.
                long messageId = data.getLongExtra("com.talriro.androidmonk.FortumoPaymentManager.messageId", 0);
                PaymentResponse paymentResponse = Fortumo.getPaymentResponse(MIDlet.getMIDletInstance(),messageId);
                String priceAmount = paymentResponse.getPriceAmount();
                String priceCurrency = paymentResponse.getPriceCurrency();
                paymentResponse.getCreditAmount();
                paymentResponse.getCreditName();
                paymentResponse.getPaymentCode();
                              
                // When Game.mCurrentState is 0 or 7, the purchase counts as ad removal: the flag
                // is saved through saveIntro and both the banner and the interstitial are hidden.
                // In any other state it sets mModePurchasedSuccessfully instead. updateMessageIds
                // applies the same rule.
                if ((Game.mCurrentState == 0) || (Game.mCurrentState == 7)) {                    	
                	Game.addsDisabled= true;
                	Game.saveIntro();                      
                	adMarvelActivity.disableAdMarvelAd();
                	adMarvelActivity.disableInterstitalAd();                 	
                } else {
                  Game.mModePurchasedSuccessfully = true;
                }
                
                
                // Show the confirmation that we got the payment.
                new AlertDialog.Builder(getMIDletInstance()).setTitle("Transaction Completed").setMessage("The transaction was completed and purchase successful for " +priceCurrency +" "+priceAmount)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // AlertDialog will automatically take care of dismissing itself.
                            }
                        }).setCancelable(false).create().show();

	        }
	    }
	    
	    
	    
	    else {
     //PayPal result
   	  smAndroidPleaseWaitDialog.dismiss();
      // The wait dialog above is dismissed for every non-Fortumo result, so this branch expects
      // the PayPal click to have shown it. Codes 100000 to 100005 are handled here; anything else
      // returns before the display is re-set.
      switch (requestCode) {
		case PAYPAL_BASE_ACTIVITY_CODE + 0:
		case PAYPAL_BASE_ACTIVITY_CODE + 1:
		case PAYPAL_BASE_ACTIVITY_CODE + 2:
		case PAYPAL_BASE_ACTIVITY_CODE + 3:
		case PAYPAL_BASE_ACTIVITY_CODE + 4:
		case PAYPAL_BASE_ACTIVITY_CODE + 5:
			switch (resultCode) {
		       	case Activity.RESULT_OK:
					// mProductIdToBuy is the value stored from the last PaymentHandler message,
					// not a value decoded from the request code. Product 0 removes ads and hides
					// both ad kinds, and products 1 to 5 set mModePurchasedSuccessfully.
					if (mProductIdToBuy == 0)
					{
					/// Means No ads.
						Game.addsDisabled= true;
	                	Game.saveIntro();                      
	                	adMarvelActivity.disableAdMarvelAd();
	                	adMarvelActivity.disableInterstitalAd();                 	

					}
					else
					{
						Game.mModePurchasedSuccessfully = true;
					}
					//Successful PayPal Payment
			        break;          
			    // Nothing is granted on cancel, but the displayable is still re-set after the
			    // switch.
			    case Activity.RESULT_CANCELED:
			        //Do nothing.	
			        break;
			    // Result code 2 is handled as a failure. The error id and message extras are read,
			    // but the dialog always shows a fixed connection text.
			    case 2:
			    	// PayPal payment failed.
			    	String errorID = data.getStringExtra("com.paypal.android.ERROR_ID");
			     	String errorDescription = data.getStringExtra("com.paypal.android.ERROR_MESSAGE");
			    	AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getMIDletInstance());
			    	alertBuilder.setMessage("Unable to connect to PayPal to complete transaction.");
			    	alertBuilder.setCancelable(false);
			    	alertBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener () {
			    		@Override
			    		public void onClick(DialogInterface dialog, int id) {
			    			// AlertDialog will automatically take care of dismissing itself.
			    		}
			    	});
			    	AlertDialog alert = alertBuilder.create();
			    	alert.setTitle("Connection Error");
			    	alert.show();
                default:
			}
			break;
		default:
			return;
		}
   
  }
   

 		// Setting the current displayable again is the same step the PaymentHandler back button
 		// uses to leave the payment layout.
 		Displayable displayable;
		MIDlet midlet = MIDlet.getMIDletInstance();
		displayable = Display.getDisplay(midlet).getCurrent();
		Display.getDisplay(midlet).setCurrent(displayable);
	
	}
	
	
	 /**
	  * Background task that asks Fortumo for the billing status of each stored message id and
	  * returns the ids whose status is 2 or 3. onPostExecute then passes them to updateMessageIds
	  * on the UI thread. Ids with any other status, and ids whose query throws
	  * IllegalArgumentException, stay stored until the next startApp.
	  */
	 private class CheckPendingStatus extends AsyncTask<Context, Long, LinkedList<Long>> { 
		 /**
		  * Collects the finished ids; it is created afresh on each run of doInBackground.
		  */
		 LinkedList<Long> tempLong;
             @Override 
             protected LinkedList<Long> doInBackground(Context... params) { 
                       
                 LinkedList<Long> messageIds = new LinkedList<Long>();
                 tempLong = new  LinkedList<Long>();
                 // Reads the shared mLinkedList off the UI thread. runGetPaymentStatus fills that
                 // list just before it calls execute.
                 for (Long messageId : mLinkedList  ) {
                     long id = messageId;
                     try {
                                                     
                         PaymentResponse paymentResponse = Fortumo.getPaymentResponse(MIDlet.getMIDletInstance(), id);                        
                         int billingStatus = paymentResponse.getBillingStatus();                        
                         // Collect the payments that are finished, successfully or not
                         if (billingStatus == 2) {
                           tempLong.add(id);
                            
                         } else if(billingStatus == 3){
                             tempLong.add(id);	                            
                         }
                        
                     } catch (IllegalArgumentException e) {
                         
                     } 
                 }
                 return tempLong;
                              
             } 
       
             @Override 
         protected void onPostExecute(LinkedList<Long> messagesDone) { 
           // messagesDone is the list returned from doInBackground. Removing those ids and
           // updating the stored state happen in updateMessageIds.
           super.onPostExecute(messagesDone); 
           // Executed in the UI thread 
           updateMessageIds(mLinkedList, messagesDone);
           

       } 
  }    
	 
	 
	
	 /**
	  * For each finished id: removes it from messageIds, queries Fortumo again, and on status 2
	  * grants the purchase by the same state rule as onActivityResult and shows a success dialog;
	  * on status 3 it shows a failure dialog. If the list ends up empty, the pending flag is set
	  * false and the stored id text is left as it was; otherwise the remaining ids are written.
	  * Example: stored [5, 9] and 5 done gives [9], saved as "[9]", with the flag still true.
	  */
	 public  void updateMessageIds(Collection<Long> messageIds,
           Collection<Long> messagesDone) {
       for (Long messageId : messagesDone) {  
           messageIds.remove(messageId);
           // The query is repeated here because doInBackground returns only the ids, not their
           // responses.
           PaymentResponse paymentResponse = Fortumo.getPaymentResponse(MIDlet.getMIDletInstance(), messageId);
           
           if (paymentResponse.getBillingStatus() == 2) 
           {
          	 isFortumoPayment = true;
          	 if ((Game.mCurrentState == 0) || (Game.mCurrentState == 7)) {                    	
               	Game.addsDisabled= true;
              	Game.saveIntro();                      
              	adMarvelActivity.disableAdMarvelAd();
              	adMarvelActivity.disableInterstitalAd();                 	
              } else {
                Game.mModePurchasedSuccessfully = true;
              }
              
              AlertDialog alert = (new AlertDialog.Builder(getMIDletInstance()).setTitle("Payment Successful")
                .setMessage("The transaction was completed and purchase successful for " +paymentResponse.getPriceCurrency() +" "+paymentResponse.getPriceAmount()))
                  .setPositiveButton("OK", new DialogInterface.OnClickListener() 
                  {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                       dialog.dismiss();
                       dialog.cancel();
                    }
                  }).show();
          } 
           else if(paymentResponse.getBillingStatus() == 3)
           {
           	AlertDialog alert = (new AlertDialog.Builder(getMIDletInstance()).setTitle("Payment Failed")
           	.setMessage(" Payment of message Id " + messageId +
                       " failed."))
                  .setPositiveButton("OK", new DialogInterface.OnClickListener() 
                  {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                       dialog.dismiss();
                       dialog.cancel();
                    }
                  }).show();
           }
           }
       paymentMessageIds = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
       SharedPreferences.Editor editor = paymentMessageIds.edit();
       // runGetPaymentStatus reads the id text only while the flag is true, so the text left in
       // place when the list empties is not parsed.
       if (messageIds.isEmpty()) {
          editor.putBoolean("isPaymentPending", false);          
       } else {
           
           editor.putString("messageIds", messageIds.toString());
           
       }
       editor.commit();
   
   }
	 /**
	  * Runs on the thread that initialize starts in stage 1. Selects sandbox server 1 with its app
	  * id, then sets up PayPal only when no instance exists yet. A null instance or any exception
	  * leaves failed true, which sets smPayPalInitializationFailed; PaymentHandler then leaves out
	  * the PayPal button and shows the connection message. Afterwards it starts LooperThread for
	  * Google Play billing.
	  */
	 private void initLibrary() {
		    	//Sandbox
			    server = 1;
			    appID = "PAYPAL_SANDBOX_APP_ID";
		
			boolean failed  =  true;
			try
			{
				PayPal phoneToPay = PayPal.getInstance();
				if(phoneToPay == null)
				{					
					phoneToPay =  PayPal.initWithAppID(this, appID, server);
					phoneToPay.setLanguage("en_US"); // Sets the language for the library.
					phoneToPay.setShippingEnabled(false);    // Disables shipping info in the payment
				}
				
				failed  = (phoneToPay == null);
		
			}
			catch (Exception e)
			{
			}
			
			if(failed)
				smPayPalInitializationFailed = true;
			
			//GoogleInAppPurchase			
				
			aLooperThread = new LooperThread();
			aLooperThread.start();
			
			while(handler == null);
	
	}
	
	
	/**
	 * Fills the screen white and draws a black outlined bar, centred, filled in proportion to
	 * percentageDone. Example on a 240x320 screen: height (320*8)/208 = 12, y = (320-12)/2 = 154,
	 * width 240*88/176 = 120, x = 60. At 50 percent the fill is (116*50)/100 = 58 pixels wide,
	 * inside a 2-pixel margin.
	 */
	public static void drawLoadingScreen(int percentageDone) 
	{
		IRenderingPlatform renderingPlatform = Toolkit.getRenderingPlatform();
		
		// Fill entire screen 
		renderingPlatform.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
		
		renderingPlatform.setColor(0xffffff);
		renderingPlatform.fillRect(0, 0, Toolkit.getScreenWidth(),
			Toolkit.getScreenHeight());

		// Computed once per run. The 5-pixel minimum keeps the inner fill, drawn barH-4 pixels
		// tall, at least 1 pixel high.
		if (smLoadingBarH == 0) 
		{
            //(Toolkit.getScreenHeight() * 8) / 208;
            smLoadingBarH = (Toolkit.getScreenHeight() << 3) / 208;
			if (smLoadingBarH < 5) 
				smLoadingBarH = 5;
			smLoadingBarY = (Toolkit.getScreenHeight() - smLoadingBarH) >> 1;
		}
		int barW = (Toolkit.getScreenWidth() * 88) / 176;
		int barX = (Toolkit.getScreenWidth() - barW) >> 1;
		int barH = smLoadingBarH;
		int barY = smLoadingBarY;
		// The inner width is barW minus 4, leaving a 2-pixel border on each side. The fill grows
		// linearly: 0 draws nothing and 100 fills the whole inner width.
		int completedBarW = ((barW - 4) * percentageDone) / 100;
		renderingPlatform.setColor(0x000000);

        // Draw at the center.
        renderingPlatform.drawRect(barX, barY, barW - 1, barH - 1);
        renderingPlatform.fillRect(barX + 2, barY + 2, completedBarW, barH - 4);
	}
	
	/**
	 * Initialize our graphics.
	 */
	private void initializeGraphics() 
	{
		// DavinciUtilities.initialize must run before any animation is loaded. The loading-bar
		// sprite is handed to Game; if loading it throws, that sprite stays unset and start-up
		// continues.
		DavinciUtilities.initialize();		
		try 
		{
			Game.setLoadingGFX(new SpriteObject(DavinciUtilities.loadAnimation(ResourceIDs.ANM_LOADING_BAR, true), false));
		}
		catch (Exception e) {
		}				

	}
	
	/**
	 * Initialize the scroll arrows.
	 */
	private void initializeScrollArrows() 
	{
		// Each arrow sprite is built from three animation ids, for its normal, click and pressed
		// looks, given up arrow first and down arrow second.
		MenuObject.setScrollArrowsDvc(
			new SpriteObject(
				new int [] {
					ResourceIDs.ANM_MENU_SCROLL_ARROW_UP,
					ResourceIDs.ANM_MENU_SCROLL_ARROW_UP_CLICK,
					ResourceIDs.ANM_MENU_SCROLL_ARROW_UP_PRESSED 
				}
			), 
			new SpriteObject(
				new int [] {
					ResourceIDs.ANM_MENU_SCROLL_ARROW_DOWN,
					ResourceIDs.ANM_MENU_SCROLL_ARROW_DOWN_CLICK,
					ResourceIDs.ANM_MENU_SCROLL_ARROW_DOWN_PRESSED 
				}
			)
		);		
	}
	
	/**
	 * Initialize the fonts.
	 */
	private void initializeFonts() 
	{	
	  // Builds four ImageFonts and registers them as the menu defaults and the softkey font. With
	  // USE_GRAPHICAL_FONT, each font gets a glyph image and its data stream; otherwise both are
	  // null and only the system Font and the two colours are passed. The highlight font reuses
	  // the title-bar image and data with a different first colour. An IOException from a resource
	  // stream skips the remaining fonts and all registration.
	  try 
			{                   

                Image textImage = null;
                Image selectionImage = null;
                Image titleBarImage = null;
                
                // Small monospace system fonts: the plain one is for body text, and the bold one
                // serves the selection, title-bar and highlight fonts.
                Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
                Font titleBarBoldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
                
                boolean useGraphicalFont = 
                	DCMonk.USE_GRAPHICAL_FONT; 
                
                if (useGraphicalFont) {
                    textImage =
                        Toolkit.getImage(
                            ResourceIDs.RID_GFX_FONT_LIGHT);
                    
                    selectionImage =
                        Toolkit.getImage(
                            ResourceIDs.RID_GFX_FONT_HEAVY);
                    
                    titleBarImage =
                        Toolkit.getImage(
                            ResourceIDs.RID_GFX_FONT_HEAVY_UNSELECTED);
                }
                                    
                mTextImageFont =
                    new ImageFont(
                            textImage,
                            useGraphicalFont? Toolkit.getResourceStream(
                                    ResourceIDs.RID_DAT_FONT_LIGHT): null,
                            font,
                            0x490700,
                            0xF4D090);
                   
                         
                mSelectionImageFont =
                    new ImageFont(
                            selectionImage,
                            useGraphicalFont ? Toolkit.getResourceStream(            
                                    ResourceIDs.RID_DAT_FONT_HEAVY) : null,
                            titleBarBoldFont,
                            0xFCFF00,
                            0x3C1917);
                
                mTitleBarImageFont =
                    new ImageFont(
                            titleBarImage,
                            useGraphicalFont ? Toolkit.getResourceStream(
                                    ResourceIDs.RID_DAT_FONT_HEAVY_UNSELECTED) : null,
                            titleBarBoldFont,
                            0xFCFF00,
                            0xB85000);
                
                mSelectionImageHighlightFont =
                    new ImageFont(
                            titleBarImage,
                            useGraphicalFont ? Toolkit.getResourceStream(
                                    ResourceIDs.RID_DAT_FONT_HEAVY_UNSELECTED) : null,
                            titleBarBoldFont,
                            0xE4E151,
                            0xB85000);                              

                    
          // Argument order is title bar, text, selection, highlight, which differs from the order
          // the fonts are built above.
          MenuObject.setDefaultImageFonts(
          mTitleBarImageFont,                                   
          mTextImageFont,
          mSelectionImageFont,
          mSelectionImageHighlightFont);
            
          // Softkey labels use the same font as selected menu items.
          Toolkit.setSoftkeyImageFont(mSelectionImageFont);
                
      } catch (IOException e) {
      }       
	}
	
	/**
	 * Initialize the softkeys.
	 */
	private void initializeSoftkeys() 
	{
		// Parses RID_SOFTKEYS as 11-byte records: softkey id (1 byte), text id (4), preload flag
		// (1), image id (4, -1 for no image) and alignment (1), creating one soft key per record.
		// For example, a 33-byte resource yields three keys. Parsing stops when the byte count is
		// used up or on EOFException. The guard means it parses only once, unless setLanguage
		// clears the flag first.
		if (mSoftKeysInitialized == false) 
		{
			IByteArray byteArray = Toolkit.getResourceByteArray(ResourceIDs.RID_SOFTKEYS);
					
	        try 
	        {
	            int i = 0;
	            int arrayLength = byteArray.getSize();    	            
	            while (i < arrayLength) 
	            {
	                int softkey = byteArray.readUnsignedByte();
	                int textID = byteArray.readInt();
	                int preload = byteArray.readUnsignedByte();
	                int imageID = byteArray.readInt();
	                int alignment = byteArray.readUnsignedByte();
	                i += 11;  // increment by data size
	                
	                DChocImage image = null;
	                
	                if (imageID != -1) 
	                {
	                    // Preload 1 takes the image from DavinciUtilities; any other value builds
	                    // a new DChocImage from the id.
	                    if (preload == 1)
	                    { 	                    	
	                        image = DavinciUtilities.getDChocImage(imageID);
	                    }
	                    else
	                    {                   	
	                        image = new DChocImage(imageID);
	                    }	                    
	                }	                
	                Toolkit.createSoftKey(
	                    softkey, 
	                    textID, 
	                    ((image != null) ? (image.getImage()) : (null)), 
	                    alignment);
	            }
	        } 
	        catch (EOFException e) {}
		}
		
		// Set even when parsing ended early on EOFException, so a partial table is not read again
		// until setLanguage clears the flag.
		mSoftKeysInitialized = true;
	}
	
	/**
	 * Initialize the game.
	 */
	private void initialize() 
	{
		// logicUpdate calls this on every frame until mInitialized is true. The first call arms
		// six stages, the next six calls each run one stage (0 to 5) so the loading bar can be
		// redrawn between them, and the eighth call marks setup done, selects the game flow and
		// resets the timer.
		if (mLoading == false) 
		{
			mMaxLoadingCount = 6;
			mLoadingCounter = 0;
			mLoading = true;			
		} 
		else if (mLoadingCounter < mMaxLoadingCount )
		{
			switch(mLoadingCounter)
			{	
				case 0:
				{										
					//
					// Initialize our animations
					//
					initializeGraphics();
				}
				break; 
				
				case 1 :
				{
					//
					// Initialize the payment libraries in the background, then the fonts
					//
					Thread t = new Thread()
					{
						public void run()
						{
					        initLibrary();
						}
					};
					t.start();
					
					initializeFonts();
				}
				break;
				
				case 2:
				{
					//
					// Initialize the scroll arrows
					//
					initializeScrollArrows();
				}
				break;
				
				// Game is built with the fonts made in stage 1, so this stage must come after it.
				// The flow is read from RID_MENU_FLOW.
				case 3:
				{
					
					//
					// Initialize the FlowProcessor that handles all the game play
					//
					mGameFlowProcessor = new FlowProcessor(ResourceIDs.RID_MENU_FLOW, new Game(this, mTitleBarImageFont, mTextImageFont, mSelectionImageFont));
				}
				break;
				
				case 4:
				{
					//
					// Initialize the softkeys
					//
					initializeSoftkeys();
				}
				break;
				
				// Every remaining image is loaded within this single stage, so the bar does not
				// move while they load.
				case 5:
				{					
					
					//
					// Load the additional images
					//
					for(int i = 0; i < DavinciUtilities.getAdditionalLoadingCount(); i++)
					{						
						DavinciUtilities.loadNext();						
					}
				}
				break;
			}
			++mLoadingCounter;
		}
		else
		{
			mInitialized = true;
			mLoading = false;	
	
			//
			// Flow is now ready to be shown			
			//
			mNextFlowProcessor = mGameFlowProcessor;
			resetTimer();
		}
	}
	
	

	/**
	 * @see ApplicationControl#appEventOccurred(int)
	 */
	public void appEventOccurred(int event) 
	{
		// Ignored while loading or before any flow is current. Events 0 and 1 both pause the flow,
		// 5 calls licenseManagerActivated, and all other values do nothing.
		if (mLoading == false && mCurrentFlowProcessor != null) {
			if (event == 0) {
				mCurrentFlowProcessor.pause();
			} else if (event == 1) {
				mCurrentFlowProcessor.pause();
			} else if (event == 5) {
				mCurrentFlowProcessor.licenseManagerActivated();				
			}
		}
	}	
	
	/**
	 * @see ApplicationControl#controllerEventOccurred(int, int, int, int, int)
	 */
	public void controllerEventOccurred(int eventType, int pressedButtons, int ppx, int ppy, int id) 
	{
		if (mCurrentFlowProcessor != null) 
		{			
			mCurrentFlowProcessor.controllerEventOccurred(eventType, pressedButtons, ppx, ppy,id);
		}
	}
	
	/**
	 * @see ApplicationControl#doDraw(Graphics)
	 */
	public void doDraw(Graphics graphics) {
		IRenderingPlatform renderingPlatform = Toolkit.getRenderingPlatform();
		renderingPlatform.setGraphicsContext(graphics);
		
		// First half of the bar covers the staged setup. Example: counter 3 of 6 gives 3*50/6 = 25
		// percent.
		if (mLoading) 
		{
			
			// Use 50% loading since we need half for background image loading			
			int percentage = (mLoadingCounter * 50) / mMaxLoadingCount;
			
		   //Drawing actual Loading screen
			drawLoadingScreen(percentage);
		} 
		else if (mCurrentFlowProcessor != null) 
		{
			// Second half follows the flow's own loading. Example: a flow value of 40 draws 50 +
			// 20 = 70 percent.
			if (mInitialFlowLoadingPercentage != -1) 
			{
				
				//Drawing loading screen for background images				
				drawLoadingScreen(50 + (mInitialFlowLoadingPercentage >> 1));				
			}
			else
			{
				// The logo is released on the first frame that draws the flow itself.
				if (mDChocLogo != null) 
				{
					mDChocLogo.freeResources();
					mDChocLogo = null;
				}
				mCurrentFlowProcessor.doDraw(graphics);
			}
		}
	}
	
	public void drawLetterBox(Graphics graphics, int screenWidth, int screenHeight, int topLeftToOverlapArea) 
	{
		
	}

	/**
	 * @see ApplicationControl#doPostDraw(Graphics)
	 */
	public void doPostDraw(Graphics graphics) {
		if (mCurrentFlowProcessor != null) 
		{
			mCurrentFlowProcessor.doPostDraw(graphics);
		}
	}	
	
	/**
	 * Called when the MIDlet is paused.
	 */
	protected void pauseApp() 
	{
		super.pauseApp();
	}
	
	/**
	 * @see ApplicationControl#getFormattedScore(int, int, int)
	 */
	public String getFormattedScore(int column, int value, int id) 
	{
		// Returns the plain decimal text of value, for example 1500 gives "1500"; column and id
		// are not used.
		return String.valueOf(value);
	}
	
	/**
	 * @see ApplicationControl#getHighscoreTables()
	 */
	public String[][] getHighscoreTables() 
	{
		// One table, whose only entry is its localised title.
		return new String[][] {
						{ (Toolkit.getText(TextIDs.TID_GAME_HIGH_SCORE_TABLE)) }};
	}
	
	/**
	 * @see ApplicationControl#keyEventOccurred(int, int)
	 */
	public void keyEventOccurred(int keyCode, int eventType) 
	{
		// Input is ignored during loading. A back key with event type 1 is rewritten with event
		// type 3: to key 9 when Game.mCurrentState is 23 and the pause screen is enabled,
		// otherwise to key 5. The pause-screen test comes first because the second test would also
		// match that case.
		if (mLoading == false) 
		{
			//Workaround for the Back key solution in android
			if ((eventType == 1) && 
				(keyCode == KeyEvent.KEYCODE_BACK) &&
				(Game.mCurrentState == 23) && (Game.mGameEngine.isPauseScreenEnable()))
			{
				// Back key in game with pause screen enabled
				keyCode = 9;
	            eventType = 3;
			}
			else
			if ((eventType == 1) && (keyCode == KeyEvent.KEYCODE_BACK)) 
			{
				// Back key elsewhere
				keyCode = 5;
	            eventType = 3;
			}
			
			if (mCurrentFlowProcessor != null) 
			{
				mCurrentFlowProcessor.keyEventOccurred(keyCode, eventType);
			}
		} 		
}
	
	public void keyEventOccurred(int eventType, int keyCode, int unicode, char[] unicodeData) 
	{
		// Forwarded only after loading and once a flow is current.
		if (mLoading == false && mCurrentFlowProcessor != null) 
		{
			mCurrentFlowProcessor.keyEventOccurred(eventType, keyCode, unicode, unicodeData);
		}
	}

	/**
	 * onKeyDown consumes the back key, so the activity does not act on the press; what happens is
	 * decided on release in onKeyUp.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consume the Android back key
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		boolean handled;
		// The release is forwarded as event type 1 only while Game.mAdsCanDisplay is true, a flag
		// the payment buttons set. Otherwise false is returned and the system handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && Game.mAdsCanDisplay)
		{
			keyEventOccurred(keyCode, 1);
			handled = true;
		}
		else
		{
			handled = false;
		}
		return handled;
	}
	
	/**
	 * @see ApplicationControl#logicUpdate(int)
	 */
	public void logicUpdate(int deltaTime) 
	{
		// Keeps calling initialize until setup is done. After that, the flow swap happens before
		// the update, and the loading percentage is read after it.
		if (mInitialized == false) 
		{
			initialize();
		} 
		else 
		{
			if (mNextFlowProcessor != mCurrentFlowProcessor) 
			{
				mCurrentFlowProcessor = mNextFlowProcessor;
			}

			if (mCurrentFlowProcessor != null) 
			{
				mCurrentFlowProcessor.logicUpdate(deltaTime);
				if (mInitialFlowLoadingPercentage != -1) 
				{
					mInitialFlowLoadingPercentage = mCurrentFlowProcessor.getLoadingPercentage();
				}
			}
		}
	}
	
	/**
	 * Sent when the MIDlet is destroyed.
	 */
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException 
	{
	  // Unbinds only when billing was found supported, matching the only case in which the
	  // purchase screen offered Google Play.
	  if (isMarketBillingSupported) {
      // Unbind our service object for the Google Play service. 
      mBillingService.unbind();
	  }
		super.destroyApp(unconditional);
	}

	/**
	 * @see ApplicationControl#setLanguage(int)
	 */
	public void setLanguage(int languageIndex) 
	{
		// The flow is told about the change only once initialized. The softkeys are then rebuilt
		// in the new language by clearing their guard.
		if(mInitialized)
		{		
			mGameFlowProcessor.languageChanged();		
		}		
		Toolkit.setSelectedLanguage(languageIndex);

		//
		// Initialize softkey
		//
		mSoftKeysInitialized = false;
		initializeSoftkeys();
	}
	
	/**
	 * @see ApplicationControl#switchFlowProcessor(int)
	 */
	public void switchFlowProcessor(int flow)
	{		
		// The flow argument is ignored; the game flow is always chosen, and logicUpdate applies it
		// at the next update.
		mNextFlowProcessor = mGameFlowProcessor;
	}


	/**
	 * Handle a touch
	 * @param touchStates
	 * 		The states of the touches
	 * @param positions
	 * 		The positions of the touches
	 */
	public void touchEventOccurred(int[][] touchStates, int [] positions)
	{
		// Touches are dropped while loading or before a flow exists.
		if (mLoading == false && mCurrentFlowProcessor != null)
		{
			mCurrentFlowProcessor.touchEventOccurred(touchStates, positions);
		} 
	}


	/*
	 * Pointer Event occurred.
	 * @see ApplicationControl#pointerEventOccurred(int, int, int)
	 */
	public void pointerEventOccurred(int eventType, int eventX, int eventY)
	{
		if (mLoading == false && mCurrentFlowProcessor != null) 
		{
			mCurrentFlowProcessor.pointerEventOccurred(eventType, eventX, eventY);
		}
	}


	@Override
	protected void startApp() throws MIDletStateChangeException {
		// Order matters: getFortumoPaymentPendingStatus creates mLinkedList, which
		// onActivityResult adds to, and then runGetPaymentStatus reloads the stored ids and starts
		// the background check if a payment is pending.
		super.startApp();
		// Pending Fortumo payments are checked every time the app comes on top.
		getFortumoPaymentPendingStatus();
		runGetPaymentStatus();
	}


	/**
	 * Returns the PaymentHandler. Posting it a message whose data holds "ProductToBuyId" opens the
	 * payment choice screen for that product.
	 */
	public static Handler getHandler() {
	return handler;
    }



	/**
	 * Builds the payment choice screen on each message and reacts to its buttons. onClick compares
	 * views by identity against these fields, so it matches only the buttons created by the latest
	 * handleMessage.
	 */
	public static class PaymentHandler extends Handler implements View.OnClickListener{
            LinearLayout content;
            Button backButton;
            Button googleInAppPurchaseLaunchButton;
            Button fortumoButton;
            CheckoutButton launchPayPalButton;
            @Override
            public void handleMessage(Message msg) {
         	   // Stored in a static field because the button clicks and onActivityResult read it
         	   // later.
         	   mProductIdToBuy = msg.getData().getInt("ProductToBuyId");
                  // PayPal is offered only when its setup succeeded, an instance exists and the
                  // checkout button could be created; any other outcome sets
                  // disableExternalPayment.
                  boolean disableExternalPayment = smPayPalInitializationFailed;
                   if(!disableExternalPayment)
                   {
                   PayPal instance = PayPal.getInstance();
                if(instance == null) {
                	disableExternalPayment = true;
                	smPayPalInitializationFailed = true;
                }
                else
                {
    				   try {
					  launchPayPalButton = instance.getCheckoutButton(getMIDletInstance(), 2, 0);
					  launchPayPalButton.setOnClickListener(this);
    				   }
    				   catch (Exception e) 
    				   {
    					   disableExternalPayment = true;
    				   }
                
                }
                

                   }
                    
                   content = new LinearLayout(getMIDletInstance());
                   content.setLayoutParams(new ViewGroup.LayoutParams(
                                   LinearLayout.LayoutParams.FILL_PARENT,
                                   LinearLayout.LayoutParams.FILL_PARENT));
                   
                  content.setGravity(Gravity.CENTER);
           	      content.setOrientation(LinearLayout.VERTICAL);

            
                  content.setPadding(10, 10,10, 10);

                  //set background color
                  content.setBackgroundColor(Color.WHITE);
           
           //Now Add the Buttons and Text for Payment.
                TextView messageView;
                messageView = new TextView(getMIDletInstance());
                messageView.setGravity(Gravity.CENTER_HORIZONTAL);
                String messageToShow = "Unable to connect to the network and/or initialize payment system. Please make sure internet is enabled and restart.";
                // The connection message stays the default when PayPal setup failed. Products 0 to
                // 3 get their offer text, and any other id keeps the default text.
                if(!smPayPalInitializationFailed)                {
	                if(mProductIdToBuy == 0) messageToShow = "Play Shaolin Jump without ads for $ 0.99 ?";
	                else if(mProductIdToBuy == 1) messageToShow = "Buy Wind Relic for $ 0.99";
	                else if(mProductIdToBuy == 2) messageToShow = "Buy Fire Relic for $ 0.99";
	                else if(mProductIdToBuy == 3) messageToShow = "Buy Earth Relic for $ 0.99";
	
                        
                }
                messageView.setText(messageToShow);
                messageView.setTextColor(Color.BLACK);
                
                
                // The Google Play button appears only when billing is supported; the SMS and Back
                // buttons are always added.
                if(isMarketBillingSupported)
                {
                googleInAppPurchaseLaunchButton = new Button(getMIDletInstance());
                googleInAppPurchaseLaunchButton.setText("Pay with Google In-Application Payment");
                googleInAppPurchaseLaunchButton.setTextSize(16);
                googleInAppPurchaseLaunchButton.setOnClickListener(this);
                }
               

                fortumoButton = new Button(getMIDletInstance());
                fortumoButton.setText("Pay by SMS (International)");
                fortumoButton.setTextSize(16);
                fortumoButton.setOnClickListener(this);               

                backButton = new Button(getMIDletInstance());
                backButton.setText("Back");
                backButton.setOnClickListener(this);
                
                    
                // Views are stacked as message, PayPal, Google Play, SMS, then Back, and the
                // layout replaces the activity's content view.
                content.addView(messageView);
                if(!disableExternalPayment)
                content.addView(launchPayPalButton);
                if(isMarketBillingSupported) content.addView(googleInAppPurchaseLaunchButton);
                content.addView(fortumoButton);
                content.addView(backButton);
                getMIDletInstance().setContentView(content);
            } 

        	@Override
        	public void onClick(View v) {
        	     // PayPal click builds a 0.99 USD payment of type 1 with a product-specific
        	     // description, shows the wait dialog, and starts checkout with request code
        	     // PAYPAL_BASE_ACTIVITY_CODE plus the product id. onActivityResult dismisses the
        	     // dialog and grants the product.
        	     if (v == launchPayPalButton) {
        	    	 ///Enable Ads over there.
      	    	   Game.mAdsCanDisplay = true;
        	         try{
      		                PayPalPayment newPayment = new PayPalPayment();
		            newPayment.setSubtotal(new BigDecimal("0.99"));
		            newPayment.setCurrencyType("USD");
					newPayment.setRecipient("payments@merchant.example");        
					newPayment.setMerchantName("Sample Studio, Inc.");
					if(mProductIdToBuy == 0) newPayment.setDescription("Shaolin Jump without ads");
	                else if(mProductIdToBuy == 1) newPayment.setDescription("Buy Wind Relic");
	                else if(mProductIdToBuy == 2) newPayment.setDescription("Buy Fire Relic");
	                else if(mProductIdToBuy == 3) newPayment.setDescription("Buy Earth Relic");                  
		            
					newPayment.setPaymentType(1);
		            
		             smAndroidPleaseWaitDialog = ProgressDialog.show(getMIDletInstance(), "", "Please wait...", true);
			        Intent checkoutLibraryScreen = PayPal.getInstance().checkout(newPayment, getMIDletInstance());
			        // The request code identifies the product in onActivityResult.
			        getMIDletInstance().startActivityForResult(checkoutLibraryScreen, PAYPAL_BASE_ACTIVITY_CODE + mProductIdToBuy);
        	         }
        	         catch(Exception e)
        	         {}
        	     }
        	     
        	     else if(v == googleInAppPurchaseLaunchButton)
        	       {
	        		   // Each click replaces the shared billing service. If billing is
	        		   // unsupported, a dialog is shown; otherwise products 0 to 3 map to their
	        		   // store item ids and any other id requests nothing.
	        		   mBillingService =  new BillingService();
	     	    	  mBillingService.setContext(getMIDletInstance());
	        	      if (!mBillingService.checkBillingSupported()) {
	            	    new AlertDialog.Builder(getMIDletInstance())
	            	      .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

	            	        public void onClick(DialogInterface dialog, int which) {
	            	          dialog.cancel();
	            	          dialog.dismiss();  // closes the dialog.
	            	        }
	            	      })
	            	      .setMessage("Market is out of date").create().show();
	     			}
	        	      else
	        	      { 
	        	    	 // Created before the request because the observer reads it when the
	        	    	 // purchase completes.
	        	    	 if(purchaseInfo == null)purchaseInfo = new PurchaseObject();
	                 // Connect to Google Play to purchase the item.
	                if(mProductIdToBuy == 0) mBillingService.requestPurchase("com.talriro.androidmonk.noads", null);
	                else if(mProductIdToBuy == 1) mBillingService.requestPurchase("com.talriro.androidmonk.windrelic", null); 
	                else if(mProductIdToBuy == 2) mBillingService.requestPurchase("com.talriro.androidmonk.firerelic",null);      
	                else if(mProductIdToBuy == 3) mBillingService.requestPurchase("com.talriro.androidmonk.earthrelic",  null);              
        	      }
        	       }
        	       
        	     else if(v == fortumoButton) {

        	    	 // Posts an empty message to PaymentSplit, which starts the Fortumo activity
        	    	 // whose result returns with PAYMENT_REQUEST.
        	    	 Game.mAdsCanDisplay = true;
        	     	Handler splitHandler = getSplitHandler();
        	     	splitHandler.sendMessage(splitHandler.obtainMessage());

        	}
           else if (v == backButton) {
    	   // Leaving the screen only re-sets the current displayable; no product is changed.
    	   Game.mAdsCanDisplay = true;

            Displayable current;
            MIDlet midlet = MIDlet.getMIDletInstance();
                    current = Display.getDisplay(midlet).getCurrent();
            Display.getDisplay(midlet).setCurrent(current);

            }
        
        }
        
}

/**
 * Starts FortumoPaymentManager by explicit component name. Its result comes back to
 * onActivityResult under PAYMENT_REQUEST, where result codes 11 to 44 are handled.
 */
public static class PaymentSplit extends Handler  {



        @Override
        public void handleMessage(Message msg) {
            Intent i = new Intent();
            i.setComponent(new ComponentName("com.talriro.androidmonk", "com.talriro.androidmonk.FortumoPaymentManager"));
            getMIDletInstance().startActivityForResult(i, PAYMENT_REQUEST);
        
        }
        
        
}

/**
 * A single static instance manages both ad kinds. Its public enable and disable methods flip flags
 * and post Bundle messages to this handler, and handleMessage reads "showAdMarvelView" and
 * "showInterstitalAd" ("true" or "false") and makes the view changes. The flags keep duplicate
 * show or hide messages from being posted.
 */
public static class AMonkAdMarvelActivity extends  Handler  implements  AdMarvelView.AdMarvelViewListener,  AdMarvelInterstitialAds.AdMarvelInterstitialAdListener {

	    private AdMarvelView mAdMarvelView;
	    private AdMarvelVideoActivity adMarvelVideoActivity = null;
	    private RelativeLayout relativeLayout;
	    /**
	     * Records that a show message was posted, not that the banner view exists.
	     * disableAdMarvelAd clears it.
	     */
	    private boolean isAdded = false;
	    private boolean isAddedInterstitalAd = false;
	    private AdMarvelActivity adMarvelActivity = null;
	    private AdMarvelInterstitialAds adMarvelInterstitialAds;
	    private RelativeLayout.LayoutParams layoutParams;

	    /**
	     * Zero means no refresh has been requested yet, so the first refresh is never held back by
	     * the 30-second limit.
	     */
	    private long lastSavedTime =0;

	    /**
	     * Set by setPosition and applied as margins when the banner is added to the layout.
	     */
	    int xPos = 0;
	    int yPos = 0;

	    public AMonkAdMarvelActivity() {

	    }

	    @Override
	   public void handleMessage(Message msg) {

	    	// A message may carry either key. Every message this class posts sets a Bundle first,
	    	// which peekData needs in order to return data.
	    	if (msg.peekData().getString("showAdMarvelView")!= null) {
	            if (msg.peekData().getString("showAdMarvelView").equals("true")) {

	                setAdMarvelView();
	            } else if (msg.peekData().getString("showAdMarvelView").equals("false")) {

	                resetAdMarvelView();
	            }
	        }

	        if (msg.peekData().getString("showInterstitalAd")!= null) {
	          if (msg.peekData().getString("showInterstitalAd").equals("true")) {
	              String siteId = msg.peekData().getString("siteId");

	              setInterstitialAdsView(siteId);
	          } else if (msg.peekData().getString("showInterstitalAd").equals("false")) {

	              resetInterstitalAd();
	          }
	      }
	    }
	    public void enableAdMarvelAd() {

	            	// Does nothing once ads are disabled. The first call posts a show message;
	            	// later calls request a new banner at most every 30000 ms. Example: a refresh
	            	// at 10000 ms and a call at 35000 ms gives 25000, which is skipped; a call at
	            	// 40000 ms refreshes.
	            	if(Game.addsDisabled) return; 
	        	
	                try {
	                    if (isAdded) {

	                        // Request a new ad at most every 30 seconds
	                        if (((System.currentTimeMillis()- lastSavedTime) >= 30000) || (lastSavedTime == 0)) {

	                        	lastSavedTime = System.currentTimeMillis();

	                            HashMap<String, String> userParams = new HashMap<String, String>();

	                            mAdMarvelView.requestNewAd(userParams, "ADMARVEL_PARTNER_ID", "ADMARVEL_BANNER_SITE_ID");
	                        }


	                    }
	                    else {
	                        isAdded = true;

	                        Message msg = Message.obtain();
	                      Bundle bundle = new Bundle();
	                      bundle.putString("showAdMarvelView", "true");
	                      msg.setData(bundle);

	                      sendMessage(msg);
	                    }
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	        }

	        public void disableAdMarvelAd() {

	            // A hide message is posted only if a show was posted earlier.
	            if (isAdded) {
	                isAdded = false;

	                Message msg = Message.obtain();
	                Bundle bundle = new Bundle();
	                bundle.putString("showAdMarvelView", "false");
	                msg.setData(bundle);

	                sendMessage(msg);
	            }
	        }

	        /**
	         * Allows one interstitial request at a time. The flag is cleared by
	         * disableInterstitalAd, which onCloseInterstitialAd and
	         * onFailedToReceiveInterstitialAd both call.
	         */
	        public void enableInterstitalAd(String siteId) {
	            if (!isAddedInterstitalAd) {
	                isAddedInterstitalAd = true;

	                Message msg = new Message();
	                Bundle bundle = new Bundle();
	                    bundle.putString("showInterstitalAd", "true");
	                    bundle.putString("siteId", siteId);
	                msg.setData(bundle);

	                sendMessage(msg);
	            }
	       }

	        public void disableInterstitalAd() {
	            if (isAddedInterstitalAd) {
	                isAddedInterstitalAd = false;

	                Message msg = new Message();
	                Bundle bundle = new Bundle();
	                    bundle.putString("showInterstitalAd", "false");
	                msg.setData(bundle);

	                sendMessage(msg);
	            }
	        }

	        public void setAdMarvelView() {
	        
	        	// Returns when ads are disabled. On the first show it creates and configures the
	        	// banner, requests an ad and adds it to Display.mainLayout at xPos and yPos; later
	        	// shows add the same view again with updated margins.
	        	if(Game.addsDisabled) return;
	            if (mAdMarvelView == null) {
	                try {
	                	mAdMarvelView = new AdMarvelView(getMIDletInstance());
	                            } catch (Exception e) {
	                    e.printStackTrace();
	                }
	                HashMap<String, String> userParams = new HashMap<String, String>();


	                mAdMarvelView.setEnableClickRedirect(true);

	                mAdMarvelView.setDisableAnimation(false);

	                mAdMarvelView.setListener(this);

	                mAdMarvelView.setVisibility(View.VISIBLE);

	                mAdMarvelView.requestNewAd(userParams, "ADMARVEL_PARTNER_ID", "ADMARVEL_BANNER_SITE_ID");
	              
	                mAdMarvelView.setEnableClickRedirect(true);

	                mAdMarvelView.setDisableAnimation(true);

	                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	                relativeLayout = Display.mainLayout;

	                layoutParams.leftMargin = xPos;
	                layoutParams.topMargin = yPos;

	                relativeLayout.addView(mAdMarvelView, layoutParams);
	            } else {
	            	relativeLayout = Display.mainLayout;
  	                layoutParams.leftMargin = xPos;
    	                layoutParams.topMargin = yPos;
	              relativeLayout.addView(mAdMarvelView, layoutParams);
	            }
	        }

	        /**
	         * Removes the banner and drops the reference, so the next setAdMarvelView builds and
	         * requests a new one.
	         */
	        public void resetAdMarvelView() {
	            if (mAdMarvelView!= null) {
	                relativeLayout.removeView(mAdMarvelView);
	                mAdMarvelView = null;
	            }

	            System.gc();
	        }

	        /**
	         * Returns early when ads are disabled or neither the mobile nor the wifi network is
	         * available. These returns leave isAddedInterstitalAd true, so enable calls are
	         * ignored until a disable runs. The ads object is created once; the listener is set
	         * through the static setListener; the result arrives at onReceiveInterstitialAd.
	         */
	        public void setInterstitialAdsView(String siteId) {
	            if(Game.addsDisabled) return;

	            //Check for connection
	            ConnectivityManager conMan = (ConnectivityManager) getMIDletInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
	            boolean mobileOnline = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isAvailable();
	            boolean wifiOnline = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isAvailable();
	            if(!mobileOnline && !wifiOnline )
	                return;

	            if (adMarvelInterstitialAds == null) {

	            	try {
	                	adMarvelInterstitialAds = new AdMarvelInterstitialAds(getMIDletInstance(), 0x000000, 0x726D6D, 0x000000, 0xffffff);
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
	           }

	               HashMap<String, String> userParams = new HashMap<String, String>();

	                              AdMarvelInterstitialAds.setListener(this);

	               adMarvelInterstitialAds.requestNewInterstitialAd(getMIDletInstance(), userParams, "ADMARVEL_PARTNER_ID", "ADMARVEL_INTERSTITIAL_SITE_ID");
	       }


	        public void resetInterstitalAd() {
	           if (adMarvelInterstitialAds != null) {
	           }

	            System.gc();
	           }


	          
	        @Override
	        public void onReceiveAd(AdMarvelView adView) {

	        }

	        @Override
	        public void onFailedToReceiveAd(AdMarvelView adView, int errCode, Utils.ErrorReason errReason) {

	        }

	        @Override
	        public void onRequestAd(AdMarvelView adView) {

	        }

	        @Override
	        public void onClose() {

	        }

	        @Override
	        public void onClickAd(AdMarvelView adView, String uriString) {

	        }

	        @Override
	        public void onExpand() {

	        }

	        /**
	         * Kept so that onCloseInterstitialAd can finish the activity the ad opened.
	         */
	        @Override
	        public void onAdmarvelActivityLaunched(AdMarvelActivity adMarvelActivity) {
	        	this.adMarvelActivity = adMarvelActivity;
	        }

	        @Override
	        public void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity adMarvelVideoActivity) {
	             try {
	            	 this.adMarvelVideoActivity = adMarvelVideoActivity;
	             } catch (Exception e) {}
	        }

	        /**
	         * Affects only the next time the banner is added to the layout.
	         */
	        public void setPosition(int x, int y) {

	            xPos = x;
	            yPos = y;

	        }

	        
		/**
		 * Sets closedInterstitialAd for the game to read, finishes the launched ad activity (the
		 * plain one takes precedence over the video one), clears the request flag so a later
		 * enable posts again, and restarts the title music.
		 */
		@Override
		public void onCloseInterstitialAd() {
			DCMonk.closedInterstitialAd=true;
			
			if (adMarvelActivity!=null) adMarvelActivity.finish();
			else if (adMarvelVideoActivity!=null) adMarvelVideoActivity.finish();

			disableInterstitalAd();

			Toolkit.playMusic(ResourceIDs.RID_SND_TITLE, -1); 
		}
		@Override
		public void onFailedToReceiveInterstitialAd(SDKAdNetwork network,
				String siteId, int sdkVersion, Utils.ErrorReason errReason) {
       // Clearing the flag lets a later enableInterstitalAd try again.
       disableInterstitalAd();
		}
		@Override
		public void onReceiveInterstitialAd(SDKAdNetwork network,
				String siteId, AdMarvelAd adMarvelAd) {
			 // Shows the ad received, passing on the network and site id from this callback.
			 try {
				 
	             adMarvelInterstitialAds.displayInterstitial(getMIDletInstance(), network, siteId, adMarvelAd);
	             } catch (Exception e) {
	                 e.printStackTrace();
	             }

		}
		@Override
		public void onRequestInterstitialAd() {}
}



/**
 * Prepares a Looper on this thread, so mHandler and the purchase observer's callbacks run here,
 * and registers the observer with ResponseHandler. It then creates the first BillingService,
 * records whether billing is supported, and blocks in Looper.loop until the looper quits.
 * initLibrary starts it.
 */
private class LooperThread extends Thread
{
	  public void run() 
	  {
	  Looper.prepare();
	  mHandler = new Handler();
      mGoogleInAppPurchaseObserver = new GoogleInAppPurchaseObserver(mHandler);
      ResponseHandler.register(mGoogleInAppPurchaseObserver);
      mBillingService =  new BillingService();
      mBillingService.setContext(getMIDletInstance());      
      isMarketBillingSupported = mBillingService.checkBillingSupported();
      
	  try
	  {
	        Looper.loop(); 

	    } 
	    catch(Exception ex) 
	    {
	    ex.printStackTrace();
	    }
	  }
	}

//Inner Class to handle Google Inner In Application Payment.
public static class GoogleInAppPaymentHandler extends android.os.Handler
{
  public void handleMessage(Message message)
      {
	  // Reads the product id, replaces the shared billing service, and shows a dialog when billing
	  // is unsupported. Otherwise it requests the store item mapped from product values 1, 2, 5 or
	  // 10; any other value requests nothing.
	  mProductIdToBuy = message.getData().getInt("ProductToBuyId");
	    mBillingService =  new BillingService();
  	  mBillingService.setContext(getMIDletInstance());
    if (!mBillingService.checkBillingSupported()) {
  	    new AlertDialog.Builder(getMIDletInstance())
  	      .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

  	        public void onClick(DialogInterface dialog, int which) {
  	          dialog.cancel();
  	          dialog.dismiss();  // closes the dialog.
  	        }
  	      })
  	      .setMessage("Market is out of date").create().show();
		}
  else
  {
  	 if(purchaseInfo == null)purchaseInfo = new PurchaseObject();
       // Connect to Google Play to purchase the item.
        switch (mProductIdToBuy) {
        case 1:
           mBillingService.requestPurchase("com.talriro.androidmonk.noads", null);
           break;
        case 2:
           mBillingService.requestPurchase("com.talriro.androidmonk.windrelic", null);
           break;
        case 5:
      	  mBillingService.requestPurchase("com.talriro.androidmonk.firerelic", null);                   
           break;
         case 10:
         	  mBillingService.requestPurchase("com.talriro.androidmonk.earthrelic", null);                   
              break;
        }
      }
      }
  }
/**
 * Receives Google Play billing callbacks on the handler passed in, which is mHandler on the
 * LooperThread.
 */
private class GoogleInAppPurchaseObserver extends PurchaseObserver {

	int GOOGLE_IN_APP_PAYMENT_TYPE=(0x2000);

  public GoogleInAppPurchaseObserver(Handler handler) {
      super(getMIDletInstance(), handler);
  }

  @Override
  public void onBillingSupported(boolean supported) {
      // PaymentHandler reads the updated value the next time it builds the screen.
      isMarketBillingSupported = supported;
  }

  @Override
  public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload) {
      switch (purchaseState) {
          // Grants by item id: the no-ads item sets addsDisabled and saves it through saveIntro,
          // and the three relic items set mModePurchasedSuccessfully. An unknown item id grants
          // nothing but still shows the dialog.
          case PURCHASED:
              // Grant the user the content that was purchased
         	  if(itemId.equals("com.talriro.androidmonk.noads"))
              {
         		  Game.addsDisabled= true;
         		  Game.saveIntro();
              }
         	  else if(itemId.equals("com.talriro.androidmonk.windrelic"))
         	  {
         		  Game.mModePurchasedSuccessfully = true;
         	  }
              else   if(itemId.equals("com.talriro.androidmonk.firerelic"))
         	  {
         		  Game.mModePurchasedSuccessfully = true;
         	  }
              else   if(itemId.equals("com.talriro.androidmonk.earthrelic"))
         	  {
         		  Game.mModePurchasedSuccessfully = true;
         	  }
             	  	  
              // purchaseInfo is created by both Google Play request paths before requestPurchase,
              // so it exists when this callback fires for those requests.
              String price ="" + purchaseInfo.getItemPrice();
              String orderId = "" + purchaseInfo.getOrderId(); 
              new AlertDialog.Builder(getMIDletInstance())
              .setTitle("Transaction Successful")             
              .setMessage("Thank you for buying ")            
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                  
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      // AlertDialog will automatically take care of dismissing itself.
                  }
              }).setCancelable(false).create().show();
              break;
          // A cancelled state only shows a failure dialog; nothing is granted.
          case CANCELED:
              new AlertDialog.Builder(getMIDletInstance())
              .setTitle("Transaction Failed")             
              .setMessage("Unable to communicate with server.\n Please try again later.\n")            
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                  
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      // AlertDialog will automatically take care of dismissing itself.
                  }
              }).setCancelable(false).create().show();
              break;
          // A refund only shows a dialog; nothing that was granted is taken back.
          case REFUNDED:
              new AlertDialog.Builder(getMIDletInstance())
              .setTitle("Transaction Refunded")             
              .setMessage("No implementation for refunding.\n")            
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                  
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      // AlertDialog will automatically take care of dismissing itself.
                  }
              }).setCancelable(false).create().show();
              break;
      }
  }

  @Override
  public void onRequestPurchaseResponse(BillingService.RequestPurchase request, Consts.ResponseCode responseCode) {
      // On user cancel the current billing service is unbound, and the next purchase creates a new
      // one. All other response codes are ignored here.
      if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
          mBillingService.unbind();
        	  new AlertDialog.Builder(getMIDletInstance())
              .setTitle("Transaction Cancelled")             
              .setMessage("Cancelled by user.\n")            
              .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                  
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      // AlertDialog will automatically take care of dismissing itself.
                  }
              }).setCancelable(false).create().show();
      }
  }

  @Override
  public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, Consts.ResponseCode responseCode) {
  }
}



/**
 * 
 * The dialog that shows the major changes in the game upon the update.
 *
 */
public static class ShowUpdatesPopup extends android.os.Handler {

	/**
	 * Kept after the first show, so the popup appears at most once while this static handler
	 * lives; later messages return at once.
	 */
	private AlertDialog alertDialog ;
	
	@Override
	public void handleMessage(Message msg)
	{
		if(alertDialog != null)
			return;
		
        alertDialog = new AlertDialog.Builder(getMIDletInstance()).setPositiveButton("Continue",
                new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Clearing mbShowUpdatesPopUp on Continue lets the game see that the popup
                        // was answered.
                        dialog.cancel();
                        dialog.dismiss();
                        mbShowUpdatesPopUp = false;
                    }
                }).create();
        alertDialog.setTitle("Shaolin Jump Updates");
        alertDialog.setMessage("Changes in this version:- \n - We have optimized the ad placements so that they are less intrusive.\n   Note: the ads will disappear completely if you purchase Ad-Free Pack.");        
        getMIDletInstance().getResources();
        alertDialog.show();
	}
}
  
/**
 * The three accessors hand out the static handlers; callers post messages to them instead of
 * calling their methods directly.
 */
public static Handler getGoogleInAppPaymentHandler() {
  return googleInAppPaymentHandler;
}


public static Handler getSplitHandler() {
    return splitHandler;
}


public static Handler getShowUpdatesPopupHandler()
{
	return mShowUpdatesPopup;
}


//Resets the pending message id list and reads the pending flag of Fortumo payments.
public void getFortumoPaymentPendingStatus() {
    // Each startApp starts from a new empty list and reads only the pending flag. The ids
    // themselves are loaded by runGetPaymentStatus right after.
    mLinkedList = new LinkedList<Long>();
    mLinkedList.clear();
    paymentMessageIds = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    isFortumoPaymentPending = paymentMessageIds.getBoolean("isPaymentPending", false);
}

//Payment Status is checked every time App comes on top.
public  void runGetPaymentStatus(){
    
    //Retrieving all the messageIds pending in our DB
     paymentMessageIds = getSharedPreferences("saved_message_ids", Context.MODE_PRIVATE);
     // The file name literal equals PREFS_NAME. If the flag is true, the stored text is parsed
     // into mLinkedList and the background check starts; if not, the list stays empty from the
     // previous call.
     isFortumoPaymentPending  = 	  	paymentMessageIds.getBoolean("isPaymentPending", false);
     String jsonMessageIds = paymentMessageIds.getString("messageIds", null);
     
  
    if (isFortumoPaymentPending) {                   
        //We use retrieveMessageIds utility function to parse our string 
    	//as a list of Long ( message IDs )
        mLinkedList = retrieveMessageIds(jsonMessageIds);
        // A null Context array is passed because doInBackground never reads its parameters.
        new CheckPendingStatus().execute((Context[])null);
        
    } 
}

//Utility to parse our string 
//as a list of Long ( message IDs )
public LinkedList<Long> retrieveMessageIds(String jsonIds) {
    // Expects the "[a, b]" text that saveMessageIds writes, and jsonIds must not be null. Brackets
    // become spaces, the text is split on commas, and each token is trimmed and parsed. Example:
    // "[12, 34]" gives 12 and 34. The writers shown never store an empty list, so at least one
    // number is present.
    LinkedList<Long> messageIds = new LinkedList<Long>();
    jsonIds = jsonIds.replace('[', ' ');
    jsonIds = jsonIds.replace(']', ' ');
    String[] tokens = jsonIds.split(",");
    for (int i=0; i<tokens.length; i++){
        messageIds.add(Long.parseLong(tokens[i].trim()));
    }
    return messageIds;
}

public void saveMessageIds(boolean isPaymentPending, Collection<Long> mlinkedList) {       
        // Use the shared preferences to save the message ids
    	paymentMessageIds = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The flag is written only when the stored flag is false, so once true it stays true until
        // updateMessageIds writes false. The id text is replaced on every call with the full
        // collection.
        boolean flag = paymentMessageIds.getBoolean("isPaymentPending", false);
        SharedPreferences.Editor editor = paymentMessageIds.edit();
      
        if(flag == false)	{    editor.putBoolean("isPaymentPending", isPaymentPending);
        }         
        editor.putString("messageIds", mlinkedList.toString());
        editor.commit();
}

}
