package ads

import com.google.android.gms.ads.AdView

/**
 * An inline ad: a loaded banner with its tag, or, with neither, the slot where one goes.
 */
data class Ads(val adView: AdView? = null, val tag: String = "")
