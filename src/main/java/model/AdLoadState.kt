package model

/** Where the inline (banner) pool's current request stands. */
enum class AdLoadState { IDLE, LOADING, LOADED }
