/*
 * Maps Leitner review items between domain entities and UI models in both directions. On the way
 * to the model, the last study date and the delay give two derived fields: the days left until the
 * next review and an easiness bucket. On the way back to the entity, those derived fields are
 * dropped. Lexeme state is translated constant by constant both ways.
 */
package valsalio.amooz.feature_leitner.mapper

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import valsalio.amooz.feature_leitner.model.LeitnerEasinessModel
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity

internal fun LeitnerEntity.toLeitnerModel() = LeitnerModel(
    lexemeId = lexemeId,
    text = text,
    lexemeType = lexemeType.toLexemeTypeModel(),
    easiness = easiness,
    leitnerEasiness = lastStudyDate.getLexemeEasinessType(delay),
    delay = delay,
    lastStudyDate = lastStudyDate,
    lastStudyXp = lastStudyXp,
    addedDate = addedDate,
    nextStudyRemainingDays = lastStudyDate.getRemainingDays(delay),
    lexemeState = lexemeState.toLexemeStateModel(),
    comment = comment,
)

internal fun LeitnerModel.toLeitnerEntity() = LeitnerEntity(
    lexemeId = lexemeId,
    text = text,
    lexemeType = lexemeType.toLexemeTypeEntity(),
    easiness = easiness,
    delay = delay,
    lastStudyDate = lastStudyDate,
    lastStudyXp = lastStudyXp,
    addedDate = addedDate,
    lexemeState = lexemeState.toLexemeStateEntity(),
    comment = comment,
)

internal fun LexemeStateEntity.toLexemeStateModel(): LexemeStateModel = when (this) {
    LexemeStateEntity.new_ -> LexemeStateModel.new_
    LexemeStateEntity.already_known -> LexemeStateModel.already_known
    LexemeStateEntity.learning_with_leitner -> LexemeStateModel.learning_with_leitner
    LexemeStateEntity.learning_without_leitner -> LexemeStateModel.learning_without_leitner
    LexemeStateEntity.graduated -> LexemeStateModel.graduated
}

internal fun LexemeStateModel.toLexemeStateEntity(): LexemeStateEntity = when (this) {
    LexemeStateModel.new_ -> LexemeStateEntity.new_
    LexemeStateModel.already_known -> LexemeStateEntity.already_known
    LexemeStateModel.learning_with_leitner -> LexemeStateEntity.learning_with_leitner
    LexemeStateModel.learning_without_leitner -> LexemeStateEntity.learning_without_leitner
    LexemeStateModel.graduated -> LexemeStateEntity.graduated
}

/**
 * Buckets the remaining days: zero or fewer is weak, 1 to 25 is medium and above 25 is strong. The
 * value 25 matches two ranges, but the first branch wins, so it is medium. The ranges cover every
 * Int, so none comes only from a null result. Example: last studied three days ago with a delay of
 * 5 gives 2, which is medium.
 */
private fun String?.getLexemeEasinessType(delay: Int?): LeitnerEasinessModel {
    return when (getRemainingDays(delay)) {
        in Int.MIN_VALUE..0 -> LeitnerEasinessModel.weak
        in 1..25 -> LeitnerEasinessModel.medium
        in 25..Int.MAX_VALUE -> LeitnerEasinessModel.strong
        else -> LeitnerEasinessModel.none
    }
}

// Days from today until the next review (last study date plus delay); null if the date can't be parsed.
private fun String?.getRemainingDays(delay: Int?): Int? {
    try {
        val today = LocalDate.now()
        // A null date counts as today, so the result is just the delay. A non-null string must be
        // in ISO year-month-day form, or parsing throws.
        val date = LocalDate.parse(this ?: today.toString()).plusDays((delay ?: 0).toLong())
        return today.until(date, ChronoUnit.DAYS).toInt()
    }catch (ex: Exception){
        // Any failure is printed and turned into null instead of propagating to the caller.
        ex.printStackTrace()
        return null
    }
}
