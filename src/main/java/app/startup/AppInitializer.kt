package app.startup

/**
 * initFlag turns true once the user has agreed in this process and the post-agreement start-up ran.
 */
object AppInitializer {

    /**
     * This is kept only in memory, so every new process starts false again.
     */
    @JvmStatic
    var initFlag = false
}
