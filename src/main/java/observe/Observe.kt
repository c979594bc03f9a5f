package observe

/** Told to stop the audio it plays. */
interface Observer {
    /**
     * Nothing is returned, so the caller can't tell whether audio was playing.
     */
    fun stopAudio()
}

/** Subscribes to updates. */
interface Subscriber
