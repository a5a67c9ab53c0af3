package ads

import android.net.Uri
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad in the pool, keyed by its headline; [imageUris] are its images' addresses.
 */
data class NativeAdItem(
    val nativeAd: NativeAd?,
    val tag: String,
    val key: String?,
    val imageUris: List<Uri>? = nativeAd?.images?.mapNotNull { it.uri },
)
