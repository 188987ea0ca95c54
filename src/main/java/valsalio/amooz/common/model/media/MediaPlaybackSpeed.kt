/*
 * Lists the four playback speeds and gives Float-based helpers that format, check, label and cycle
 * a speed. The numeric value of each entry comes from getSpeed, so these helpers compare raw Float
 * values against those values.
 */
package valsalio.amooz.common.model.media

import valsalio.amooz.common.R

enum class MediaPlaybackSpeed {
    x0_5, x1, x1_5, x2;

    companion object {
        fun getTitle(speed: Float): String {
            // Whole speeds drop the decimal and others keep one digit, so 1.0f becomes "1x" and
            // 1.5f becomes "1.5x".
            val formattedSpeed = if (speed % 1 == 0f) {
                String.format("%.0fx", speed)
            } else {
                String.format("%.1fx", speed)
            }
            return formattedSpeed
        }
        
        fun isValidPlaybackSpeed(speed: Float): Boolean {
            // The comparison is exact Float equality, so 1.25f is rejected.
            return MediaPlaybackSpeed.entries.any { 
                it.getSpeed() == speed 
            }
        }


        /**
         * A speed that matches no entry gives the empty_string resource.
         */
        fun getTitleWithLabel(speed: Float): Int = when {
            speed == x2.getSpeed() -> R.string.play_back_speed_fast
            speed == x1_5.getSpeed() -> R.string.play_back_speed_middle
            speed == x1.getSpeed() -> R.string.play_back_speed_normal
            speed == x0_5.getSpeed() -> R.string.play_back_speed_slow
            else -> R.string.empty_string
        }

        /**
         * Steps through the speeds in declaration order and wraps around: 0.5 goes to 1, then 1.5,
         * then 2, and 2 goes back to 0.5. An unknown speed also returns 0.5.
         */
        fun next(speed: Float): Float {
            val values = entries.map {it.getSpeed()}
            val currentIndex = values.indexOfFirst { it == speed }
            
            return if (currentIndex == -1 || currentIndex >= values.lastIndex) {
                values.first()
            } else {
                values[currentIndex + 1]
            }
        }
    }
}
