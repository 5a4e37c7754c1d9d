/*
 * Hosts the React Native component registered as "main", showing the splash screen before startup
 * and wrapping the default delegate so Expo modules receive activity callbacks. Back presses on
 * older Android versions send the task to the background instead of finishing it.
 */
package ru.jalvevex.ek5

import android.os.Build
import android.os.Bundle

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager

class MainActivity : ReactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before onCreate so the splash screen is shown from the start.
        SplashScreenManager.registerOnActivity(this)
        // Passing null instead of the saved bundle means no earlier state is restored when the
        // activity is recreated.
        super.onCreate(null)
    }

    override fun getMainComponentName(): String = "main"

    override fun createReactActivityDelegate(): ReactActivityDelegate =
        ReactActivityDelegateWrapper(
            this,
            true,
            object : DefaultReactActivityDelegate(
                this,
                mainComponentName,
                DefaultNewArchitectureEntryPoint.fabricEnabled
            ){})

    override fun invokeDefaultOnBackPressed() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // On Android 11 and below, moveTaskToBack(false) succeeds only for the task's root
            // activity and returns false otherwise.
            if (!moveTaskToBack(false)) {
                // For non-root activities, use the default implementation to finish them.
                super.invokeDefaultOnBackPressed()
            }
            return
        }

        // Use the default back button implementation on Android S and later.
        super.invokeDefaultOnBackPressed()
    }
}
