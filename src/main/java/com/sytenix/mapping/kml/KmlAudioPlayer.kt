package com.sytenix.mapping.kml

/**
 * An audio player of a KML tour, holding the core plugin object that the tour controller's
 * create-audio-player callback passes and that is registered back with the controller.
 */
internal class KmlAudioPlayer(internal val coreKmlAudioPlayer: Any?)
