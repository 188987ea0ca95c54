/*
 * Serves shop data by configuring, for each query, a Prepare-family helper with a policy, a local
 * read, a remote read, a bundled raw JSON fallback and a save step, and returning that helper's
 * getData() result. Suspend methods build Prepare or PrepareList and return one DataState, while
 * the Flow variants build PrepareFlow or PrepareListFlow over the local Flow queries. Every remote
 * read except the transient one calls api.getShopData with the locally stored full shop data.
 * Every save passes the whole response to a db setter. hasValidSubscription reuses
 * getPurchasedProductsList with its own policy and filters the result by expiry.
 */
package valsalio.amooz.dataprovider.repository

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.R
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareFlow
import valsalio.amooz.dataprovider.prepare.PrepareList
import valsalio.amooz.dataprovider.prepare.PrepareListFlow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ShopLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ShopRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider

/**
 * The three injected collaborators are the class's only state, so every call reads again through
 * db and api instead of keeping results in memory.
 */
class ShopRepositoryImpl @Inject constructor(
    private val api: ShopRemoteDataSource,
    private val db: ShopLocalDataSource,
    private val r: ResourceProvider
) : ShopDataProvider {

    /**
     * When dPolicy is null, the default for bundles ends in plain API, not API(ActionType.FORCE)
     * as used for purchased products, metadata and discounts.
     */
    override suspend fun <T> getPurchasableBundleList(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API),
            getFromDB = { db.getPurchasableBundleList() },
            // the whole shop is fetched with the request stored locally
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { r.getRawJson(R.raw.purchasable_bundle) },
            getUsefulData = ::purchasableBundleListOf,
            save = { db.setShopFromResponse(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * No getUsefulData is passed here. The save lambda stores the response first and then returns
     * true when purchasable_bundle is null or empty, so a response with an empty bundle array is
     * still saved and yields true.
     */
    override fun <T> getPurchasableBundleListFlow(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): Flow<DataState<T>> = PrepareListFlow(
        classOfT = classOfT,
        policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API),
        getFromDB = { db.getPurchasableBundleListFlow() },
        getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
        getFromFake = { r.getRawJson(R.raw.purchasable_bundle) },
        save = { db.setShopFromResponse(it); it.purchasable_bundle.isNullOrEmpty() },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * The policy is fixed to API and the caller cannot override it. The remote read fetches by id
     * instead of the full shop and ignores the lambda's argument. The fake source returns null, so
     * there is no bundled fallback.
     */
    override suspend fun <T> getTransientConsumption(
        id: Int,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> =
        PrepareList(
            classOfT = classOfT,
            policy = API,
            getFromDB = { db.getTransientConsumptionList() },
            getFromAPI = { _ ->
                api.getTransientData(id)
            },
            getFromFake = { null },
            getUsefulData = ::transientConsumptionListOf,
            save = { db.setTransientConsumptionListFromResponse(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * The default policy pairs DB(ActionType.MAX9SEC) with API(ActionType.FORCE).
     * hasValidSubscription replaces it with DB(ActionType.FORCE).
     */
    override suspend fun <T> getPurchasedProductsList(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API(ActionType.FORCE)),
            getFromDB = { db.getPurchasedProductsList() },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { r.getRawJson(R.raw.purchased_products) },
            getUsefulData = ::purchasedProductsListOf,
            save = { db.setShopFromResponse(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override fun <T> getPurchasedProductsListFlow(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API(ActionType.FORCE)),
            getFromDB = { db.getPurchasedProductsListFlow() },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { r.getRawJson(R.raw.purchased_products) },
            save = {
                db.setShopFromResponse(it)
                it.purchased_products.isNullOrEmpty()
            },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * getUsefulData returns true for any response, so no section of the shop response is singled
     * out here. getFromFake returns null, so there is no bundled fallback.
     */
    override suspend fun <T> getMetaData(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API(ActionType.FORCE)),
            getFromDB = { db.getMetaData() },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { null },
            getUsefulData = { true },
            save = { db.setShopFromResponse(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * The save lambda returns true when the response has no shop_meta_data, after the response has
     * already been written.
     */
    override fun <T> getMetaDataFlow(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): Flow<DataState<T>> =
        PrepareFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API(ActionType.FORCE)),
            getFromDB = { db.getMetaDataFlow() },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { null },
            save = {
                db.setShopFromResponse(it)
                it.shop_meta_data == null
            },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * ids only narrow the local query; the remote read still requests the full shop. The default
     * policy ends in plain API, while the Flow variant below uses API(ActionType.FORCE).
     */
    override suspend fun <T> getPurchasableList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API),
            getFromDB = { db.getPurchasableList(ids) },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { r.getRawJson(R.raw.purchasables) },
            getUsefulData = ::purchasableListOf,
            save = { db.setShopFromResponse(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * The save returns true when purchasables is null or empty, after the response has been
     * written.
     */
    override fun <T> getPurchasableListFlow(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API(ActionType.FORCE)),
            getFromDB = { db.getPurchasableListFlow(ids) },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { r.getRawJson(R.raw.purchasables) },
            save = {
                db.setShopFromResponse(it)
                it.purchasables.isNullOrEmpty()
            },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * As with purchasables, ids filter only the local read, and the fallback is the bundled
     * discounts JSON.
     */
    override suspend fun <T> getDiscountList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): DataState<T> =
        PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API(ActionType.FORCE)),
            getFromDB = { db.getDiscountList(ids) },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { r.getRawJson(R.raw.discounts) },
            getUsefulData = ::discountListOf,
            save = { db.setShopFromResponse(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * The save lambda reports true when the response's discounts are null or empty, after
     * db.setShopFromResponse has run.
     */
    override fun <T> getDiscountListFlow(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
    ): Flow<DataState<T>> =
        PrepareListFlow(
            classOfT = classOfT,
            policy = dPolicy ?: (DB(ActionType.MAX9SEC) THEN API(ActionType.FORCE)),
            getFromDB = { db.getDiscountListFlow(ids) },
            getFromAPI = { db.getShopFullData().run { api.getShopData(this) } },
            getFromFake = { r.getRawJson(R.raw.discounts) },
            save = {
                db.setShopFromResponse(it)
                it.discounts.isNullOrEmpty()
            },
            trackTag = getTrackTag(trackTag)
        ).getData()


    /**
     * Reads purchased products as a JsonArray under DB(ActionType.FORCE), keeps the entries that
     * have not expired, and converts the kept entries into classOfT. An Error is passed through
     * unchanged, and any other state becomes Success(null).
     */
    override suspend fun <T> hasValidSubscription(classOfT: Class<T>, trackTag: String): DataState<T?> =
        when (val purchased = getPurchasedProductsList(JsonArray::class.java, trackTag, DB(ActionType.FORCE))) {
            is DataState.Success -> {
                // The time is taken once, so every product is compared against the same instant of
                // the device's local clock.
                val now = LocalDateTime.now()
                val valid = JsonArray().apply {
                    // An element is kept only when it is a JsonObject whose expiry_date is
                    // present, is not JSON null, and parses to a time later than now. Elements
                    // that are not objects give a null lookup and are dropped.
                    purchased.data.filter { product ->
                        val expiry = (product as? JsonObject)?.get("expiry_date")
                        // take(19) cuts a value shaped like yyyy-MM-ddTHH:mm:ss.SSSZ down to its
                        // first 19 characters, which removes the fraction and the zone. A parse
                        // failure, or asString on an object or array, throws inside runCatching
                        // and counts as not valid.
                        expiry != null && !expiry.isJsonNull &&
                            runCatching { LocalDateTime.parse(expiry.asString.take(19)).isAfter(now) }.getOrDefault(false)
                    }.forEach(::add)
                }
                // When nothing is kept the result is Success(null). Otherwise Gson maps the
                // filtered array onto classOfT, so classOfT must be a type Gson can build from a
                // JSON array, such as an array or list type.
                DataState.Success(if (valid.isEmpty) null else Gson().fromJson(valid, classOfT))
            }
            is DataState.Error -> purchased
            else -> DataState.Success(null)
        }
}
