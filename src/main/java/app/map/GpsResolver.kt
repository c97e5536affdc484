package app.map

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Utility for resolving GPS settings
 */
object GpsResolver {

    /**
     * Checks if GPS/Location services are enabled and prompts the user to enable them if not.
     *
     * @param activity The calling Activity (used for LocationServices)
     * @param gpsResolutionLauncher Launcher to handle the Resolvable API exception (shows system dialog)
     */
    fun checkGpsSettings(
        activity: FragmentActivity,
        gpsResolutionLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // The settings must support high-accuracy updates every 10,000 ms; settings allowing only
        // lower accuracy fail the check.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true) // Always show the resolution dialog

        val client = LocationServices.getSettingsClient(activity)
        val task = client.checkLocationSettings(builder.build())

        // Only failure is handled; if settings already suffice, nothing happens and the caller is
        // not notified.
        task.addOnFailureListener { exception ->
            handleSettingsException(gpsResolutionLauncher, exception)
        }
    }

    private fun handleSettingsException(
        gpsResolutionLauncher: ActivityResultLauncher<IntentSenderRequest>,
        exception: Exception
    ) {
        // Failures a dialog cannot resolve are dropped without any prompt.
        if (exception is ResolvableApiException) {
            // Location settings are not satisfied, but this can be fixed by showing the user a dialog.
            try {
                // Launch the system dialog through the given launcher.
                val intentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                // Any exception from launching is swallowed, so the caller sees neither dialog nor
                // error.
                gpsResolutionLauncher.launch(intentSenderRequest)
            } catch (sendEx: Exception) {
                // Ignore the error.
            }
        }
    }
}
