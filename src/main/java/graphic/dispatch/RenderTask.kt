/*
 * Work unit that delivers an image result to a target; the factory companion's default instance
 * builds DirectResultTask objects.
 */
package graphic.dispatch

import coil.request.ImageResult

interface RenderTask  {

        fun interface RenderTaskFactory {
            fun create(target: DrawableTarget, result: ImageResult): RenderTask

            companion object {
                @JvmField
                val factory: RenderTaskFactory = DirectResultTask.DirectResultFactory()
            }
        }

    fun dispatch()
}
