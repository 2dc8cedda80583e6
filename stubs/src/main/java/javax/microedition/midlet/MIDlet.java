/*
 * Stand-in for MIDP's javax.microedition.midlet.MIDlet on Android: an Activity whose own lifecycle
 * drives startApp (on resume), pauseApp (on pause) and destroyApp (on destroy). The port's static
 * getMIDletInstance() gives the running one.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;

public abstract class MIDlet extends Activity {
    private static MIDlet smInstance;

    public static MIDlet getMIDletInstance() {
        return smInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        smInstance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            startApp();
        } catch (MIDletStateChangeException e) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        pauseApp();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        try {
            destroyApp(true);
        } catch (MIDletStateChangeException e) {
            // destroyApp(true) may not refuse
        }
        if (smInstance == this) {
            smInstance = null;
        }
        super.onDestroy();
    }

    protected abstract void startApp() throws MIDletStateChangeException;

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

}
