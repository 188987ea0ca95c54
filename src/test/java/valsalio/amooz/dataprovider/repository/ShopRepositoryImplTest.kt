package valsalio.amooz.dataprovider.repository

import com.google.gson.JsonArray
import java.lang.reflect.Proxy
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ShopLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ShopRemoteDataSource
import valsalio.amooz.dataprovider_api.model.tb.PurchasedProductTable
import valsalio.amooz.dataprovider_api.repository.ResourceProvider

/** hasValidSubscription: the stored purchased products whose expiry date is still ahead. */
class ShopRepositoryImplTest {
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
            when (m.name) { "hashCode" -> System.identityHashCode(p); "equals" -> p === a?.get(0); "toString" -> "fake"; else -> answer(m.name) }
        } as T

    private fun repoHolding(vararg purchased: String): ShopRepositoryImpl {
        val rows = purchased.mapIndexed { i, json -> PurchasedProductTable(id = i + 1, data_val = json) }
        val db = fake<ShopLocalDataSource> { check(it == "getPurchasedProductsList"); rows }
        return ShopRepositoryImpl(fake<ShopRemoteDataSource> { error("no API call expected: $it") }, db, fake<ResourceProvider> { null })
    }

    private val ahead = LocalDateTime.now().plusDays(3).withNano(0).toString()
    private val past = LocalDateTime.now().minusDays(1).withNano(0).toString()

    @Test fun onlyProductsWhoseExpiryIsAheadCount() {
        val repo = repoHolding("""{"id":304,"expiry_date":"${ahead}Z"}""", """{"id":305,"expiry_date":"$past"}""",
            """{"id":303,"remaining_amount":5}""", """{"id":306,"expiry_date":null}""")
        val result = runBlocking { repo.hasValidSubscription(JsonArray::class.java, "test") } as DataState.Success
        assertEquals(listOf(304), result.data!!.map { it.asJsonObject["id"].asInt })
    }

    @Test fun noneAheadGivesNoSubscription() {
        val repo = repoHolding("""{"id":305,"expiry_date":"$past"}""", """{"id":307,"expiry_date":"not a date"}""")
        assertNull((runBlocking { repo.hasValidSubscription(JsonArray::class.java, "test") } as DataState.Success).data)
    }
}
