/*
 * Turns accent and definition-language values into string resource ids for display titles, and
 * JvmName fixes the Java-facing class name.
 */
@file:JvmName("LeitnerSettingModelKt")

package valsalio.amooz.common.model.leitner

import valsalio.amooz.common.R

fun PronunciationAccentModel.getEnTitle(): Int {
    // The when has no else branch, so a new enum constant fails compilation until it gets a
    // mapping here and in getFaTitle.
    return when (this) {
        PronunciationAccentModel.US -> R.string.en_accent_american
        PronunciationAccentModel.UK -> R.string.en_accent_british
    }
}

fun PronunciationAccentModel.getFaTitle(): Int {
    return when (this) {
        PronunciationAccentModel.US -> R.string.fa_accent_american
        PronunciationAccentModel.UK -> R.string.fa_accent_british
    }
}

fun DefinitionLanguageModel.getTitle(): Int {
    return when (this) {
        DefinitionLanguageModel.English -> R.string.english
        DefinitionLanguageModel.Persian -> R.string.persian
    }
}
