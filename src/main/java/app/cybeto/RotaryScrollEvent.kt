package app.cybeto

/**
 * A class representing a rotary scroll event, which can come from a rotary
 * input device.
 *
 * @param verticalScrollPixels The relative amount of vertical scrolling expressed in pixels
 * @param horizontalScrollPixels The relative amount of horizontal scrolling expressed in pixels
 * @param uptimeMillis timestamp when this event occurred, in uptime milliseconds.
 * @param deviceId The id of the device that produced the event.
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
    val deviceId: Int,
){
    /**
     * Value equality over all four fields. hashCode must combine exactly the same fields so equal
     * events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is RotaryScrollEvent -> {
                other.verticalScrollPixels == verticalScrollPixels &&
                        other.horizontalScrollPixels == horizontalScrollPixels &&
                        other.uptimeMillis == uptimeMillis &&
                        other.deviceId == deviceId
            }
            else -> false
        }
    }

    /**
     * Combines the fields in declaration order with multiplier 31, matching the fields compared in
     * equals.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + deviceId
        return result
    }

    override fun toString(): String {
        // Fields are separated by commas with no spaces.
        return "RotaryScrollEvent(" +
                "verticalScrollPixels=$verticalScrollPixels," +
                "horizontalScrollPixels=$horizontalScrollPixels," +
                "uptimeMillis=$uptimeMillis," +
                "deviceId=$deviceId)"
    }
}
