/*
 * Public set of MGRS conversion modes, each object wrapping one CoreMGRSConversionMode value. The
 * internal field gives the core value for a mode, and Factory.convertToPublic gives the reverse.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMGRSConversionMode

public sealed class MgrsConversionMode(internal val coreMgrsConversionMode: CoreMGRSConversionMode) {
    public object Automatic: MgrsConversionMode(CoreMGRSConversionMode.AUTOMATIC)
    public object New180InZone01: MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE01)
    public object New180InZone60: MgrsConversionMode(CoreMGRSConversionMode.NEW180INZONE60)
    public object Old180InZone01: MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE01)
    public object Old180InZone60: MgrsConversionMode(CoreMGRSConversionMode.OLD180INZONE60)

    internal object Factory {
        fun convertToPublic(coreMgrsConversionMode: CoreMGRSConversionMode): MgrsConversionMode {
            // The mapping is one to one with the constructor arguments above, so
            // convertToPublic(X.coreMgrsConversionMode) returns X for each of the five objects.
            return when(coreMgrsConversionMode) {
                CoreMGRSConversionMode.AUTOMATIC -> Automatic
                CoreMGRSConversionMode.NEW180INZONE01 -> New180InZone01
                CoreMGRSConversionMode.NEW180INZONE60 -> New180InZone60
                CoreMGRSConversionMode.OLD180INZONE01 -> Old180InZone01
                CoreMGRSConversionMode.OLD180INZONE60 -> Old180InZone60
                else -> {
                    // Reached for any core value without a public object, so an unknown mode
                    // surfaces as an error rather than a default.
                    throw IllegalArgumentException("Could not convert internal CoreMGRSConversionMode enum value to public type.")
                }
            }
        }
    }
}
