package audio

/** Told when audio playback stops. */
fun interface PlaybackCallback {
    /**
     * No reason is passed, so finished and interrupted playback look the same.
     */
    fun onStop()
}
