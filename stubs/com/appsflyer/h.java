/*
 * Stand-in for the attribution client's conversion data listener, under the obfuscated name the app calls.
 */
package com.appsflyer;

import java.util.Map;

public interface h {

    /** conversion data */
    void a(Map<String, String> conversionData);

    /** conversion data failure */
    void a(String errorMessage);

    void b(Map<String, String> attributionData);

    void b(String errorMessage);
}
