package com.sytenix.mapping.kml

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.jni.CoreCreateAudioPlayerCallbackCallbackListener
import com.sytenix.internal.jni.CoreCurrentPositionChangedCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLTourController
import com.sytenix.internal.jni.CoreTotalDurationChangedCallbackCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A controller that allows setting a KML tour and controls its playback.
 *
 * Assign the tour to controller using the [tour] property and query the tour status by
 * inspecting the [KmlTour.status] property. A playing animation can be controlled with [play] and [pause].
 */
public class KmlTourController internal constructor(
    internal val coreKmlTourController: CoreKMLTourController
) {

    /** The job collecting the status of the current tour. */
    internal var job: Job? = null

    /**
     * The audio players registered for the current tour. The list is cleared when the tour
     * becomes initialized or completed.
     */
    internal val audioPlayers = mutableListOf<KmlAudioPlayer>()

    /**
     * Each public instance wraps a fresh core controller. Existing core controllers go through
     * Factory.
     */
    public constructor() : this(CoreKMLTourController())

    /**
     * Seeded from the core values so both flows hold a value before any change callback fires.
     */
    private val _currentPosition = MutableStateFlow(coreKmlTourController.currentPosition)

    /**
     *  The current position, expressed as a duration in seconds.
     */
    public val currentPosition: StateFlow<Double> =
        _currentPosition.asStateFlow()

    private val currentPositionChangedCallbackListener = CoreCurrentPositionChangedCallbackCallbackListener { newPos ->
        _currentPosition.value = newPos
    }

    private val _totalDuration: MutableStateFlow<Double> = MutableStateFlow(coreKmlTourController.totalDuration)

    /**
     * The total duration of the playback, in seconds.
     */
    public val totalDuration: StateFlow<Double> =
        _totalDuration.asStateFlow()

    private val totalDurationChangedCallbackListener = CoreTotalDurationChangedCallbackCallbackListener { newTD ->
        _totalDuration.value = newTD
    }

    /**
     * Loads a audio player to the tour.
     */
    private val createAudioPlayerCallbackListener = CoreCreateAudioPlayerCallbackCallbackListener { corePlugin ->
        registerAudioPlayer(KmlAudioPlayer(corePlugin))
    }

    /**
     * Must stay below the listener properties. Initializers run in declaration order, so placing
     * this earlier would pass null listeners.
     */
    init {
        coreKmlTourController.setCurrentPositionChangedCallback(currentPositionChangedCallbackListener)
        coreKmlTourController.setTotalDurationChangedCallback(totalDurationChangedCallbackListener)
        coreKmlTourController.setCreateAudioPlayerCallback(createAudioPlayerCallbackListener)
    }

    /**
     * Set or obtain the tour associated with this controller. A newly assigned tour will replace
     * an eventual previously assigned one.
     */
    public var tour: KmlTour? = null
        set(newTour) {
            // The collector for the new tour starts before the core controller switches tours. The
            // backing field is set last.
            setTourStatusListener(newTour)
            coreKmlTourController.setTour(newTour?.coreKmlTour)
            field = newTour
        }

    private fun setTourStatusListener(newTour: KmlTour?) {
        if (newTour != null) {
            // Stops the previous tour's collector, so only the current tour's status can clear
            // audioPlayers.
            job?.cancel()
            job = ArcGISEnvironment.scope.launch {
                // StateFlow replays its current value, so a tour that is already Initialized or
                // Completed clears audioPlayers right away.
                newTour.status.collect {
                    when (it) {
                        KmlTourStatus.Completed, KmlTourStatus.Initialized -> {
                            audioPlayers.clear()
                        }
                        else -> {
                            // Do nothing for other cases
                        }
                    }
                }
            }
        } else {
            // A null tour only stops collecting. Registered audio players stay in the list.
            job?.cancel()
            job = null
        }
    }

    /**
     * Starts or resumes playing the tour.
     */
    public fun play() {
        coreKmlTourController.play()
    }

    /**
     * Pauses playing the tour.
     */
    public fun pause() {
        coreKmlTourController.pause()
    }

    /** Resets the tour playback. */
    public fun reset() {
        coreKmlTourController.reset()
    }

    /**
     * Registers the audio player with the controller and keeps a reference to it.
     */
    internal fun registerAudioPlayer(currentAudioPlayer: KmlAudioPlayer) {
        // The wrapper stays referenced here until the tour next reports Initialized or Completed.
        audioPlayers.add(currentAudioPlayer)
        coreKmlTourController.registerAudioPlayer(currentAudioPlayer.coreKmlAudioPlayer)
    }

    internal object Factory :
        WrappingFactory<CoreKMLTourController, KmlTourController>(::KmlTourController)
}
