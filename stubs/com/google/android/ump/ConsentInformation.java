// Stand-in for the consent SDK's consent information: ad requests are refused until the form allows them.
package com.google.android.ump;

/**
 * A class here; the SDK's ConsentInformation is an interface.
 */
public class ConsentInformation {
    volatile boolean requestsAllowed;

    public boolean canRequestAds() {
        return requestsAllowed;
    }
}
