package com.sytenix.realtime

import com.sytenix.ArcGISEnvironment
import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Make a DynamicEntityDataSource whose underlying client implements a custom protocol.
 *
 * @param feedProvider An object that interfaces with a client providing data around dynamic
 * entities.
 */
public class CustomDynamicEntityDataSource(public val feedProvider: EntityFeedProvider) :
  DynamicEntityDataSource(CoreDynamicEntityDataSource()) {
  /**
   * Job that collects the provider's feed. It is cancelled on disconnect or when onConnect fails,
   * and cleared to null afterwards.
   */
  private var currentCollectionJob: Job? = null

  /**
   * An event emitted by the feed of an [EntityFeedProvider].
   */
  public sealed class FeedEvent {
    /**
     * A failure that occurred while receiving a feed of entity data.
     *
     * @param cause An associated exception with detailed information about the failure.
     * @param reconnect Indicates whether the recipient should attempt to reconnect after the
     * exception.
     */
    public data class ConnectionFailure(val cause: Exception, val reconnect: Boolean) :
      FeedEvent()


    /**
     * Indicates that an observation has been received.
     *
     * @param geometry The location of the observation, in the spatial reference given by the
     * dataset, or reported by the service where known, or null otherwise.
     */
    public data class NewObservation(val geometry: Geometry?, val attributes: Map<String, Any>) :
      FeedEvent()

    /**
     * Indicates that an remote entity has been removed from the feed.
     */
    public data class EntityDeletion(val entityId: String) : FeedEvent()
  }

  /**
   * A representation of a feed of events declaring updates to a set of entities.
   */
  public interface EntityFeedProvider {


    /**
     * Supply a notification of an updated feed of events. The event may be an observation update,
     * a connection failure notification, or a deletion event.
     */
    public abstract val feed: Flow<FeedEvent>

    /**
     * Set up the connection to the data source. Connect should set up any internal state necessary
     * to configure the data source for interaction with the event feed. Note: this function is not
     * responsible for emitting updates to [feed]. See its doc string for more info.
     */
    public abstract suspend fun onConnect()

    /**
     * Handle a disconnection request. This function should clean up any additional resources used
     * to perform its duties, and is safe to suspend.
     */
    public abstract suspend fun onDisconnect()

    /**
     * Return information about how this dynamic entity data source should be set up once
     * connected. This is safe to suspend.
     */
    public abstract suspend fun onLoad(): DynamicEntityDataSourceInfo
  }

  /**
   * Set by each connection request so that a disconnect can cancel an onConnect that is still
   * pending.
   */
  internal var currentConnectionRequestJob: Job? = null

  init {
    val scope = ArcGISEnvironment.scope
    // UNDISPATCHED runs each collector until its first suspension before init returns, so it is
    // subscribed before any request can be emitted.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      loadRequestedEvent.collect { onLoadRequest() }
    }
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      connectionRequestedEvent.collect {
        // Each connection request runs in its own child coroutine, so the collector is not blocked
        // and the request can be cancelled on its own.
        launch(start = CoroutineStart.UNDISPATCHED) {
          currentConnectionRequestJob = coroutineContext[Job]
          onConnectionRequest()
        }
      }
    }
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      disconnectionRequestedEvent.collect { onDisconnectionRequest() }
    }
  }

  private suspend fun onConnectionRequest() {
    try {
      // The feed is collected before onConnect runs, so events emitted while connecting are not
      // lost. UNDISPATCHED sets currentCollectionJob before onConnect starts.
      ArcGISEnvironment.scope.launch(start = CoroutineStart.UNDISPATCHED) {
        currentCollectionJob = coroutineContext[Job]
        feedProvider.feed.collect { event ->
          when (event) {
            is FeedEvent.NewObservation -> {
              // runCatching also catches CancellationException, which is why the next line
              // rethrows it.
              val result = runCatching { addObservation(event.geometry, event.attributes) }
              // Cancellation is passed on; other failures are ignored.
              result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            }
            is FeedEvent.ConnectionFailure -> {
              setConnectionStatusAndError(ConnectionStatus.Failed(event.cause), event.reconnect)
              // Stops collecting the feed.
              throw CancellationException()
            }
            is FeedEvent.EntityDeletion -> launch(start = CoroutineStart.UNDISPATCHED) {
              deleteEntity(event.entityId)
            }
          }
        }
      }
      val result = runCatching { feedProvider.onConnect() }
      result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
      // yield is a cancellation point. A disconnect arriving here throws before any status is set.
      yield()
      // A failed onConnect stops collection and reports Failed with reconnect set to true.
      result.exceptionOrNull()?.let { error ->
        currentCollectionJob?.cancelAndJoin()
        currentCollectionJob = null
        setConnectionStatusAndError(ConnectionStatus.Failed(error), true)
        return
      }
      setConnectionStatusAndError(ConnectionStatus.Connected, false)
    } catch (e: CancellationException) {
      // Any cancellation reports Failed without reconnect. Rethrowing keeps the coroutine
      // cancelled.
      val error = OperationCancelledException("Pending custom dynamic entity data source connection was cancelled by a call to disconnect.")
      setConnectionStatusAndError(ConnectionStatus.Failed(error), false)
      throw e
    }
  }

  /**
   * cancelAndJoin waits for a pending request's catch block to set Failed. The status set below
   * then replaces it.
   */
  private suspend fun onDisconnectionRequest() {
    currentCollectionJob?.cancelAndJoin()
    currentCollectionJob = null
    currentConnectionRequestJob?.cancelAndJoin()
    currentConnectionRequestJob = null
    val result = runCatching { feedProvider.onDisconnect() }
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    val error = result.exceptionOrNull()
    if (error == null) {
      setConnectionStatusAndError(ConnectionStatus.Disconnected, false)
    } else {
      setConnectionStatusAndError(ConnectionStatus.Failed(error), false)
    }
  }

          private suspend fun onLoadRequest() {
            // On success the load info is set with a null error. On failure the info is null and
            // the error is set.
            val result = runCatching { feedProvider.onLoad() }
            result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
            setLoadInfoAndError(result.getOrNull(), result.exceptionOrNull())
          }
}
