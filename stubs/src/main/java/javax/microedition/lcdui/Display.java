/*
 * Stand-in for MIDP's javax.microedition.lcdui.Display on Android. The port's static mainLayout
 * is the activity's content: the game view, and the ad view added to it. setCurrent shows it
 * again, e.g. after a payment screen replaced it.
 */
package javax.microedition.lcdui;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import javax.microedition.midlet.MIDlet;

public class Display {
    public static RelativeLayout mainLayout;

    private static Display smDisplay;

    private final MIDlet mMidlet;
    private Displayable mCurrent;

    private Display(MIDlet midlet) {
        mMidlet = midlet;
    }

    public static Display getDisplay(MIDlet midlet) {
        if (smDisplay == null || smDisplay.mMidlet != midlet) {
            smDisplay = new Display(midlet);
        }
        return smDisplay;
    }

    public Displayable getCurrent() {
        return mCurrent;
    }

    public void setCurrent(Displayable displayable) {
        mCurrent = displayable;
        if (mainLayout != null) {
            if (mainLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mainLayout.getParent()).removeView(mainLayout);
            }
            mMidlet.setContentView(mainLayout);
            mainLayout.requestFocus();
        }
    }
}
