// Stand-in for Google Mobile Ads' AdListener, which no registry here serves: the callbacks an ad makes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
