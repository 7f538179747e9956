package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob response info the app logs: no ad network answered.
 */
public class ResponseInfo {
    @Override
    public String toString() {
        return "{\"Response ID\":\"null\",\"Mediation Adapter Class Name\":\"null\",\"Adapter Responses\":[]}";
    }
}
