/*
 * Delivers an image result to its target inside a CrossfadeDrawable that starts from the target's
 * own drawable; target and result are lateinit, so both must be set before dispatch runs.
 */
package graphic.dispatch

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class ResultUpdater : RenderTask {
    lateinit var target: DrawableTarget
    lateinit var result: ImageResult
    var index = 0
    var enabled = false

    override fun dispatch() {
            // Despite its name, this holds the request's scale, which becomes the crossfade's
            // third argument.
            val newDrawable = result.request.scale

        // The fifth argument is false only for a SuccessResult whose placeholder was cached.
        val block = CrossfadeDrawable(
                target.createDrawable(),
                result.drawable,
                newDrawable,
                index,
                result.let { it !is SuccessResult || !it.isPlaceholderCached },
                enabled
        )

        result.apply {
            when (this){
                is SuccessResult ->target.onSuccess(block)
                is ErrorResult -> target.onError(block)
                else -> {}
            }
        }
    }
}
