/*
 * Robolectric tests that start AppActivity and check, from the lines logged under the AppsFlyer
 * tag, which ad events AdvertisingBox sends and when. Each test starts with the three networks'
 * static fill switches on and may turn one off to force failed loads. Time moves only when advance
 * idles the main looper for a span, so a delayed task runs exactly when its delay is reached. The
 * events and count helpers search the logged 'event <name> <values>' lines.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void everyNetworkFills() {
        MobileAds.fill = true;
        AudienceNetworkAds.fill = true;
        UnityAds.fill = true;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so AdvertisingBox also gets
     * onResume.
     */
    private static ActivityController<AppActivity> start() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void advance(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The in-app events the attribution client was asked to send, as it logs them */
    static List<String> events(String name) {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer")) {
            // The trailing space stops ad_fill from also matching a longer name that begins with
            // it.
            if (item.msg.startsWith("event " + name + " ")) {
                events.add(item.msg);
            }
        }
        return events;
    }

    /** How many of the named events hold all these values */
    private static int count(String name, String... values) {
        int n = 0;
        for (String event : events(name)) {
            boolean holdsAll = true;
            for (String value : values) {
                // These are substring checks: "ads_id=1" also matches an event with ads_id=11.
                holdsAll &= event.contains(value);
            }
            n += holdsAll ? 1 : 0;
        }
        return n;
    }

    @Test
    public void appStartSetsUpAttributionAndLoadsEveryNetwork() {
        start();
        // Four comma-separated fields are expected, with the second made of two numbers joined by
        // '*'.
        assertTrue(CustomApplicationClass.UserInformation.matches("[^,]*,\\d+\\*\\d+,[^,]*,[^,]*"));
        assertEquals(1, ShadowLog.getLogsForTag("AppsFlyer").stream().filter(l -> l.msg.startsWith("init with dev key")).count());
        // Five AdMob fills are expected at start and one each from Unity and Facebook, none with
        // status=0.
        assertEquals(5, count("ad_fill", "platform=admob"));
        assertEquals(1, count("ad_fill", "platform=unity"));
        assertEquals(1, count("ad_fill", "platform=facebook"));
        assertEquals(0, count("ad_fill", "status=0"));
        assertTrue(AdvertisingBox.isAdsLoadFinish());
    }

    @Test
    public void rewardedVideoPlaysOnTheFirstReadyNetworkAfterTheDelay() {
        start();
        AdvertisingBox.showAds(0);
        // At 299 ms the delayed show has not run; runOneTask runs it and callbackAds reads 5, then
        // 1 once idle plays the ad.
        advance(299);
        assertEquals(0, AdvertisingBox.callbackAds());
        assertEquals(0, events("ad_request").size());
        shadowOf(getMainLooper()).runOneTask();
        assertEquals(5, AdvertisingBox.callbackAds());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, AdvertisingBox.callbackAds());
        assertEquals(1, count("ad_request", "platform=facebook"));
        assertEquals(1, count("ad_show", "platform=facebook"));
        assertEquals(1, count("ad_reward", "ads_id=0"));

        // Facebook reloads 2 s after the close: the next video meanwhile is AdMob's, which reloads on close
        AdvertisingBox.showAds(1);
        // Six AdMob fills are expected: the five from start plus the reload after this video's
        // close, while Facebook's reload is still pending.
        advance(300);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertEquals(1, count("ad_request", "platform=admob"));
        assertEquals(1, count("ad_reward", "ads_id=1"));
        assertEquals(6, count("ad_fill", "platform=admob"));
        assertEquals(1, count("ad_fill", "platform=facebook"));
        // Facebook's reload is due 2000 ms after its close: 300 + 1699 ms leaves it 1 ms short,
        // and the next 1 ms runs it.
        advance(1699);
        assertEquals(1, count("ad_fill", "platform=facebook"));
        advance(1);
        assertEquals(2, count("ad_fill", "platform=facebook"));
        AdvertisingBox.showAds(2);
        advance(300);
        assertEquals(2, count("ad_request", "platform=facebook"));
    }

    @Test
    public void unityPlaysWhenTheOthersHaveNoFillThenNothingIsReady() {
        MobileAds.fill = false;
        AudienceNetworkAds.fill = false;
        start();
        assertFalse(AdvertisingBox.isAdsLoadFinish());
        AdvertisingBox.showAds(3);
        // The switch goes off after start, so the ad readied at initialisation plays but the
        // reload after it finds no fill.
        UnityAds.fill = false;
        advance(300);
        assertEquals(1, AdvertisingBox.callbackAds());
        assertEquals(1, count("ad_request", "platform=unity"));
        assertEquals(1, count("ad_show", "platform=unity"));
        assertEquals(1, count("ad_reward", "ads_id=3"));

        AdvertisingBox.showAds(4);
        advance(300);
        // With nothing ready, callbackAds is expected to read 4 and no new request goes out.
        assertEquals(4, AdvertisingBox.callbackAds());
        assertEquals(1, events("ad_request").size());
    }

    @Test
    public void facebookRetriesANoFillAfterAMinute() {
        AudienceNetworkAds.fill = false;
        Robolectric.buildActivity(AppActivity.class).create();
        assertEquals(2, AdvertisingBox.callbackAds());
        assertEquals(1, count("ad_fill", "msg=error:No fill"));
        AudienceNetworkAds.fill = true;
        // The no-fill retry is due 60000 ms after the failure, so 59999 ms leaves it 1 ms short.
        advance(59999);
        assertEquals(0, count("ad_fill", "msg=SUCCEEDED", "platform=facebook"));
        advance(1);
        assertEquals(1, count("ad_fill", "msg=SUCCEEDED", "platform=facebook"));
    }

    @Test
    public void interstitialShowsNumberIdLessEightOrAsksItToLoad() {
        start();
        // The switch goes off after the start fills, so the ready interstitial shows once and its
        // reload fails with code 3, logged as msg=error:3.
        MobileAds.fill = false;
        AdvertisingBox.showAds(8);
        advance(300);
        assertEquals(1, count("ad_show", "type=1"));
        assertEquals(1, count("ad_fill", "msg=error:3"));

        // Nothing is loaded now, so the second try brings no show, only another failed load.
        AdvertisingBox.showAds(8);
        advance(300);
        assertEquals(1, count("ad_show", "type=1"));
        assertEquals(2, count("ad_fill", "msg=error:3"));

        AdvertisingBox.showAds(11);
        advance(300);
        assertEquals(1, count("ad_show", "ads_id=11"));
        assertEquals(3, count("ad_request", "type=1"));
    }

    @Test
    public void lifecycleReachesAdvertisingBoxAndDestroyReleasesTheFacebookAd() throws Exception {
        ActivityController<AppActivity> app = start();
        // The field is private, so it is read by reflection; it must stay set through pause and
        // resume and be null after destroy.
        Field facebookAd = AdvertisingBox.class.getDeclaredField("FBrewardedVideoAd");
        facebookAd.setAccessible(true);
        app.pause().resume();
        assertNotNull(facebookAd.get(AdvertisingBox.getInstance()));
        app.pause().stop().destroy();
        assertNull(facebookAd.get(AdvertisingBox.getInstance()));
    }
}
