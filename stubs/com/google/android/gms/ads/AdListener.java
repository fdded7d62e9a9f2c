// Stand-in for Google's ads SDK, which no registry here serves: never called, as no ad loads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
