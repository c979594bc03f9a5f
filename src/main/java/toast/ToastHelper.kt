package toast

/** The single toast helper of the app. */
class ToastHelper private constructor() {
    companion object {
        /**
         * lazy is synchronized by default, so all threads get the same instance.
         */
        private val single by lazy { ToastHelper() }

        @JvmStatic
        fun getInstance(): ToastHelper = single
    }
}
