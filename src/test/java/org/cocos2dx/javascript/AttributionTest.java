/*
 * Feeds attribution answers in by hand through AppsFlyerLib's sendConversionData and
 * sendConversionFailure, then checks what myAppsFlyer logs, which in-app events go out and what is
 * stored in the af_sp preferences file. The expected flow: empty data is dropped, a failure sends
 * quizmania_af_fail, data sends quizmania_af_succ with the map as JSON, Non-organic data is
 * cached, and once a cache exists every later answer first gives the cached data with status 1.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * AppsFlyerProxy's instance and its cache flag live on from one test to the next, so the cases run
 * in the order of an app's life: no cache yet, then a cache.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AttributionTest {

    /**
     * Insertion order puts af_status before campaign in the exact strings that b_ compares.
     */
    private static Map<String, String> data(String status, String campaign) {
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("af_status", status);
        data.put("campaign", campaign);
        return data;
    }

    /** What myAppsFlyer, the app's listener, logged */
    private static List<String> heard() {
        List<String> heard = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("myAppsFlyer")) {
            heard.add(item.msg);
        }
        return heard;
    }

    private static Map<String, ?> cache() {
        // This is the file the tests check as the attribution cache; an empty map means nothing is
        // cached.
        return RuntimeEnvironment.getApplication().getSharedPreferences("af_sp", Context.MODE_PRIVATE).getAll();
    }

    @Test
    public void a_emptyDataIsDroppedAndAFailureReachesTheListener() {
        AppsFlyerLib.getInstance().sendConversionData(new LinkedHashMap<String, String>());
        // No listener output, status still -1 and no succ event: empty data goes nowhere.
        assertTrue(heard().isEmpty());
        assertEquals(-1, myAppsFlyer.AppsFlyerStatus);
        assertTrue(AdsTest.events("quizmania_af_succ").isEmpty());

        AppsFlyerLib.getInstance().sendConversionFailure("timeout");
        // The message lands under af_price in one quizmania_af_fail event and reaches the listener
        // once.
        assertEquals(List.of("event quizmania_af_fail {af_price=timeout}"), AdsTest.events("quizmania_af_fail"));
        assertEquals(List.of("failure: timeout"), heard());
    }

    @Test
    public void b_organicIsForwardedAndNonOrganicAlsoCached() {
        AppsFlyerLib.getInstance().sendConversionData(data("Organic", "none"));
        // For Organic data, status 0 is logged before the data, and nothing is cached.
        assertEquals(0, myAppsFlyer.AppsFlyerStatus);
        assertEquals(List.of("status: 0", "conversion data: {af_status=Organic, campaign=none}"), heard());
        assertEquals(List.of("event quizmania_af_succ {af_success={\"af_status\":\"Organic\",\"campaign\":\"none\"}}"),
                AdsTest.events("quizmania_af_succ"));
        assertTrue(cache().isEmpty());

        AppsFlyerLib.getInstance().sendConversionData(data("Non-organic", "spring"));
        // For Non-organic data the status is 1, and af_sp then holds exactly this map.
        assertEquals(1, myAppsFlyer.AppsFlyerStatus);
        assertEquals(data("Non-organic", "spring"), cache());
    }

    @Test
    public void c_laterAnswersGiveTheCachedData() {
        AppsFlyerLib.getInstance().sendConversionData(data("Non-organic", "spring"));
        ShadowLog.clear();

        // the cached data and status 1 first, the live data not forwarded
        AppsFlyerLib.getInstance().sendConversionData(data("Non-organic", "summer"));
        // The cached spring data comes first and status 1 second, and the summer map still
        // replaces the cache for next time.
        assertEquals(2, heard().size());
        assertEquals("status: 1", heard().get(1));
        assertTrue(heard().get(0).startsWith("conversion data: ") && heard().get(0).contains("campaign=spring"));
        assertEquals(1, AdsTest.events("quizmania_af_succ").size());
        assertEquals(data("Non-organic", "summer"), cache());
        ShadowLog.clear();

        // a failure answered by the cache
        AppsFlyerLib.getInstance().sendConversionFailure("timeout");
        // The failure is answered from the cache, which now holds summer, plus one
        // quizmania_af_fail event.
        assertEquals(2, heard().size());
        assertEquals("status: 1", heard().get(1));
        assertTrue(heard().get(0).startsWith("conversion data: ") && heard().get(0).contains("campaign=summer"));
        assertEquals(1, AdsTest.events("quizmania_af_fail").size());
        ShadowLog.clear();

        // live Organic data after a cache: still only the cached answer, status 1
        AppsFlyerLib.getInstance().sendConversionData(data("Organic", "none"));
        // Once a cache exists, live Organic data no longer sets status 0.
        assertEquals("status: 1", heard().get(heard().size() - 1));
        assertEquals(1, myAppsFlyer.AppsFlyerStatus);
    }
}
