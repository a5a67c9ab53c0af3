package nativeads

/** Where the native pool's current request stands. */
enum class AdPoolState { IDLE, LOADING, LOADED }
