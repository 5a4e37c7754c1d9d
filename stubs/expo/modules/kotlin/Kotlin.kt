// Stand-in for Expo's promise and app context.
package expo.modules.kotlin

import android.app.Activity

interface Promise {
  fun resolve(value: Any?)
  fun reject(code: String, message: String?, cause: Throwable?)
}

class AppContext {
  var currentActivity: Activity? = null
}
