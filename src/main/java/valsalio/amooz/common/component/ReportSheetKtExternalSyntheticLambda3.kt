/*
 * Stores every argument of one ReportSheet call so the same call can be run again through a
 * (Composer, Int) function. Invoking it passes the stored values unchanged, together with the
 * composer and change flags supplied at that moment.
 */
package valsalio.amooz.common.component

import androidx.compose.runtime.Composer

/**
 * All fields are read-only, so each invocation passes exactly the values given at construction.
 */
class ReportSheetKtExternalSyntheticLambda3(
    private val title: String,
    private val canBack: Boolean,
    private val isSubmitting: Boolean,
    private val attachedImageCount: Int?,
    private val problems: List<String>,
    private val selectedProblem: String?,
    private val onSelectProblem: (String) -> Unit,
    private val onRemoveImage: (Int) -> Unit,
    private val onChangeText: (String) -> Unit,
    private val onBack: () -> Unit,
    private val onAction: (String, String) -> Unit,
    private val onDismiss: () -> Unit,
    private val titleResId: Int,
    private val hintResId: Int,
    private val buttonResId: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Only composer and changed come from the invoker. Each named argument maps to the
        // ReportSheet parameter of the same name.
        ReportSheet(
            title=title, 
            canBack=canBack, 
            isSubmitting=isSubmitting, 
            attachedImageCount=attachedImageCount, 
            problems=problems, 
            selectedProblem=selectedProblem, 
            onSelectProblem=onSelectProblem, 
            onRemoveImage=onRemoveImage, 
            onChangeText=onChangeText, 
            onBack=onBack, 
            onAction=onAction, 
            onDismiss=onDismiss, 
            titleResId=titleResId, 
            hintResId=hintResId, 
            buttonResId=buttonResId, 
            composer, 
            changed
        )
    }
}
