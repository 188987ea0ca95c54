/*
 * Pairs an optional previous StyleableTextInputMode, which may be null, with a non-null new one.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import valsalio.amooz.feature_shared.component.completable_sentence.model.StyleableTextInputMode

class StyleableTextInputModeOldNew(val old: StyleableTextInputMode?, val new: StyleableTextInputMode)
