package state

/** SHOW asks the main screen to show the offline dialog. */
enum class OfflineDialogState { SHOW }
