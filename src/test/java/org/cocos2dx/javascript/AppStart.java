/*
 * Starts the app with Robolectric's full activity setup and logs
 * CustomApplicationClass.UserInformation under the AppStart tag.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, not a test: starts the app as Android does (the manifest's
 * Application, then the launcher activity, created and resumed) and leaves it running.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Runs create through resume and visible; nothing destroys the activity afterwards.
        Robolectric.buildActivity(AppActivity.class).setup();
        Log.i("AppStart", "UserInformation " + CustomApplicationClass.UserInformation);
    }
}
