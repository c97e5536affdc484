package graphic.dispatch

import C3.b_2
import J3.f_2
import J3.i_2
import J3.q_2

internal class ResultUpdater : RenderTask {
    /**
     * target and result must be assigned before dispatch, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var target: DrawableTarget
    lateinit var result: i_2
    var index = 0
    var enabled = false

    override fun dispatch() {
            val newDrawable = result.b().J()

        // The fifth argument is false only for a q_2 whose d() is true.
        val block = b_2(
                target.createDrawable(),
                result.a(),
                newDrawable,
                index,
                result.let { it !is q_2 || !it.d() },
                enabled
        )

        result.apply {
            when (this){
                is q_2 ->target.a(block)
                is f_2 -> target.b(block)
                else -> {}
            }
        }
    }
}
