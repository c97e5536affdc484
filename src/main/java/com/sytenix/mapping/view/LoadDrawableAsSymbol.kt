package com.sytenix.mapping.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import com.sytenix.mapping.symbology.PictureMarkerSymbol
import com.sytenix.mapping.symbology.Symbol

/**
 * The bitmap drawable [resourceId] of the SDK's resources as a [PictureMarkerSymbol].
 */
internal fun loadDrawableAsSymbol(context: Context, @DrawableRes resourceId: Int): Symbol =
    PictureMarkerSymbol.createWithImage(
        BitmapDrawable(context.resources, BitmapFactory.decodeResource(context.resources, resourceId))
    )
