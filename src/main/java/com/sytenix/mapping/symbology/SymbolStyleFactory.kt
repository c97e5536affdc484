/*
 * Wraps a core symbol style in its public type, choosing the wrapper by the core object's type:
 * dictionary styles go to their own factory, and plain styles go to the base factory, which is
 * given SymbolStyleImpl's constructor.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreDictionarySymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyle
import com.sytenix.internal.jni.CoreSymbolStyleType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Helper class for creating a [SymbolStyle] from
 * a [CoreSymbolStyle].
 */
internal open class SymbolStyleFactory :
  WrappingFactory<CoreSymbolStyle, SymbolStyle>(
      ::SymbolStyleImpl
  ) {
  override fun convertToPublic(coreObject: CoreSymbolStyle?): SymbolStyle? =
    coreObject?.let {
      // A null core object yields null, and so does any type other than the two handled here.
      when (it.objectType) {
        CoreSymbolStyleType.DICTIONARYSYMBOLSTYLE ->
          DictionarySymbolStyle.Factory.convertToPublic(it as CoreDictionarySymbolStyle)!!
        CoreSymbolStyleType.SYMBOLSTYLE ->
          super.convertToPublic(it)
        // Unknown object type
        else -> null
      }
    }
}
