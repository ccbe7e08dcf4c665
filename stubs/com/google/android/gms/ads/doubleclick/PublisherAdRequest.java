// Stand-in for Google Mobile Ads' PublisherAdRequest, which no registry here serves: an interstitial's request.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
