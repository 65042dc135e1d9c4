// Stand-in for the ad service's unified native ad: a headline, a body, a call to action and an
// optional icon, with no images or video.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;

    /**
     * These public constructors let code build an ad directly, unlike the ad service, whose
     * UnifiedNativeAd is abstract and reaches the app only through a loader.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction) {
        this(headline, body, callToAction, null);
    }

    public UnifiedNativeAd(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon == null ? null : new Image(icon);
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Object getIcon() {
        return icon;
    }

    public java.util.List<Object> getImages() {
        return null;
    }

    public Object getVideoController() {
        return null;
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
