package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.jni.CoreElement

/** The [CoreElement] for the given GeometryEditorElement. */
internal val GeometryEditorElement.coreElementForGeometryEditorElement: CoreElement
    get() = CoreElement.fromGeometryEditorElement(coreGeometryEditorElement)
