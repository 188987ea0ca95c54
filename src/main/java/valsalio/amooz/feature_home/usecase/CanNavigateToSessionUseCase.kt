/*
 * Decides whether the user may open a session and returns a NavigateToNextSessionResult naming the
 * reason when they may not. invoke checks purchase need, AI availability and lock order in that
 * sequence. Only a session that needs purchase in a freemium course goes further: an owned product
 * opens it, otherwise one energy unit must be spent. canOpenSession refreshes store purchases and
 * checks ownership of the course's purchasable product, storing the answer in isSessionAccessible.
 * Because the class is a singleton, that field is shared across calls, and invoke clears it first
 * so ownership is fetched fresh each time.
 */
package valsalio.amooz.feature_home.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseAccessTypeEntity
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.SessionAccessStateEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.usecase.ConsumptionEnergyUseCase
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetEnergyUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetPurchasableUseCase
import valsalio.amooz.feature_shop_domain.usecase.UpdateStorePurchasedProductsUseCase

@Singleton
class CanNavigateToSessionUseCase @Inject constructor(
    private val updateStorePurchasedProductsUseCase: UpdateStorePurchasedProductsUseCase,
    private val doIHaveProductUseCase: DoIHaveProductUseCase,
    private val getPurchasableUseCase: GetPurchasableUseCase,
    private val consumptionEnergyUseCase: ConsumptionEnergyUseCase,
    private val getEnergyUseCase: GetEnergyUseCase,
    private val networkConnectivityObserver: NetworkConnectivityObserver,
) {
    // Caches the result of canOpenSession during one invoke call
    private var isSessionAccessible: Boolean? = null

    suspend operator fun invoke(
        course: CourseEntity?,
        isOpenerExam: Boolean,
        session: SessionEntity,
    ): NavigateToNextSessionResult {
        // A null course counts as not freemium, so a session that needs purchase must then be
        // owned.
        val isFreemiumCourse = course?.access_type == CourseAccessTypeEntity.freemium
        val isAiAvailable = course?.isAiAvailable
        this.isSessionAccessible = null
        // In a paid course a purchase-needed session requires the product; not owning it yields
        // no_subscription before any lock check.
        if (session.needToPurch && !isFreemiumCourse) {
            if (!this.canOpenSession(course)) {
                return NavigateToNextSessionResult.no_subscription
            }
        }
        // A null course gives a null isAiAvailable, which counts as unavailable.
        if (session.type == SessionTypeEntity.AI_CHAT && isAiAvailable != true) {
            return NavigateToNextSessionResult.no_ai
        }
        // Every case except a purchase-needed session in a freemium course ends here: a LOCKED
        // session is not_in_order unless it is an opener exam that needs no purchase, e.g. LOCKED,
        // free, isOpenerExam true gives succfull.
        if (!session.needToPurch || !isFreemiumCourse){
            return if (
                session.accessState == SessionAccessStateEntity.LOCKED && (!isOpenerExam || session.needToPurch)
            ) NavigateToNextSessionResult.not_in_order
            else NavigateToNextSessionResult.succfull
        }
        // Freemium purchase-needed sessions: owners go on to the lock check, non-owners must pay
        // with energy.
        if (!canOpenSession(course)) {
            return checkEnergyConsumptionAndOpenSession(session, isOpenerExam = isOpenerExam)
        }
        return if (
            session.accessState == SessionAccessStateEntity.LOCKED && (!isOpenerExam || session.needToPurch)
        ) NavigateToNextSessionResult.not_in_order
        else NavigateToNextSessionResult.succfull
    }

    private suspend fun checkEnergyConsumptionAndOpenSession(
        session: SessionEntity,
        isOpenerExam: Boolean,
    ): NavigateToNextSessionResult {
        // first() takes only the current energy value from the flow.
        val energy = getEnergyUseCase(
            trackTag = getTrackTag(),
        ).first().userEnergy
        // Missing energy data counts as zero and gives no_energy.
        val remainingAmount = energy?.remainingAmount ?: 0
        if (remainingAmount <= 0) {
            return NavigateToNextSessionResult.no_energy
        }
        // if user don't pass previous session can not start next session
        if (
            session.accessState != SessionAccessStateEntity.UNLOCKED &&
            session.knowledgeState != SessionKnowledgeStateEntity.PASSED &&
            session.knowledgeState != SessionKnowledgeStateEntity.OPEN &&
            !isOpenerExam
        ) {
            return NavigateToNextSessionResult.not_in_order
        }
        // Network is checked after the energy and order checks, just before spending.
        val status = networkConnectivityObserver.observe().first()
        if (!status.isAvailable){
            return NavigateToNextSessionResult.no_etwork
        }
        // Energy is non-null here, since a null energy already returned no_energy, so the 0
        // fallback is not reached; a failed spend of the single unit also reports no_energy.
        if (
                consumptionEnergyUseCase(
                amount = 1,
                purchasable = energy?.id ?: 0,
                trackTag = getTrackTag()
            ).successfulDataOrNull() != null
        )
            return NavigateToNextSessionResult.succfull
        else
            return NavigateToNextSessionResult.no_energy
    }

    private suspend fun canOpenSession(course: CourseEntity?): Boolean {
        // Returns the answer already stored during this invoke call.
        this.isSessionAccessible?.let {
            return it
        }
        // With no course or no purchasable, the product stays null and ownership is checked for id
        // 0.
        val purchsableProduct = course?.purchasable?.let {
            getPurchasableUseCase(
                it,
                trackTag = getTrackTag()
            )
        }
        val updateStorePurchasedProductsResponse =
            updateStorePurchasedProductsUseCase(trackTag = getTrackTag("canOpenSession"))
        // Only a successful refresh with non-null data stores an ownership answer.
        if (updateStorePurchasedProductsResponse.isSuccessful) {
            (updateStorePurchasedProductsResponse as Response.Success<*>).data?.let {
                this.isSessionAccessible = doIHaveProductUseCase(
                    purchsableProduct?.id ?: 0,
                    trackTag = updateStorePurchasedProductsResponse.getTrackTag(),
                )
            }
        }
        // A refresh error stores false; any other response leaves the field null, so the method
        // returns false without storing it.
        if (updateStorePurchasedProductsResponse.isError) {
            val msg = (updateStorePurchasedProductsResponse as Response.Error<*>).message
            this.isSessionAccessible = false
        }
        return this.isSessionAccessible ?: false
    }
}
