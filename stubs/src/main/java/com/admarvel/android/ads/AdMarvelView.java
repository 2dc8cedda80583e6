/*
 * Stand-in for the AdMarvel SDK's banner view (com.admarvel.android.ads.AdMarvelView), with the
 * members the game calls. It serves no ads: the banner is a plain box with the word AD.
 */
package com.admarvel.android.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Map;

public class AdMarvelView extends View {

    /** The banner's height in pixels: the margin the game keeps at the top while ads are on. */
    private static final int BANNER_HEIGHT = 60;

    /** What the game is told about its banner requests. */
    public interface AdMarvelViewListener {
        void onReceiveAd(AdMarvelView adView);

        void onFailedToReceiveAd(AdMarvelView adView, int errorCode, Utils.ErrorReason errorReason);

        void onRequestAd(AdMarvelView adView);

        void onClose();

        void onClickAd(AdMarvelView adView, String uri);

        void onExpand();

        void onAdmarvelActivityLaunched(AdMarvelActivity activity);

        void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity activity);
    }

    private final Paint mBoxPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdMarvelViewListener mListener;

    public AdMarvelView(Context context) {
        super(context);
        mBoxPaint.setColor(Color.rgb(255, 204, 0));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(BANNER_HEIGHT / 2);
    }

    public void setListener(AdMarvelViewListener listener) {
        mListener = listener;
    }

    /** The box has no link to follow, so there is no click redirect to turn on or off. */
    public void setEnableClickRedirect(boolean enable) {
    }

    /** The box is never replaced by another ad, so there is no animation to turn on or off. */
    public void setDisableAnimation(boolean disable) {
    }

    /** A request is answered at once: the box is the ad received. */
    public void requestNewAd(Map<String, String> targetParams, String partnerId, String siteId) {
        if (mListener != null) {
            mListener.onRequestAd(this);
            mListener.onReceiveAd(this);
        }
    }

    /** As wide as the parent offers, BANNER_HEIGHT high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(BANNER_HEIGHT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBoxPaint);
        float baseline = (getHeight() - mTextPaint.ascent() - mTextPaint.descent()) / 2;
        canvas.drawText("AD", getWidth() / 2f, baseline, mTextPaint);
    }
}
