/*
 * Wraps an image result and its target so that dispatch passes the result's own drawable to the
 * target unchanged; DirectResultFactory builds these tasks and is the default factory that
 * RenderTask exposes.
 */
package graphic.dispatch

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class DirectResultTask(target: DrawableTarget, result: ImageResult) : RenderTask {
    private val target: DrawableTarget = target
    private val result: ImageResult = result

    class DirectResultFactory : RenderTask.RenderTaskFactory {
        override fun create(target: DrawableTarget, result: ImageResult): RenderTask {
          return DirectResultTask(target, result)
        }

        /**
         * Every DirectResultFactory equals every other one, and hashCode uses the class so that
         * equal factories hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return other is DirectResultFactory
        }

        override fun hashCode(): Int {
            return DirectResultFactory::class.hashCode()
        }
    }

    /**
     * Only success and error results reach the target; any other result does nothing.
     */
    override fun dispatch() {
        result.apply {
            when (this) {
                is SuccessResult -> target.onSuccess(drawable)
                is ErrorResult -> target.onError(drawable)
                else -> {}
            }
        }
    }
}
