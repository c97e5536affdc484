package com.sytenix.utilitynetworks

import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityNetworkDefinition
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * The UtilityNetworkDefinition is a static description of the topology and operation of a [UtilityNetwork].
 */
public class UtilityNetworkDefinition internal constructor(
  internal val coreUtilityNetworkDefinition: CoreUtilityNetworkDefinition
) {

  /**
   * Holds the converted capabilities after the first read, so later reads return the same wrapper
   * without converting the core value again.
   */
  private var _capabilities: UtilityNetworkCapabilities? = null

  /**
   * A set of the capabilities that are enabled for the utility network.
   */
  public val capabilities: UtilityNetworkCapabilities
    get() = _capabilities ?: UtilityNetworkCapabilities.convertToPublic(coreUtilityNetworkDefinition.capabilities)!!.also {
      // The not-null assertion makes a null conversion throw NullPointerException before anything
      // is stored, so the next read tries again.
      this._capabilities = it
    }

  /**
   * A list of utility categories.
   */
  public val categories: List<UtilityCategory>
    get() = coreUtilityNetworkDefinition.categories.convertToPublic()

  /**
   * Returns the [UtilityDomainNetwork] with [domainNetworkName].
   */
  public fun getDomainNetwork(domainNetworkName: String): UtilityDomainNetwork? =
    UtilityDomainNetwork.convertToPublic(coreUtilityNetworkDefinition.getDomainNetwork(domainNetworkName))

  /**
   * A list of the domain networks.
   */
  public val domainNetworks: List<UtilityDomainNetwork>
    get() = coreUtilityNetworkDefinition.domainNetworks.convertToPublic()

  /**
   * Cached the same way as capabilities: the first read converts, and later reads reuse that
   * Envelope.
   */
  private var _extent: Envelope? = null

  /**
   * Extent of the utility network definition.
   */
  public val extent: Envelope
    get() = _extent ?: Envelope.Factory.convertToPublic(coreUtilityNetworkDefinition.extent)!!.also {
      this._extent = it
    }

  /**
   * Returns the [UtilityNetworkAttribute] with name [networkAttributeName]
   * or `null` if one is not found.
   */
  public fun getNetworkAttribute(networkAttributeName: String): UtilityNetworkAttribute? =
    UtilityNetworkAttribute.convertToPublic(coreUtilityNetworkDefinition.getNetworkAttribute(networkAttributeName))

  /**
   * A list of the network attributes.
   */
  public val networkAttributes: List<UtilityNetworkAttribute>
    get() = coreUtilityNetworkDefinition.networkAttributes.convertToPublic()

  /**
   * Created on first access and kept, so every caller observes the same flow over the core source
   * list.
   */
  private var _networkSources : StateFlow<List<UtilityNetworkSource>>? = null

  /**
   * Returns the [UtilityNetworkSource] with [networkSourceName] or `null` if the source isn't found.
   */
  public fun getNetworkSource(networkSourceName: String): UtilityNetworkSource? =
    UtilityNetworkSource.convertToPublic(coreUtilityNetworkDefinition.getNetworkSource(networkSourceName))

  /**
   * A read-only list of the utility network sources.
   */
  public val networkSources: StateFlow<List<UtilityNetworkSource>>
    get() = _networkSources ?: ObservableListFlow<UtilityNetworkSource>(coreUtilityNetworkDefinition.networkSources).also {
      this._networkSources = it
    }

  /**
   * Returns the [UtilityRule]s for the given [assetTypes], or a failure if they could not be fetched.
   */
  public suspend fun getRules(
    assetTypes: Iterable<UtilityAssetType>
  ): Result<List<UtilityRule>> {
    // runCatching also catches a CancellationException thrown while awaiting, which is why the
    // result is checked and rethrown below.
    val result = runCatching<List<UtilityRule>> {
      // A null task wrapper fails the not-null assertion inside runCatching, so it comes back as a
      // failure Result instead of being thrown.
      CoreTaskWrapper.Factory.convertToPublic(
        coreUtilityNetworkDefinition.getRulesAsync(assetTypes.createCoreVector(CoreElementType.UTILITYASSETTYPE))
      )!!.await { coreElement ->
        coreElement.valueAsArray.convertToPublic()
      }
    }
    // Cancellation is rethrown instead of being returned as a failure.
    result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    // Either the converted rules or any non-cancellation exception is returned unchanged.
    return result
  }

  /**
   * Schema version.
   */
  public val schemaVersion: Int
    get() = coreUtilityNetworkDefinition.schemaVersion

  /**
   * A list of terminal configurations.
   */
  public val terminalConfigurations: List<UtilityTerminalConfiguration>
    get() = coreUtilityNetworkDefinition.terminalConfigurations.convertToPublic()

  public companion object Factory : WrappingFactory<CoreUtilityNetworkDefinition, UtilityNetworkDefinition>(
    ::UtilityNetworkDefinition
  )
}
