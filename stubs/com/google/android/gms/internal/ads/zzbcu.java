// Stand-in for a Google Mobile Ads feature flag holding a Boolean.
package com.google.android.gms.internal.ads;

public class zzbcu {
    private final Boolean value;

    public zzbcu(Boolean value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
