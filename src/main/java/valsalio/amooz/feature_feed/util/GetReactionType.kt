/*
 * Maps a small light reaction icon resource back to its reaction type; any resource it does not
 * match, including unknown ids, yields CONFETTI.
 */
package valsalio.amooz.feature_feed.util

import valsalio.amooz.common.R
import valsalio.amooz.common.model.ReactionTypeModel

fun getReactionType(res: Int): ReactionTypeModel{
    return when(res){
        R.drawable.ic_heart_small_light -> ReactionTypeModel.HEART
        R.drawable.ic_highfive_small_light -> ReactionTypeModel.HIGHFIVE
        R.drawable.ic_strong_small_light -> ReactionTypeModel.MUSCLE
        else -> ReactionTypeModel.CONFETTI
    }
}
