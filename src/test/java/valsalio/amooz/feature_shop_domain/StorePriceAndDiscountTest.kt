package valsalio.amooz.feature_shop_domain

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.common_domain.model.TimeUnit
import valsalio.amooz.feature_shop_domain.model.ContainerEntity
import valsalio.amooz.feature_shop_domain.model.DiscountEntity
import valsalio.amooz.feature_shop_domain.model.PricingEntity
import valsalio.amooz.feature_shop_domain.model.PurchasableBundleEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAbleDiscountEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.model.StoreEntity
import valsalio.amooz.feature_shop_domain.model.VariationEntity
import valsalio.amooz.feature_shop_domain.model.analyzedStore.AnalyzedPurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetStoreProductsUseCase
import valsalio.amooz.feature_shop_domain.usecase.GetUserPurchasedProductUseCase

/** The store's prices and discounts as GetAnalyzedStoreUseCase works them out from the stored shop. */
class StorePriceAndDiscountTest {
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
            when (m.name) { "hashCode" -> System.identityHashCode(p); "equals" -> p === a?.get(0); "toString" -> "fake"; else -> answer(m.name, a ?: emptyArray()) }
        } as T

    /** A discount whose end date is "running" has 3000 minutes left (2 days 2 hours); any other has ended. */
    private val util = fake<UtilProvider> { name, args ->
        check(name == "getRemainingTime")
        if (args[1] == "running") 3000L to TimeUnit.Minute else null to TimeUnit.None
    }

    private fun analyze(products: List<PurchaseAblesEntity>, discounts: List<DiscountEntity> = emptyList()): List<AnalyzedPurchaseAblesEntity> {
        val store = StoreEntity(discounts, emptyList(), listOf(PurchasableBundleEntity(1, listOf(ContainerEntity(products.map { it.id!! })))), products, null)
        val repo = fake<StoreRepository> { name, _ -> check(name == "getStoreProducts"); store }
        val useCase = GetAnalyzedStoreUseCase(GetUserPurchasedProductUseCase(GetStoreProductsUseCase(repo), util), repo, util)
        return runBlocking { useCase(false, "test") }!!.purchasableBundle!!.single().containers!!.single().analyzedPurchaseAbles!!
    }

    private fun product(id: Int, price: Int? = null, own: Int? = null, variations: List<VariationEntity>? = null) = PurchaseAblesEntity(
        id = id, type = StoreTypeEntity.ONE_TIME_2, pricing = PricingEntity(price = price, variations = variations),
        discount = own?.let { PurchaseAbleDiscountEntity(it, "running") },
    )

    @Test fun ownDiscountLowersThePriceAndItsRoundedForm() {
        val p = analyze(listOf(product(1, price = 290_000, own = 20))).single()
        assertEquals(290_000, p.purchaseAble!!.pricing!!.priceRound)
        assertEquals(232_000, p.purchaseAble!!.pricing!!.discountedPrice)
        assertEquals(232_000, p.purchaseAble!!.pricing!!.discountedPriceRound)
        assertEquals(listOf(20, 2, 2, 0), p.isProductDiscounted!!.run { listOf(discountPercentage, expiryDateInDays, expiryDateInHours, expiryDateInMinutes) })
    }

    @Test fun theLargerOfOwnAndRunningStoreDiscountApplies() {
        val p = analyze(listOf(product(2, price = 49_500, own = 10)), listOf(DiscountEntity(25, "running", 2))).single()
        assertEquals(25, p.isProductDiscounted!!.discountPercentage)
        assertEquals(37_125, p.purchaseAble!!.pricing!!.discountedPrice)
        assertEquals(37_000, p.purchaseAble!!.pricing!!.discountedPriceRound)
    }

    @Test fun anEndedStoreDiscountOrAnotherProductsOneLeavesThePrice() {
        val p = analyze(listOf(product(3, price = 10_000)), listOf(DiscountEntity(50, "ended", 3), DiscountEntity(40, "running", 99))).single()
        assertNull(p.isProductDiscounted)
        assertNull(p.purchaseAble!!.pricing!!.discountedPrice)
        assertEquals(10_000, p.purchaseAble!!.pricing!!.price)
    }

    @Test fun eachVariationIsDiscountedAndRoundedToThousands() {
        val v = listOf(VariationEntity(id = 1, price = 49_000), VariationEntity(id = 2, price = 199_000))
        val p = analyze(listOf(product(4, own = 20, variations = v))).single()
        assertEquals(listOf(39_200, 159_200), p.purchaseAble!!.pricing!!.variations!!.map { it.discountedPrice })
        assertEquals(listOf(39_000, 159_000), p.purchaseAble!!.pricing!!.variations!!.map { it.discountedPriceRound })
        assertEquals(listOf(49_000, 199_000), p.purchaseAble!!.pricing!!.variations!!.map { it.priceRound })
    }
}
