package com.mg.ola.me.main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameUi;
import unnamed.SplashCanvas;
import unnamed.Statistics;

/**
 * The Ola MIDlet: shows the splash, whose end launches the first screen.
 */
public class OlaMEMIDlet extends MIDlet {
    public static OlaMEMIDlet instance;
    public static Display display;

    public OlaMEMIDlet() {
        instance = this;
        display = Display.getDisplay(this);
    }

    protected void startApp() {
        if (display.getCurrent() == null) {
            display.setCurrent(new SplashCanvas());
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Called once by the splash when it ends: the terms screen on first run (slot 20 not "1"),
     * else the login screen (the home screen with the login dialog: nobody is logged in at start).
     */
    public static void launch() {
        if (!"1".equals(Statistics.values[20])) {
            GameUi.show(new app.buddy.HelpScreen2());
        } else {
            GameUi.showLogin();
        }
    }
}
