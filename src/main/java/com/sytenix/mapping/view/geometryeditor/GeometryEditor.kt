package com.sytenix.mapping.view.geometryeditor

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.GeometryType
import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreCanRedoChangedCallbackListener
import com.sytenix.internal.jni.CoreCanUndoChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryChangedCallbackListener
import com.sytenix.internal.jni.CoreGeometryEditor
import com.sytenix.internal.jni.CoreHoveredElementChangedCallbackListener
import com.sytenix.internal.jni.CoreIsStartedChangedCallbackListener
import com.sytenix.internal.jni.CorePickedUpElementChangedCallbackListener
import com.sytenix.internal.jni.CoreSelectedElementChangedCallbackListener
import com.sytenix.internal.jni.CoreSnapChangedCallbackListener
import com.sytenix.internal.wrapping.WrappingFactory

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A geometry editor is the UI controller for creating and editing new geometries. This class
 * allows editing of Points, MultiPoints, Polylines, and Polygons.
 */
public class GeometryEditor public constructor(
  internal val coreGeometryEditor: CoreGeometryEditor
) {

  /**
   * Returns a [StateFlow] object that provides information about whether the redo action can be performed.
   */
  private val _canRedo = MutableStateFlow(coreGeometryEditor.canRedo)
  /**
   * Each public flow below is seeded from the core editor's value at construction. After that,
   * only the matching callback registered in init updates it.
   */
  public val canRedo: StateFlow<Boolean> = _canRedo.asStateFlow()

  /**
   * Returns a [CoreCanRedoChangedCallbackListener] object that updates the [_canRedo] object
   * when the [CoreGeometryEditor].canRedo property indicates a change.
   */
  private val canRedoChangedCallbackListener = CoreCanRedoChangedCallbackListener { canRedo ->
    _canRedo.value = canRedo
  }

  /**
   * Returns a [StateFlow] object that provides information about whether the undo action can be performed.
   */
  private val _canUndo = MutableStateFlow(coreGeometryEditor.canUndo)
  public val canUndo: StateFlow<Boolean> = _canUndo.asStateFlow()

  /**
   * Returns a [CoreCanUndoChangedCallbackListener] object that updates the [_canUndo] object
   * when the [CoreGeometryEditor].canUndo property indicates a change.
   */
  private val canUndoChangedCallbackListener = CoreCanUndoChangedCallbackListener { canUndo ->
    _canUndo.value = canUndo
  }

  /**
   * Gets the geometry of the editor. This geometry contains all the changes made using the editor. If the editor
   * is stopped, the geometry will be null.
   */
  private val _geometry = MutableStateFlow(Geometry.Factory.convertToPublic(coreGeometryEditor.geometry));
  public val geometry: StateFlow<Geometry?> = _geometry.asStateFlow()

  /**
   * Returns a [CoreGeometryChangedCallbackListener] that updates the [_geometry] object
   * when it indicates that a new geometry is available.
   */
  private val geometryChangedCallbackListener = CoreGeometryChangedCallbackListener { geometry ->
    _geometry.value = Geometry.Factory.convertToPublic(geometry)
  }

  /**
   * Returns a [StateFlow] object that provides information about a hovered element.
   *
   * @see isStarted
   */
  private val _hoveredElement = MutableStateFlow(
    coreGeometryEditor.hoveredElement?.let {
      // A null core element stays null. Any other element is cast, and one whose converted type
      // isn't GeometryEditorHoverable throws ClassCastException.
      it.convertToPublic() as GeometryEditorHoverable
    }
  )
  public val hoveredElement: StateFlow<GeometryEditorHoverable?> = _hoveredElement.asStateFlow()

  /**
   * Returns a [CoreHoveredElementChangedCallbackListener] that updates the [_hoveredElement] object
   * when it indicates that hovered element has been updated.
   */
  private val hoveredElementChangedCallbackListener = CoreHoveredElementChangedCallbackListener { hoveredElement ->
    _hoveredElement.value = hoveredElement?.let {
      // This uses the same conversion as the seed value, so the flow's initial and later values
      // follow one rule.
      it.convertToPublic() as GeometryEditorHoverable
    }
  }

  /**
   * Returns a [StateFlow] object that provides information about
   * whether [GeometryEditor] has been started.
   *
   * @see isStarted
   */
  private val _isStarted = MutableStateFlow(coreGeometryEditor.isStarted)
  public val isStarted: StateFlow<Boolean> = _isStarted.asStateFlow()

  /**
   * Returns a [CoreIsStartedChangedCallbackListener] that updates the [_isStarted] object
   * when it indicates that editing has been started or stopped.
   *
   * @see start
   * @see stop
   */
  private val isStartedChangedCallbackListener = CoreIsStartedChangedCallbackListener { isStarted ->
    _isStarted.value = isStarted
  }

  /**
   * Returns a [StateFlow] object that provides information about a picked up element.
   *
   * @see isStarted
   */
  private val _pickedUpElement = MutableStateFlow(GeometryEditorElement.Factory.convertToPublic(coreGeometryEditor.pickedUpElement))
  public val pickedUpElement: StateFlow<GeometryEditorElement?> = _pickedUpElement.asStateFlow()

  /**
   * Returns a [CorePickedUpElementChangedCallbackListener] that updates the [_pickedUpElement] object
   * when it indicates that picked up element has been updated.
   */
  private val pickedUpElementChangedCallbackListener = CorePickedUpElementChangedCallbackListener { pickedUpElement ->
    _pickedUpElement.value = GeometryEditorElement.Factory.convertToPublic(pickedUpElement)
  }

  /**
   * Returns a [StateFlow] object that provides information about a selected element.
   *
   * @see isStarted
   */
  private val _selectedElement = MutableStateFlow(GeometryEditorElement.Factory.convertToPublic(coreGeometryEditor.selectedElement))
  public val selectedElement: StateFlow<GeometryEditorElement?> = _selectedElement.asStateFlow()

  /**
   * Returns a [CoreSelectedElementChangedCallbackListener] that updates the [_selectedElement] object
   * when it indicates that selected element has been updated.
   */
  private val selectedElementChangedCallbackListener = CoreSelectedElementChangedCallbackListener { selectedElement ->
    _selectedElement.value = GeometryEditorElement.Factory.convertToPublic(selectedElement)
  }

  /**
   * Returns a [SnapChangedInfo] object that provides information about a snap source and candidate geometry.
   *
   * @see isStarted
   */
  private val _snapChanged: MutableSharedFlow<SnapChangedInfo> = MutableSharedFlow(
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  /**
   * Unlike the state flows, snap events have no replay and no initial value. A collector sees only
   * events emitted after it subscribes, and events emitted with no collectors are dropped. The
   * Int.MAX_VALUE extra buffer with DROP_OLDEST means tryEmit in the callback never suspends or
   * fails, so a slow collector can't block the core callback. The callback throws if the
   * conversion returns null.
   */
  public val snapChanged: Flow<SnapChangedInfo> = _snapChanged.asSharedFlow()

  /**
   * Returns a [CoreSnapChangedCallbackListener] that updates the [_snapChanged] object
   * when it indicates that snap source and candidate geometry has been updated.
   */
  private val snapChangedCallbackListener = CoreSnapChangedCallbackListener { snapChangedInfo ->
    _snapChanged.tryEmit(SnapChangedInfo.Factory.convertToPublic(snapChangedInfo)!!)
  }

  /**
   * Creates a new uninitialized GeometryEditor
   */
  public constructor() : this(CoreGeometryEditor())

  /**
   * This block must stay below the listener properties, because Kotlin runs initializers in
   * declaration order and the listeners must exist before they are registered. Each assignment
   * replaces whatever callback the core editor held. If one core object is wrapped twice, only the
   * newest wrapper's flows keep updating.
   */
  init {
    coreGeometryEditor.setCanRedoChangedCallback(canRedoChangedCallbackListener)
    coreGeometryEditor.setCanUndoChangedCallback(canUndoChangedCallbackListener)
    coreGeometryEditor.setGeometryChangedCallback(geometryChangedCallbackListener)
    coreGeometryEditor.setHoveredElementChangedCallback(hoveredElementChangedCallbackListener)
    coreGeometryEditor.setIsStartedChangedCallback(isStartedChangedCallbackListener)
    coreGeometryEditor.setPickedUpElementChangedCallback(pickedUpElementChangedCallbackListener)
    coreGeometryEditor.setSelectedElementChangedCallback(selectedElementChangedCallbackListener)
    coreGeometryEditor.setSnapChangedCallback(snapChangedCallbackListener)
  }

  /**
   * The wrapper is cached lazily. The first read wraps the core settings, and later reads return
   * the cached object without consulting the core editor.
   */
  private var _snapSettings: SnapSettings? = null
  /**
   * The snapping settings of the geometry editor. See [SnapSettings] for more information on how to configure them.
   */
  public var snapSettings: SnapSettings
    get() = _snapSettings ?: SnapSettings.Factory.convertToPublic(coreGeometryEditor.snapSettings)!!.also {
      _snapSettings = it
    }
    set(value) {
      // Cache and core are updated together, so a later read returns this exact instance.
      _snapSettings = value
      coreGeometryEditor.snapSettings = value.coreSnapSettings
    }

  /**
   * This is cached like snapSettings: once read or set, the getter returns the cached tool. A tool
   * assigned to the core editor by other code is not seen here.
   */
  private var _tool: GeometryEditorTool? = null
  /**
   * The tool used to create or edit new parts and points. Can be changed to provide access to
   * different editing behaviors.
   */
  public var tool: GeometryEditorTool
    get() = _tool ?: GeometryEditorTool.Factory.convertToPublic(coreGeometryEditor.tool)!!.also {
      _tool = it
    }
    set(value) {
      _tool = value
      coreGeometryEditor.tool = value.coreGeometryEditorTool
    }

  /**
   * Cancels whatever action the user is currently doing during a geometry edit session.
   */
  public fun cancelCurrentAction(): Unit = coreGeometryEditor.cancelCurrentAction()

  /**
   * Removes all points from the geometry.
   */
  public fun clearGeometry(): Unit = coreGeometryEditor.clearGeometry()

  /**
   * Clears the current selection.
   */
  public fun clearSelection(): Unit = coreGeometryEditor.clearSelection()

  /**
   * Deletes the selected element.
   */
  public fun deleteSelectedElement(): Unit = coreGeometryEditor.deleteSelectedElement()

  /**
   * Inserts a new vertex into the geometry with the coordinates provided.
   *
   * @param point The vertex coordinates
   */
  public fun insertVertex(point: Point) {
    coreGeometryEditor.insertVertex(point.corePoint)
  }

  /**
   * Whether the editor should be visible.
   */
  public var isVisible: Boolean
    get() = coreGeometryEditor.isVisible
    set(value) {
      // Unlike snapSettings and tool, this is not cached: reads and writes always go straight to
      // the core editor.
      coreGeometryEditor.isVisible = value
    }

  /**
   * Moves the selected vertex or part using delta x and y values.
   *
   * @param deltaX A signed value by how much to update point's x coordinate
   * @param deltaY A signed value by how much to update point's y coordinate
   */
  public fun moveSelectedElement(deltaX: Double, deltaY: Double) {
    coreGeometryEditor.moveSelectedElementWithDelta(deltaX, deltaY)
  }

  /**
   * Moves the selected vertex or part to a new point.
   *
   * @param newPoint The new selected point location
   */
  public fun moveSelectedElement(newPoint: Point) {
    coreGeometryEditor.moveSelectedElement(newPoint.corePoint)
  }

  /**
   * Re-adds the last operation undone during a geometry edit session if such exists.
   */
  public fun redo(): Unit = coreGeometryEditor.redo()

  /**
   * Replaces the geometry currently being edited with a new [Geometry].
   *
   * @param geometry The geometry to replace the current one
   */
  public fun replaceGeometry(geometry: Geometry) {
    coreGeometryEditor.replaceGeometry(geometry.coreGeometry)
  }

  /**
   * Rotates the selected element by the provided angle.
   *
   * @param angle The angle (in degrees) to rotate
   * @param origin The origin of a rotation, or null
   */
  public fun rotateSelectedElement(angle: Double, origin: Point? = null) {
    // A null origin is passed to the core editor as null rather than being replaced here with a
    // default point.
    coreGeometryEditor.rotateSelectedElement(angle, origin?.corePoint)
  }

  /**
   * Scales the selected element by the provided scale factors.
   *
   * @param scaleX The scale factor in the x direction
   * @param scaleY The scale factor in the y direction
   * @param origin The origin of the scaling operation, or null
   */
  public fun scaleSelectedElement(scaleX: Double, scaleY: Double, origin: Point? = null) {
    coreGeometryEditor.scaleSelectedElement(scaleX, scaleY, origin?.corePoint)
  }

  /**
   * Selects an existing geometry, showing the geometry handles
   */
  public fun selectGeometry(): Unit = coreGeometryEditor.selectGeometry()

  /**
   * Selects a mid-vertex for editing
   *
   * @param partIndex Mid-vertices' parent part index
   * @param segmentIndex Index of the segment on which the mid-vertex will be selected
   *
   * @see clearSelection
   */
  public fun selectMidVertex(partIndex: Int, segmentIndex: Int) {
    coreGeometryEditor.selectMidVertex(partIndex, segmentIndex)
  }

  /**
   * Selects an existing part.
   *
   * @param partIndex The index of the part to be selected
   *
   * @see clearSelection
   */
  public fun selectPart(partIndex: Int) {
    coreGeometryEditor.selectPart(partIndex)
  }

  /**
   * Selects a vertex for editing
   *
   * @param partIndex The selected vertex's parent part index
   * @param vertexIndex The index of a vertex that should be selected
   *
   * @see clearSelection
   */
  public fun selectVertex(partIndex: Int, vertexIndex: Int) {
    coreGeometryEditor.selectVertex(partIndex, vertexIndex)
  }

  /**
   * Starts a geometry edit session with a specific geometry as the editor's initial geometry.
   *
   * @param initialGeometry The geometry seed for the editor
   *
   * @see start
   * @see stop
   * @see replaceGeometry
   */
  public fun start(initialGeometry: Geometry) {
    // isStarted is not set here; it changes only when the core editor reports the change through
    // its callback.
    coreGeometryEditor.startWithGeometry(initialGeometry.coreGeometry)
  }

  /**
   * Starts geometry edit session with the edits tracked on an empty geometry of a specified type.
   *
   * @param geometryType The type of geometry to create
   */
  public fun start(geometryType: GeometryType) {
    coreGeometryEditor.startWithGeometryType(geometryType.coreGeometryType)
  }

  /**
   * Stops the geometry editing and returns the edited geometry.
   *
   * @return The result of the editing process, or null
   */
  public fun stop(): Geometry? = Geometry.Factory.convertToPublic(coreGeometryEditor.stop())

  /**
   * Undoes the most recent operation performed during a geometry edit session if such exists.
   */
  public fun undo(): Unit = coreGeometryEditor.undo()

  /**
   * createType uses the primary constructor, so each wrapper the factory builds runs init and
   * takes over the core editor's callbacks.
   */
  internal object Factory : WrappingFactory<CoreGeometryEditor, GeometryEditor>(
    ::GeometryEditor
  )
}
