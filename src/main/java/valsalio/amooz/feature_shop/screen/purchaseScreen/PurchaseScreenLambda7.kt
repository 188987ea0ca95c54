/*
 * Captures the bottom sheet state, the dialog state, checkout and loading data, payment request
 * details, seven callbacks and three integer flag values. Each invoke hands these, with the
 * received composer and changed values, to purchaseScreenContent7, so the same inputs are replayed
 * every time it runs.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import androidx.compose.runtime.Composer
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

class PurchaseScreenLambda7(
  val state: StoreBottomSheetState,
  val bottomSheetState: BottomSheetDialogState,
  val checkout: CheckoutModel,
  val loadingState: LoadingBoxState,
  val text: String,
  val enabled: Boolean,
  val index: Int,
  val amount: Int?,
  val request: PaymentRequestModel?,
  val lastRequest: PaymentRequestModel?,
  val code: Int?,
  val remainingTime: TransientRemainingTime?,
  val onEvent0: () -> Unit,
  val onEvent1: () -> Unit,
  val onEvent2: () -> Unit,
  val onEvent3: Function3<*, *, *, *>,
  val onEvent4: Function2<*, *, *>,
  val flag: Boolean,
  val onEvent5: (StoreBottomSheetEvent) -> Unit,
  val onEvent6: () -> Unit,
  val changedFlags: Int,
  val changedFlags1: Int,
  val changedFlags2: Int,
) : Function2<Composer?, Int?, Unit> {
  override fun invoke(composer: Composer?, changed: Int?) {
    // Arguments are positional, so this order must match purchaseScreenContent7's parameters. The
    // nullable amount, request, lastRequest, code and remainingTime are passed as they are, null
    // included.
    purchaseScreenContent7(
  			this.state,
  			this.bottomSheetState,
  			this.checkout,
  			this.loadingState,
  			this.text,
  			this.enabled,
  			this.index,
  			this.amount,
  			this.request,
  			this.lastRequest,
  			this.code,
  			this.remainingTime,
  			this.onEvent0,
  			this.onEvent1,
  			this.onEvent2,
  			this.onEvent3,
  			this.onEvent4,
  			this.flag,
  			this.onEvent5,
  			this.onEvent6,
  			this.changedFlags,
  			this.changedFlags1,
  			this.changedFlags2,
  			composer,
  			changed,
      )
  }
}
