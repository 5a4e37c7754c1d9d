// Stand-in for Expo's splash screen.
package expo.modules.splashscreen

import android.app.Activity
import android.graphics.Color
import android.view.View

object SplashScreenManager {
  /**
   * Only paints a gray view; Expo's installs the system splash screen.
   */
  fun registerOnActivity(activity: Activity) =
    activity.setContentView(View(activity).apply { setBackgroundColor(Color.DKGRAY) })
}
