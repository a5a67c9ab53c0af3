package navigation

/** Whether a full-screen destination has the system UI drawn over the app (OPEN) or not. */
enum class DrawerState { OPEN, CLOSED }
