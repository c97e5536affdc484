package app.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Asks for one runtime permission and reports the answer to its [Callback]. */
interface PermissionHandler {

    fun hasPermission(): Boolean

    fun request()

    interface Callback {
        /** The permission can only be granted in the app's system settings, which [intent] opens. */
        fun onIntent(intent: Intent)
        fun onResult(isGranted: Boolean)
    }
}

/** Registers the request with [fragment], so it must be called before the fragment is started. */
fun createPermissionHandler(fragment: Fragment, permission: String, callback: PermissionHandler.Callback): PermissionHandler {
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), callback::onResult)
    var requested = false
    return object : PermissionHandler {
        override fun hasPermission() =
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

        override fun request() {
            when {
                hasPermission() -> callback.onResult(true)
                // Once denied for good, the system shows no dialog any more.
                requested && !fragment.shouldShowRequestPermissionRationale(permission) -> callback.onIntent(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
                )
                else -> { requested = true; launcher.launch(permission) }
            }
        }
    }
}
