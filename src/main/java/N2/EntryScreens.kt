package N2

import com.talsanix.fhfusheng.MainActivity
import com.talsanix.fhfusheng.activity.SplashActivity

/**
 * The app's entry screens.
 */
object EntryScreens {
    /**
     * Both activities are referenced here, so moving or renaming one breaks this object.
     */
    @JvmField
    val mainClass: Class<*> = MainActivity::class.java

    @JvmField
    val splashClass: Class<*> = SplashActivity::class.java
}
