/*
 * Maps a score onto six CEFR levels, each with a score band, tag id and icon, and reports the
 * progress through the current band along with the level after it.
 */
package valsalio.amooz.feature_student.model

import valsalio.amooz.common.R

enum class CefrLevelModel(private val minScore: Double,private val maxScore: Double,private val tagId: Int,private val icon : Int){
    A1(0.0,0.99,5613,R.drawable.ic_a1_level),
    A2(1.0,1.99,5573,R.drawable.ic_a2_level),
    B1(2.0,2.99, 5615,R.drawable.ic_b1_level),
    B2(3.0,3.99, 5571,R.drawable.ic_b2_level),
    C1(4.0,4.99, 5576,R.drawable.ic_c1_level),
    C2(5.0,6.00, 5570,R.drawable.ic_c2_level);

    fun getIcon(): Int = icon

    fun getMaxScore(): Double = maxScore

    fun getMinScore(): Double = minScore

    fun getTagId(): Int = tagId

    fun getNextLevel():CefrLevelModel?{
        return when(this){
            A1 -> A2
            A2 -> B1
            B1 -> B2
            B2 -> C1
            C1 -> C2
            C2 -> null
        }
    }

    companion object{
        /**
         * Picks the last level whose minScore the score reaches. For example, 2.5 gives B1, and
         * its progress is (2.5-2.0)/(2.99-2.0)*100, truncated to 50.
         */
        fun from(score : Float):CefrLevelWithProgressModel{
            // A score above every range, such as 7.0, falls back to C2.
            val model =  CefrLevelModel.entries.lastOrNull{ score >= it.minScore }
                ?: C2
            // A score past maxScore, such as 7.0 in C2, would give more than 100, so the result is
            // capped at 100.
            val progress = ((((score - model.getMinScore()) / (model.getMaxScore() - model.getMinScore())) * 100).toInt()).coerceAtMost(100)
            return CefrLevelWithProgressModel(
                currentLevel = model,
                nextLevel = model.getNextLevel(),
                progress = progress
            )
        }

    }
}
