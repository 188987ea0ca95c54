/*
 * Keeps the shop state, the action flow, eleven event callbacks and two integer flag values. Each
 * invoke passes all of them, then the received composer and changed values, to
 * purchaseScreenContent4 in constructor order.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import androidx.compose.runtime.Composer
import kotlinx.coroutines.flow.SharedFlow

class PurchaseScreenLambda4(
  val state: ShopState,
  val flow: SharedFlow<PurchaseUiAction>,
  val onEvent0: () -> Unit,
  val onEvent1: Function2<*, *, *>,
  val onEvent2: Function3<*, *, *, *>,
  val onEvent3: (PurchaseLuminaryUiEvent) -> Unit,
  val onEvent4: (PurchaseLuminaryUiEvent) -> Unit,
  val onEvent5: () -> Unit,
  val onEvent6: () -> Unit,
  val onEvent7: () -> Unit,
  val onEvent8: () -> Unit,
  val onEvent9: Function2<*, *, *>,
  val onEvent10: (PurchaseCampaignUiEvent) -> Unit,
  val changedFlags: Int,
  val changedFlags1: Int,
) : Function2<Composer?, Int?, Unit> {
  override fun invoke(composer: Composer?, changed: Int?) {
    purchaseScreenContent4(
  			this.state,
  			this.flow,
  			this.onEvent0,
  			this.onEvent1,
  			this.onEvent2,
  			this.onEvent3,
  			this.onEvent4,
  			this.onEvent5,
  			this.onEvent6,
  			this.onEvent7,
  			this.onEvent8,
  			this.onEvent9,
  			this.onEvent10,
  			this.changedFlags,
  			this.changedFlags1,
  			composer,
  			changed,
      )
  }
}
