package graphic.dispatch

import J3.i_2

interface RenderTask  {

        fun interface RenderTaskFactory {
            fun create(target: DrawableTarget, result: i_2): RenderTask

            /**
             * Default factory builds a new DirectResultTask for every create call.
             */
            companion object {
                @JvmField
                val factory: RenderTaskFactory = DirectResultTask.DirectResultFactory()
            }
        }

    fun dispatch()
}
