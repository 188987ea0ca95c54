/*
 * Holds ten rounded-corner shapes, each kept in Compose snapshot state so that composables reading
 * a shape recompose when it changes. The setters are private, so code outside the class changes
 * shapes only through updateShapesFrom, which overwrites every shape in place from another
 * instance. copy builds a separate instance instead, replacing only the shapes passed and keeping
 * the rest.
 */
package valsalio.amooz.common.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Constructor arguments are only starting values: each one seeds the state property of the same
 * name.
 */
class CustomShapes(
    round2: RoundedCornerShape,
    round3: RoundedCornerShape,
    round4: RoundedCornerShape,
    round5: RoundedCornerShape,
    round6: RoundedCornerShape,
    round7: RoundedCornerShape,
    round8: RoundedCornerShape,
    round9: RoundedCornerShape,
    round10: RoundedCornerShape,
    round12: RoundedCornerShape
) {
    /**
     * Reading this inside a composable subscribes the caller to later writes made by
     * updateShapesFrom.
     */
    var round2 by mutableStateOf(round2)
        private set
    var round3 by mutableStateOf(round3)
        private set
    var round4 by mutableStateOf(round4)
        private set
    var round5 by mutableStateOf(round5)
        private set
    var round6 by mutableStateOf(round6)
        private set
    var round7 by mutableStateOf(round7)
        private set
    var round8 by mutableStateOf(round8)
        private set
    var round9 by mutableStateOf(round9)
        private set
    var round10 by mutableStateOf(round10)
        private set
    var round12 by mutableStateOf(round12)
        private set

    /**
     * The result holds its own state objects, so later updates to either instance do not reach the
     * other.
     */
    fun copy(
        round2: RoundedCornerShape = this.round2,
        round3: RoundedCornerShape = this.round3,
        round4: RoundedCornerShape = this.round4,
        round5: RoundedCornerShape = this.round5,
        round6: RoundedCornerShape = this.round6,
        round7: RoundedCornerShape = this.round7,
        round8: RoundedCornerShape = this.round8,
        round9: RoundedCornerShape = this.round9,
        round10: RoundedCornerShape = this.round10,
        round12: RoundedCornerShape = this.round12
    ): CustomShapes = CustomShapes(
        round2, round3, round4, round5, round6,
        round7, round8, round9, round10, round12
    )

    // A helper to update the properties from another instance
    fun updateShapesFrom(other: CustomShapes) {
        // Writes go into this same object rather than replacing it, so holders of this instance
        // see the new shapes through their existing state reads.
        round2 = other.round2
        round3 = other.round3
        round4 = other.round4
        round5 = other.round5
        round6 = other.round6
        round7 = other.round7
        round8 = other.round8
        round9 = other.round9
        round10 = other.round10
        round12 = other.round12
    }
}
