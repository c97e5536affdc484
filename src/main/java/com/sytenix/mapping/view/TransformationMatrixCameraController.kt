package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreOriginCameraChangedCallbackListener
import com.sytenix.internal.jni.CoreTransformationMatrixCameraController
import com.sytenix.internal.jni.CoreTranslationFactorChangedCallbackListener
import com.sytenix.internal.kotlinextensions.lte
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A camera controller which controls the local view camera through a series of transformations starting from an origin camera.
 */
public class TransformationMatrixCameraController internal constructor(
    internal val coreTransformationMatrixCameraController: CoreTransformationMatrixCameraController
) : CameraController(coreTransformationMatrixCameraController) {
  /**
   * Cache of the last matrix set or read. It starts null, so the first get reads from the core.
   */
  private var _transformationMatrix: TransformationMatrix? = null

  /**
   * Gets the origin camera which controls the local view camera by transforming away from this camera.
   */
  private val _originCamera: MutableStateFlow<Camera> =
      MutableStateFlow(Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.originCamera)!!)

  public val originCamera: StateFlow<Camera> = _originCamera.asStateFlow()

  private val originCameraChangedCallbackListener =
      CoreOriginCameraChangedCallbackListener {
        // The flow emits only when the new Camera is not equal to the current value, because
        // StateFlow conflates equal values.
        _originCamera.value = Camera.Factory.convertToPublic(coreTransformationMatrixCameraController.originCamera)!!
      }

  /**
   * Gets or sets the clipping distance, in meters, of the camera. Null when no positive
   * distance is set.
   */
  public var clippingDistance: Double?
    get() = if (coreTransformationMatrixCameraController.clippingDistance.lte(0.0) ||
      coreTransformationMatrixCameraController.clippingDistance.isNaN()) null else coreTransformationMatrixCameraController.clippingDistance

    set(value) {
      // Null, NaN and negative values are stored as 0.0, which the getter reports as null. For
      // example, setting -5.0 or 0.0 both read back as null.
      coreTransformationMatrixCameraController.clippingDistance = if ((value == null || value.isNaN()) || value < 0.0) 0.0 else value
    }

  /**
   * Gets the transformation matrix which controls the local view camera from the origin camera.
   */
  public var transformationMatrix: TransformationMatrix
    get() {
      // Once cached, reads never consult the core again. A matrix changed by the core after the
      // first read is not seen here.
      if (_transformationMatrix != null) {
        return _transformationMatrix!!
      }
      _transformationMatrix = TransformationMatrix.Factory.convertToPublic(coreTransformationMatrixCameraController.transformationMatrix)!!
      return _transformationMatrix!!
    }
    set(value) {
      // Cached first, so a later get returns the same instance that was passed in.
      _transformationMatrix = value
      coreTransformationMatrixCameraController.setTransformationMatrix(value.coreTransformationMatrix)
    }

  /**
   * Read once at construction. After that the value changes only through the callback below.
   */
  private val _translationFactor: MutableStateFlow<Double> =
    MutableStateFlow(coreTransformationMatrixCameraController.translationFactor)

  public val translationFactor: StateFlow<Double> = _translationFactor.asStateFlow()

  private val translationFactorChangedCallbackListener =
      CoreTranslationFactorChangedCallbackListener {
        _translationFactor.value = coreTransformationMatrixCameraController.translationFactor
      }

  /**
   * Runs after the property initializers above, so both listeners exist before registration.
   * Holding them in fields keeps them reachable while this controller lives.
   */
  init {
    coreTransformationMatrixCameraController.setOriginCameraChangedCallback(originCameraChangedCallbackListener)
    coreTransformationMatrixCameraController.setTranslationFactorChangedCallback(translationFactorChangedCallbackListener)
  }

  /**
   * Creates a transformation matrix camera controller.
   */
  public constructor() : this(CoreTransformationMatrixCameraController())

  /**
   * Creates a transformation matrix camera controller with the given origin camera.
   */
  public constructor(originCamera: Camera) : this(CoreTransformationMatrixCameraController(originCamera.coreCamera))

  /**
   * Sets the origin camera which controls the local view camera by transforming away from this camera.
   */
  public fun setOriginCamera(originCamera: Camera) {
    // The originCamera flow is not updated here. It changes only when the core invokes the
    // listener.
    coreTransformationMatrixCameraController.setOriginCamera(originCamera.coreCamera)
  }

  /**
   * Sets the range scale of the translation values of the matrix.
   */
  public fun setTranslationFactor(translationFactor: Double) {
    // The translationFactor flow is not updated here either, only by its listener.
    coreTransformationMatrixCameraController.setTranslationFactor(translationFactor)
  }

  public object Factory :
      WrappingFactory<CoreTransformationMatrixCameraController, TransformationMatrixCameraController>(::TransformationMatrixCameraController)
}
