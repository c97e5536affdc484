package com.sytenix

import android.content.Context
import com.sytenix.httpcore.ArcGISHttpClient
import com.sytenix.httpcore.authentication.AuthenticationManager
import com.sytenix.internal.SdkVersion
import com.sytenix.internal.jni.CoreArcGISRuntimeEnvironment
import com.sytenix.internal.jni.JniHelper
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's process-wide environment: the native core's start, the application context, the
 * licence, the coroutine scope of the SDK's background work, the HTTP client and the
 * authentication manager.
 *
 * Licensing: [setLicense] hands the key to the native core and returns the core's answer. The SDK
 * decides nothing itself: a key the core does not accept, and an answer the core does not give,
 * come back as [LicenseStatus.Invalid], and [license] then stays at the lowest level
 * ([LicenseLevel.Lite]).
 */
public object ArcGISEnvironment {

    private val initialized = AtomicBoolean(false)

    /**
     * Starts the native core: loads its library once per process. Every JNI wrapper calls this
     * from its static initializer, so it runs before the first native call. Later calls do
     * nothing. The library is loaded by [JniHelper.loadNativeLibrary], inside the JNI package (see
     * there for how this behaves under Robolectric).
     */
    @JvmStatic
    public fun initialize() {
        // The flag is set before loading: the wrappers that loading touches call back in here and
        // must return at once.
        if (initialized.compareAndSet(false, true)) {
            JniHelper.loadNativeLibrary()
        }
    }

    /**
     * The application's context, which the SDK needs for location, sensors, credential stores and
     * resources. Set it once at the start of the application; any context given is replaced by
     * its application context, so no activity is kept.
     */
    public var applicationContext: Context? = null
        set(value) {
            field = value?.applicationContext ?: value
        }

    /**
     * Returns [applicationContext], or throws [IllegalStateException] when it was not set.
     */
    @JvmStatic
    public fun checkApplicationContext(): Context =
        applicationContext
            ?: throw IllegalStateException("ArcGISEnvironment.applicationContext must be set before this is used.")

    /**
     * The scope of the SDK's own background work (collectors, listeners, downloads). A failing
     * child does not cancel the others.
     */
    public val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The HTTP client that sends the SDK's requests, made with default settings on first use.
     */
    public val arcGISHttpClient: ArcGISHttpClient by lazy { ArcGISHttpClient.Builder().build() }

    /**
     * The manager of authentication challenges and credentials, made on first use.
     */
    public val authenticationManager: AuthenticationManager by lazy { AuthenticationManager() }

    /**
     * The licence the runtime runs with, as the native core reports it. Without a licence that the
     * core accepted it is [LicenseStatus.Invalid] at [LicenseLevel.Lite].
     */
    public val license: License
        get() = License(CoreArcGISRuntimeEnvironment.getLicense())

    /**
     * Licenses the runtime with a licence key and, optionally, the keys of extensions. Returns the
     * core's answer; the key is refused ([LicenseStatus.Invalid]) unless the core accepts it.
     */
    public fun setLicense(licenseKey: LicenseKey, extensions: List<LicenseKey> = emptyList()): LicenseResult {
        val coreLicenseResult = if (extensions.isEmpty()) {
            CoreArcGISRuntimeEnvironment.setLicense(licenseKey.coreLicenseKey)
        } else {
            extensions.toCoreVector().use { coreExtensions ->
                CoreArcGISRuntimeEnvironment.setLicense(licenseKey.coreLicenseKey, coreExtensions)
            }
        }
        return LicenseResult(coreLicenseResult)
    }

    /**
     * Licenses the runtime with the licence information a portal gave for the signed-in user.
     * Returns the core's answer, as [setLicense] with a key.
     */
    public fun setLicense(licenseInfo: LicenseInfo): LicenseResult =
        LicenseResult(CoreArcGISRuntimeEnvironment.setLicense(licenseInfo.coreLicenseInfo))

    /**
     * The version of this SDK (its Kotlin layer).
     */
    public val sdkVersion: SdkVersion by lazy {
        SdkVersion.fromVersionString(SDK_VERSION) ?: SdkVersion(0, 0, 0)
    }

    /**
     * The folder for the SDK's temporary files: the application's cache folder when
     * [applicationContext] is set, else the JVM's temporary folder.
     */
    public val defaultTempFolder: File
        get() = applicationContext?.cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: ".")

    /**
     * The version string of this SDK's Kotlin layer, as [sdkVersion] reports it.
     */
    private const val SDK_VERSION = "200.6.0"
}

/**
 * The application context of [environment], or an exception if none is set.
 */
internal fun checkApplicationContext(environment: ArcGISEnvironment): Context = environment.checkApplicationContext()
