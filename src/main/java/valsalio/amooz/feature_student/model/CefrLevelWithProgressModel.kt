/*
 * Result of CefrLevelModel.from: the level, the next level (null at C2) and the progress percent.
 */
package valsalio.amooz.feature_student.model

data class CefrLevelWithProgressModel(
    val currentLevel: CefrLevelModel,
    val nextLevel: CefrLevelModel?,
    val progress: Int
)
