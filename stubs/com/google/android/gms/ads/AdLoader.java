// Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers can't be reached).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import java.util.Collections;
import java.util.List;

/** Loads native ads: each load gives a placeholder native ad with its own headline. */
public final class AdLoader {
    private static int count;
    private final NativeAd.OnNativeAdLoadedListener onLoaded;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        onLoaded = builder.onLoaded;
        adListener = builder.adListener;
    }

    /**
     * The request is ignored and nothing is fetched. A placeholder is handed to StubAds.post,
     * whereas the SDK loads an ad from its servers.
     */
    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (onLoaded == null) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "No native ad listener", StubAds.DOMAIN));
                return;
            }
            onLoaded.onNativeAdLoaded(placeholder(++count));
        });
    }

    private static NativeAd placeholder(int number) {
        NativeAd.Image image = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(0xFFFFD54F);
            }

            @Override
            public Uri getUri() {
                return Uri.parse("stub://ads/native/" + number);
            }
        };
        MediaContent media = new MediaContent() {
            @Override
            public float getAspectRatio() {
                return 16f / 9f;
            }

            @Override
            public Drawable getMainImage() {
                return image.getDrawable();
            }
        };
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "Ad " + number;
            }

            @Override
            public String getBody() {
                return "Placeholder ad";
            }

            @Override
            public String getAdvertiser() {
                return "Stand-in";
            }

            @Override
            public String getCallToAction() {
                return "Open";
            }

            @Override
            public NativeAd.Image getIcon() {
                return image;
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image);
            }

            @Override
            public MediaContent getMediaContent() {
                return media;
            }

            @Override
            public void destroy() {
            }
        };
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        /**
         * Context and ad unit id are ignored here, while the SDK's builder uses them to load ads
         * for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * Options are dropped here, unlike in the SDK, which applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
