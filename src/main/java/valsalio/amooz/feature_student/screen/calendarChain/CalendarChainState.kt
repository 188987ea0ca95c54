/*
 * Holds the state of a calendar streak screen in one value: the user, XP gained per date, scores,
 * chain length, daily goal, freeze and remaining-time data, plus store products, purchase details,
 * bottom-sheet visibility, loading states and a message. Every property has a default, so an empty
 * instance starts loaded (Success), with the sheet Hidden, zero scores and a gem exchange value of
 * 100.
 */
package valsalio.amooz.feature_student.screen.calendarChain

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.TimeModel
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PurchaseModel
import valsalio.amooz.feature_shop.screen.purchaseScreen.StoreBottomSheetState
import valsalio.amooz.feature_student.model.SimpleDateModel

/**
 * As a data class, equals, hashCode and copy cover every constructor property, the var ones
 * included. Assigning a var changes this same instance, whereas copy builds a new one and leaves
 * the earlier value intact.
 */
data class CalendarChainState(
    val userId: String? = null,
    val attributes:  ImmutableMap<String, Any?>? = null,
    val gainedXps: ImmutableList<SimpleDateModel>? = null,
    val loadingState: LoadingBoxState = LoadingBoxState.Success,
    var totalScore: Int? = null,
    var toDayScore: Int = 0,
    var lastDailyXp: Int = 0,
    var continuousChain: Int = 0,
    val dailyGoal: Int = 0,
    val hadFreezeYesterday: Boolean = false,
    val chainRemainingTime: TimeModel = TimeModel(2,1 ),
    var transientRemainingTimeMinute: TransientRemainingTime? = null,

    val gemExchangeValue: Int = 100,
    val productStreak : PurchaseAblesModel? = null,
    val productBooster : PurchaseAblesModel? =null,
    val productGem : PurchaseAblesModel? =null,
    val purchaseProductStreak: PurchaseProductModel? =  null,
    val purchaseProductBooster: PurchaseProductModel? = null,
    var isActiveBooster: Boolean = false,
    val bottomSheetState: StoreBottomSheetState = StoreBottomSheetState.Hidden,
    val purchaseModel: PurchaseModel? = null,
    val productDetailSheetLoadingState: LoadingBoxState = LoadingBoxState.Success,
    val gemLoadingId: String? = null,
    val message : String? = null,
)
