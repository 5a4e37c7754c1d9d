/*
 * Exposes a JS module named Brs that hands a request to an external app and settles a promise with
 * its reply. makeRequest, unless one is pending, stores the promise and launches the fixed activity
 * in M4BANK_PACKAGE with the operation type and JSON input as extras. OnActivityResult later
 * matches REQUEST_CODE, takes and clears the stored promise, and resolves or rejects it from the
 * returned string.
 */
package ru.jalvevex.ek5.brs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

private const val M4BANK_PACKAGE = "ru.m4bank.rsbmpos"
private const val M4BANK_ACTIVITY =
    "ru.m4bank.feature.externalapplication.ExternalApplicationActivity"

private const val OPERATION_TYPE_KEY =
    "ru.m4bank.ExternalApplication.OperationTypeKey"

private const val INPUT_DATA_KEY =
    "ru.m4bank.ExternalApplication.InputDataKey"

private const val RESULT_DATA_KEY =
    "ru.m4bank.ExternalApplication.ResultDataKey"

private const val REQUEST_CODE = 7001

private const val ERROR_NULL_INTENT = "1001"
private const val ERROR_JSON = "1003"

class BrsExpoModule : Module() {

  /**
   * Holds the single promise awaiting a result between the launch and OnActivityResult, and is
   * null when none is pending.
   */
  private var pendingPromise: Promise? = null

  override fun definition() = ModuleDefinition {

    Name("Brs")

    AsyncFunction("makeRequest") { request: BrsRequest, promise: Promise ->
      val activity = appContext.currentActivity
      if (activity == null) {
        promise.reject("1001", "No current activity", null)
        return@AsyncFunction
      }

      if (pendingPromise != null) {
        promise.reject("1002", "Request pending", null)
        return@AsyncFunction
      }

      pendingPromise = promise

      val intent = Intent().apply {
        component = ComponentName(M4BANK_PACKAGE, M4BANK_ACTIVITY)
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtra(OPERATION_TYPE_KEY, request.operationType)
        putExtra(INPUT_DATA_KEY, request.dataJson)
      }

      @Suppress("DEPRECATION")
      activity.startActivityForResult(intent, REQUEST_CODE)
    }

    OnActivityResult { _, result ->
      if (result.requestCode != REQUEST_CODE) return@OnActivityResult

      val promise = pendingPromise ?: return@OnActivityResult
      pendingPromise = null

      val dataString = result.data?.getStringExtra(RESULT_DATA_KEY)

      // RESULT_OK with a string resolves it. Any other result code rejects under code 1003 with
      // that string as the message, and a missing string rejects under 1001 in both cases.
      when (result.resultCode) {
        Activity.RESULT_OK -> {
          if (dataString == null) promise.reject(ERROR_NULL_INTENT, ERROR_NULL_INTENT, null)
          else promise.resolve(dataString)
        }
        else -> {
          if (dataString == null) promise.reject(ERROR_NULL_INTENT, ERROR_NULL_INTENT, null)
          else promise.reject(ERROR_JSON, dataString, null)
        }
      }
    }
  }
}
