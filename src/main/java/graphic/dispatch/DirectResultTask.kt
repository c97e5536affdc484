package graphic.dispatch

import J3.f_2
import J3.i_2
import J3.q_2

class DirectResultTask(target: DrawableTarget, result: i_2) : RenderTask {
    private val target: DrawableTarget = target
    private val result: i_2 = result

    class DirectResultFactory : RenderTask.RenderTaskFactory {
        override fun create(target: DrawableTarget, result: i_2): RenderTask {
          return DirectResultTask(target, result)
        }

        /**
         * The factory holds no state, so all instances are equal; hashCode uses the class hash to
         * stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return other is DirectResultFactory
        }

        override fun hashCode(): Int {
            return DirectResultFactory::class.hashCode()
        }
    }

    /**
     * Only q_2 and f_2 results reach the target; any other i_2 does nothing.
     */
    override fun dispatch() {
        result.apply {
            when (this) {
                is q_2 -> target.a(a())
                is f_2 -> target.b(a())
                else -> {}
            }
        }
    }
}
