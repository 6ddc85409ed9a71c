package app.bridge

/** Where the speech engine is: none, initialising, or ready to speak. */
enum class SpeechState {
    IDLE,
    STARTING,
    READY,
}
