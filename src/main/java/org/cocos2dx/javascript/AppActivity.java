/*
 * Launcher activity that creates the shared main-thread Handler and passes create, resume, pause
 * and destroy on to the AdvertisingBox singleton, each after the matching superclass call.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * The launcher activity. The engine's own activity base is not part of this project.
 */
public class AppActivity extends Activity {

    //AdvertisingBox 的延时任务都在主线程执行
    public static Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initActivity, so anything posted from initActivity finds it ready; each
        // onCreate replaces it.
        mainHandler = new Handler(Looper.getMainLooper());
        AdvertisingBox.getInstance().initActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdvertisingBox.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdvertisingBox.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdvertisingBox.getInstance().onDestroy();
    }
}
