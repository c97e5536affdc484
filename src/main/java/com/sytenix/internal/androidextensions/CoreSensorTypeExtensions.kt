/*
 * Checks whether the runtime permissions a sensor type needs are granted, and reports the outcome
 * as a Result. checkPermissions gets a map from permission name to granted flag from
 * getPermissionsWithState. That map is built by one of three builders, which pick permissions by
 * API level. Any false entry makes the check fail with an IllegalStateException that lists the
 * denied names. Sensor types other than IBEACON, WIFI and GPS get an empty map, so their check
 * always succeeds.
 */
package com.sytenix.internal.androidextensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.sytenix.internal.jni.CoreSensorType
import java.util.HashMap

/**
 * Each call builds a new map by querying checkSelfPermission at that moment, so the result
 * reflects the permission state at call time rather than a cached one.
 */
private fun CoreSensorType.getPermissionsWithState(applicationContext: Context) =
    when (this) {
        CoreSensorType.IBEACON -> necessaryBLEPermissionsWithState(applicationContext)
        CoreSensorType.WIFI -> necessaryWiFiPermissionsWithState(applicationContext)
        // An empty map contains no false value, so checkPermissions returns success for these
        // sensor types.
        CoreSensorType.GPS -> necessaryGNSSPermissionsWithState(applicationContext)
        else -> HashMap<String, Boolean>()
    }

internal fun CoreSensorType.checkPermissions(applicationContext: Context): Result<Unit> {

    val permissionsWithState = getPermissionsWithState(applicationContext)

    // A single denied permission fails the whole check; an empty map or an all-true map passes.
    if (permissionsWithState.containsValue(false)) {

        val errorMessage = getMissingPermissionsErrorMessage(permissionsWithState)
        return Result.failure(IllegalStateException(errorMessage))
    }
    return Result.success(Unit)
}

private fun getMissingPermissionsErrorMessage(permissionsWithState: Map<String, Boolean>): String {
    val message = StringBuilder()
        .append("Missing permissions: ")
        .append(permissionsWithState.filterValues { !it }.keys.joinToString(", "))
        .toString()
    return message
}

/**
 * BLUETOOTH and BLUETOOTH_ADMIN are checked below API 31 (S); fine location on every API level.
 */
private fun necessaryBLEPermissionsWithState(context: Context): Map<String, Boolean> {
    val permissionsWithState = HashMap<String, Boolean>()

    // Fine location is checked on every API level, before the version-specific entries.
    permissionsWithState[Manifest.permission.ACCESS_FINE_LOCATION] =
        (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
    // Exactly one of this block and the next runs: below S the legacy BLUETOOTH and
    // BLUETOOTH_ADMIN are required, while from S onward coarse location and BLUETOOTH_SCAN are
    // checked instead.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        permissionsWithState[Manifest.permission.BLUETOOTH] =
            (context.checkSelfPermission(Manifest.permission.BLUETOOTH)
                    == PackageManager.PERMISSION_GRANTED)
        permissionsWithState[Manifest.permission.BLUETOOTH_ADMIN] =
            (context.checkSelfPermission(Manifest.permission.BLUETOOTH_ADMIN)
                    == PackageManager.PERMISSION_GRANTED)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        permissionsWithState[Manifest.permission.ACCESS_COARSE_LOCATION] =
            (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
        permissionsWithState[Manifest.permission.BLUETOOTH_SCAN] =
            (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN)
                    == PackageManager.PERMISSION_GRANTED)
    }

    return permissionsWithState
}

private fun necessaryGNSSPermissionsWithState(context: Context): Map<String, Boolean> {

    val permissionsWithState = HashMap<String, Boolean>()
    permissionsWithState[Manifest.permission.ACCESS_FINE_LOCATION] =
        (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)
    // Below S the map holds only fine location, so GNSS needs just that one permission there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        permissionsWithState[Manifest.permission.ACCESS_COARSE_LOCATION] =
            (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
    return permissionsWithState
}

private fun necessaryWiFiPermissionsWithState(context: Context): Map<String, Boolean> {

    val permissionsWithState = HashMap<String, Boolean>()

    permissionsWithState[Manifest.permission.ACCESS_FINE_LOCATION] =
        (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED)

    // Wi-Fi state is required on every API level, alongside fine location; coarse location is
    // added only from S.
    permissionsWithState[Manifest.permission.ACCESS_WIFI_STATE] =
        (context.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
                == PackageManager.PERMISSION_GRANTED)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        permissionsWithState[Manifest.permission.ACCESS_COARSE_LOCATION] =
            (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)
    return permissionsWithState
}
