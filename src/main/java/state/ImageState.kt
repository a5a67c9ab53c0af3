package state

/**
 * Where a full-screen page's image stands: nothing asked yet (or off screen), loading, or shown.
 */
enum class ImageState { Idle, Loading, Loaded }
