/*
 * Stores every argument of the checkout bottom sheet, together with the two change masks and the
 * defaults mask, and hands them all back to checkOutBottomSheetLambda each time it is invoked with
 * a Composer and flags.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel

/**
 * Captures the bottom sheet's arguments so the composition can be restarted with them.
 */
class CheckOutBottomSheetExternalSyntheticLambda1(
    val modifier: Modifier,
    val label: String,
    val secondaryLabel: String,
    val checkoutModel: CheckoutModel,
    val tertiaryLabel: String,
    val primaryFlag: Boolean,
    val loadingBoxState: LoadingBoxState,
    val secondaryFlag: Boolean,
    val primaryValue: Int,
    val secondaryValue: Int,
    val extraLabel: String,
    val onValueChange: (String) -> Unit,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags go last, after the stored masks, so the captured state stays fixed while
     * each call supplies its own flags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments are passed by position, so keep this order matched to
        // checkOutBottomSheetLambda.
        checkOutBottomSheetLambda(
            modifier,
            label,
            secondaryLabel,
            checkoutModel,
            tertiaryLabel,
            primaryFlag,
            loadingBoxState,
            secondaryFlag,
            primaryValue,
            secondaryValue,
            extraLabel,
            onValueChange,
            onPrimaryClick,
            onSecondaryClick,
            changed,
            changed1,
            defaults,
            composer,
            flags
        )
    }
}
