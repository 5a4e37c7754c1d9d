// Stand-in for Expo's module API.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.records.convert

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition
}

class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name = ""
  val functions = mutableMapOf<String, (List<Any?>, Promise) -> Unit>()
  var onActivityResult: ((Activity, OnActivityResultPayload) -> Unit)? = null

  init { block() }

  fun Name(name: String) { this.name = name }

  inline fun <reified T> AsyncFunction(name: String, crossinline body: (T, Promise) -> Unit) {
    // Reads only args[0] with no argument-count check, unlike Expo, which rejects calls with the
    // wrong count.
    functions[name] = { args, promise -> body(convert(T::class.java, args[0]) as T, promise) }
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    onActivityResult = body
  }
}
