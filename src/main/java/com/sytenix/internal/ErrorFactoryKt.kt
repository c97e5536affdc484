@file:JvmName("ErrorFactoryKt")

package com.sytenix.internal

import com.sytenix.exceptions.ArcGISAuthenticationException
import com.sytenix.exceptions.ArcGISAuthenticationException.CredentialCannotBeSharedException
import com.sytenix.exceptions.ArcGISAuthenticationException.ForbiddenException
import com.sytenix.exceptions.ArcGISAuthenticationException.IapCredentialRequiredException
import com.sytenix.exceptions.ArcGISAuthenticationException.IapException
import com.sytenix.exceptions.ArcGISAuthenticationException.InvalidApiKeyException
import com.sytenix.exceptions.ArcGISAuthenticationException.InvalidCredentialException
import com.sytenix.exceptions.ArcGISAuthenticationException.InvalidIapCredentialException
import com.sytenix.exceptions.ArcGISAuthenticationException.InvalidTokenException
import com.sytenix.exceptions.ArcGISAuthenticationException.OAuthException
import com.sytenix.exceptions.ArcGISAuthenticationException.SslRequiredException
import com.sytenix.exceptions.ArcGISAuthenticationException.TokenExpiredException
import com.sytenix.exceptions.ArcGISAuthenticationException.TokenRequiredException
import com.sytenix.exceptions.ArcGISAuthenticationException.UnableToDetermineTokenUrlException
import com.sytenix.exceptions.ArcGISException
import com.sytenix.exceptions.ExpirationException
import com.sytenix.exceptions.FeatureFormValidationException
import com.sytenix.exceptions.GeocodeException
import com.sytenix.exceptions.GeodatabaseException
import com.sytenix.exceptions.GeotriggerException
import com.sytenix.exceptions.JsonException
import com.sytenix.exceptions.LicensingException
import com.sytenix.exceptions.MappingException
import com.sytenix.exceptions.MotionSensorException
import com.sytenix.exceptions.NetworkAnalystException
import com.sytenix.exceptions.ObjectAlreadyOwnedException
import com.sytenix.exceptions.OperationCancelledException
import com.sytenix.exceptions.ServiceException
import com.sytenix.exceptions.SymbolDictionaryException
import com.sytenix.internal.jni.CoreError
import com.sytenix.internal.jni.CoreErrorDomainType
import com.sytenix.internal.jni.CoreErrorType
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.TimeoutException

/**
 * Convenience function to concatenate the [coreMessage] from a [CoreError]
 * with its [additionalMessage].
 *
 */
internal fun concatenatedErrorMessage(coreMessage: String?, additionalMessage: String?): String {
  //Ensure the errorMessage is not null
  val errorMessage = coreMessage?.trim() ?: ""

  // Example: ("Failed", "timed out") gives "Failed. timed out."; ("Done.", " more ") gives "Done.
  // more.".
  return if (!additionalMessage.isNullOrBlank()) {
    // Adds only a space if the errorMessage already ends with a period, else a period followed by a space
    errorMessage + (if (errorMessage.endsWith(".")) " " else ". ") +
      additionalMessage.trim()
  } else {
    errorMessage
  }.run {
    // Ensure the error message ends in a period
    if (isNotBlank() && !endsWith(".")) {
      // A blank message is returned unchanged, so an empty result never becomes just ".".
      this + "."
    } else {
      this
    }
  }
}

/**
 * Convenience function for converting a [CoreError] to a public [Throwable], based on its
 * domain and error code.
 *
 * See also [ArcGISException].
 */
internal fun CoreError.convertToPublic(): Throwable = when (this.domain) {
  // CommonErrors
  CoreErrorDomainType.ARCGISRUNTIME -> {
    val errorType = this.getErrorType()
    when (errorType) {
      CoreErrorType.COMMONUSERDEFINEDFAILURE -> {
        // The stored failure is returned unchanged, not wrapped; the cast fails with
        // ClassCastException if it is not a Throwable.
        this.userDefinedFailure as Throwable
      }

      CoreErrorType.AUTHENTICATIONCHALLENGECANCELED -> {
        // Create an OperationCancelledException with the error message
        val operationCancelledException =
          OperationCancelledException(this.message)
        // If there is an underlying error, convert it to an authentication exception
        // and set it as the cause of the OperationCancelledException
        val authException =
          this.underlyingError?.let { it.toAuthenticationException(it.getErrorType()) }
        // initCause returns this same exception, so the branch yields the
        // OperationCancelledException; with no underlying error the cause is set to null.
        operationCancelledException.initCause(authException)!!
      }

      else -> {
        val code = this.code
        // The first matching range wins. Example: 3005 gives GeodatabaseException. Codes in
        // 1000..2999, 9000..9999, 11000..15999 or above 20999 fall to the generic ArcGISException.
        val errorMapping = when (code) {
          /*
           * 0XXX and 10XXX Common Type Errors
           */
          in 0..999, in 10000..10999 -> {
            // Common codes become standard JDK exceptions where a match exists, otherwise a
            // generic ArcGISException.
            this.toPlatformExceptionOrNull(errorType)
              ?: ArcGISException.create(this)
          }
          /*
           * 3XXX Geodatabase Specific Types
           */
          in 3000..3999 -> {
            GeodatabaseException(this)
          }
          /*
           * 4XXX Geocode Specific Types
           */
          in 4000..4999 -> {
            GeocodeException(this)
          }
          /*
           * 5XXX Network Analyst Specific Types
           */
          in 5000..5999, CoreErrorType.NAVIGATIONREROUTINGNOTSUPPORTEDBYSERVICE.value -> {
            NetworkAnalystException(this)
          }
          /*
           * 6XXX JSON Specific Types
           */
          in 6000..6999 -> {
            JsonException(this)
          }
          /*
           * 7XXX Mapping Specific Types
           */
          in 7000..7999 -> {
            MappingException(this)
          }
          /*
           * 8XXX Licensing Specific Types
           */
          in 8000..8999 -> {
            LicensingException(this)
          }
          /*
           * 16XXX Geotrigger Specific Types
           */
          in 16000..16999 -> {
            GeotriggerException(this)
          }
          /*
           * 17XXX Motion Sensor Specific Types
           */
          in 17000..17999 -> {
            MotionSensorException(this)
          }
          /*
           * 18XXX Authentication Specific Types
           */
          in 18000..18999 -> {
            this.toAuthenticationException(errorType)
          }
          /*
           * 19XXX Symbol Dictionary Specific Types
           */
          in 19000..19999 -> {
            SymbolDictionaryException(this)
          }
          /*
           * 20XXX Feature form Specific Types
           */
          in 20000..20999 -> {
            FeatureFormValidationException.create(this)
          }
          else -> {
            ArcGISException.create(this)
          }
        }

        // Standard exceptions such as IllegalStateException get an ArcGISException built from this
        // error as their cause, so its details stay reachable through getCause.
        if (errorMapping !is ArcGISException) {
          errorMapping.initCause(ArcGISException.create(this))
        }
        errorMapping
      }
    }
  }

  CoreErrorDomainType.ARCGISSERVER -> {
    // Server errors carry the server code and the joined message, with an ArcGISException for this
    // error as the third argument.
    ServiceException(this.code, concatenatedErrorMessage(this.message, this.additionalMessage),
      ArcGISException.create(this))
  }

  else -> {
    // Any other domain maps to the generic exception without looking at the code.
    ArcGISException.create(this)
  }
}


/**
 * Obtain the [CoreErrorType] from a [code].
 *
 * @return instance of [CoreErrorType].
 */
internal fun CoreError.getErrorType(): CoreErrorType = CoreErrorType.fromValue(this.code)

/**
 * Convenience function for converting to a public authentication exception.
 *
 * @return the corresponding [ArcGISAuthenticationException] for this [CoreError], or a generic error.
 */
private fun CoreError.toAuthenticationException(errorType: CoreErrorType): ArcGISAuthenticationException = when (errorType) {
  /*
   * 18000..18999 Authentication Specific Types
   */
  CoreErrorType.AUTHENTICATIONINVALIDCREDENTIALS -> InvalidCredentialException(this)
  // Each listed type gets its own subclass. Any other type becomes the generic
  // ArcGISAuthenticationException, including codes outside 18000..18999 that arrive here as the
  // underlying error of a cancelled challenge.
  CoreErrorType.AUTHENTICATIONUNABLETODETERMINETOKENURL -> UnableToDetermineTokenUrlException(this)
  CoreErrorType.AUTHENTICATIONTOKENEXPIRED -> TokenExpiredException(this)
  CoreErrorType.AUTHENTICATIONTOKENREQUIRED -> TokenRequiredException(this)
  CoreErrorType.AUTHENTICATIONINVALIDAPIKEY -> InvalidApiKeyException(this)
  CoreErrorType.AUTHENTICATIONINVALIDTOKEN -> InvalidTokenException(this)
  CoreErrorType.AUTHENTICATIONFORBIDDEN -> ForbiddenException(this)
  CoreErrorType.AUTHENTICATIONSSLREQUIRED -> SslRequiredException(this)
  CoreErrorType.AUTHENTICATIONCREDENTIALCANNOTBESHARED -> CredentialCannotBeSharedException(this)
  CoreErrorType.AUTHENTICATIONOAUTHFAILURE -> OAuthException(this)
  CoreErrorType.AUTHENTICATIONIAPFAILURE -> IapException(this)
  CoreErrorType.AUTHENTICATIONIAPCREDENTIALREQUIRED -> IapCredentialRequiredException(this)
  CoreErrorType.AUTHENTICATIONINVALIDIAPCREDENTIAL -> InvalidIapCredentialException(this)
  else -> ArcGISAuthenticationException.create(this)
}

/**
 * Convenience function for converting to a platform exception.
 *
 * @return the corresponding platform exception for this [CoreError],
 * or `null` if one cannot be found.
 */
private fun CoreError.toPlatformExceptionOrNull(errorType: CoreErrorType): Exception? = when (errorType) {
  // All of these map to IllegalStateException, so callers cannot tell them apart by exception
  // class.
  CoreErrorType.COMMONILLEGALSTATE, CoreErrorType.COMMONINVALIDCALL,
  CoreErrorType.COMMONINVALIDACCESS, CoreErrorType.STDBADFUNCTIONCALL,
  CoreErrorType.COMMONINVALIDPROPERTY ->
    IllegalStateException(concatenatedErrorMessage(this.message, this.additionalMessage))
  CoreErrorType.COMMONOUTOFRANGE,
  CoreErrorType.STDOUTOFRANGE ->
    IndexOutOfBoundsException(concatenatedErrorMessage(this.message, this.additionalMessage))
  CoreErrorType.COMMONINVALIDARGUMENT,
  CoreErrorType.STDINVALIDARGUMENT,
  CoreErrorType.STDRANGEERROR ->
    IllegalArgumentException(concatenatedErrorMessage(this.message, this.additionalMessage))
  CoreErrorType.COMMONNULLPTR ->
    NullPointerException(concatenatedErrorMessage(this.message, this.additionalMessage))
  // User cancellation maps to the same OperationCancelledException type as a cancelled
  // authentication challenge.
  CoreErrorType.COMMONUSERCANCELED ->
    OperationCancelledException(concatenatedErrorMessage(this.message, this.additionalMessage))
  // COMMONFILE and COMMONIO both map to plain IOException. FileNotFoundException below is a
  // subclass of it, so catching IOException covers all three.
  CoreErrorType.COMMONFILE ->
    IOException(concatenatedErrorMessage(this.message, this.additionalMessage))
  CoreErrorType.COMMONFILENOTFOUND ->
    FileNotFoundException(concatenatedErrorMessage(this.message, this.additionalMessage))
  CoreErrorType.COMMONIO ->
    IOException(concatenatedErrorMessage(this.message, this.additionalMessage))
  CoreErrorType.COMMONNOTIMPLEMENTED ->
    UnsupportedOperationException(concatenatedErrorMessage(this.message, this.additionalMessage))
  // This is the checked java.util.concurrent TimeoutException.
  CoreErrorType.COMMONTIMEOUT ->
    TimeoutException(concatenatedErrorMessage(this.message, this.additionalMessage))
  // These three map to ArcGIS types built from the error itself rather than from the joined
  // message.
  CoreErrorType.COMMONINVALIDJSON -> JsonException(this)
  CoreErrorType.COMMONOBJECTALREADYOWNED -> ObjectAlreadyOwnedException(this)
  CoreErrorType.COMMONEXPIRED -> ExpirationException(this)
  else -> null
}
