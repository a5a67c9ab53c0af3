package tutorial

/** Whether the viewer's tutorial tip has been seen; a tip starts unseen. */
enum class SeenState { UNSEEN }
