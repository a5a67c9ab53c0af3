package ads

/** Where the inline (banner) pool's current request stands. */
enum class AdLoadState { IDLE, LOADING, LOADED }

/** Where the native pool's current request stands. */
enum class AdPoolState { IDLE, LOADING, LOADED }
