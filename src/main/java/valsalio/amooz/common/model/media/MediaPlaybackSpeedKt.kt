/*
 * Gives each MediaPlaybackSpeed its Float multiplier. The property calls the function, and JvmName
 * avoids a JVM clash with getSpeed.
 */
package valsalio.amooz.common.model.media

fun MediaPlaybackSpeed.getSpeed() = when (this) {
    MediaPlaybackSpeed.x2 -> 2.0f
    MediaPlaybackSpeed.x1_5 -> 1.5f
    MediaPlaybackSpeed.x1 -> 1.0f
    MediaPlaybackSpeed.x0_5 -> 0.5f
}

/** Property form of getSpeed(). */
val MediaPlaybackSpeed.speed: Float
    @JvmName("speedOf") get() = getSpeed()
