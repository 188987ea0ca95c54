/*
 * Keeps an in-memory cache of shop data and serves it to callers as flows and one-shot reads. At
 * construction, five coroutines on the injected IO scope collect the provider's bundle,
 * purchasable, purchased-product, discount and metadata flows. Each successful state replaces the
 * matching state flow, which starts as null. The flow getters combine these cached values into
 * store and energy entities, while the suspend getters read the current values, some after an
 * optional API refresh of the bundle list. Discount, single-purchasable, transient-consumption and
 * gem queries go straight to the providers and wrap the outcome in Response.
 */
package valsalio.amooz.feature_shop_data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider
import valsalio.amooz.dataprovider_api.repository.StudentDataProvider
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider
import valsalio.amooz.feature_shop_data.mapper.toDiscountsEntity
import valsalio.amooz.feature_shop_data.mapper.toPurchaseAbleEntity
import valsalio.amooz.feature_shop_data.mapper.toPurchaseAblesEntity
import valsalio.amooz.feature_shop_data.mapper.toPurchaseProductsEntity
import valsalio.amooz.feature_shop_data.mapper.toPurchasableBundleEntity
import valsalio.amooz.feature_shop_data.mapper.toShopMetaDataEntity
import valsalio.amooz.feature_shop_data.mapper.toStoreEntity
import valsalio.amooz.feature_shop_data.model.DiscountDto
import valsalio.amooz.feature_shop_data.model.PurchasableBundleDto
import valsalio.amooz.feature_shop_data.model.PurchaseAblesDto
import valsalio.amooz.feature_shop_data.model.PurchaseProductDto
import valsalio.amooz.feature_shop_data.model.ShopMetaDataDto
import valsalio.amooz.feature_shop_data.model.StoreDto
import valsalio.amooz.feature_shop_domain.model.EnergyEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.StoreEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository
import valsalio.amooz.feature_student_data.model.AttributesDto
import valsalio.amooz.feature_student_data.model.ProfileDto

/**
 * Only one instance exists per injector, so the collectors started in init run once and every
 * caller shares the same cached state.
 */
@Singleton
class StoreRepositoryImpl @Inject constructor(
    private val shopApi: ShopDataProvider,
    private val userProfileDataProvider: UserProfileDataProvider,
    private val studentDataProvider: StudentDataProvider,
    @DefaultIOScope
    private val coroutineScope: CoroutineScope,
) : StoreRepository {

    /**
     * Null means no successful state has been stored yet, which differs from an empty list
     * delivered by the provider.
     */
    private val purchasableBundleListFlow = MutableStateFlow<List<PurchasableBundleDto>?>(null)
    private val purchasableListFlow = MutableStateFlow<List<PurchaseAblesDto>?>(null)
    private val purchasedProductsListFlow = MutableStateFlow<List<PurchaseProductDto>?>(null)
    private val discountListFlow = MutableStateFlow<List<DiscountDto>?>(null)
    /**
     * Holds the single metadata object, including the gem exchange value read by
     * getGemExchangeValue; it stays null until the first successful metadata state.
     */
    private val metaDataFlow = MutableStateFlow<ShopMetaDataDto?>(null)

    /**
     * Each collector lives as long as coroutineScope. distinctUntilChanged drops a state equal to
     * the previous one, and only successful states are written, so a loading or error state keeps
     * the last good value.
     */
    init {
        coroutineScope.launch {
            // Unlike the other four subscriptions, this one passes no data policy; the others
            // request DB(ActionType.FORCE).
            shopApi.getPurchasableBundleListFlow(
                Array<PurchasableBundleDto>::class.java,
                this.getTrackTag()
            ).distinctUntilChanged().collect { state ->
                if (state.isSuccessful()) {
                    purchasableBundleListFlow.update {
                        // The provider delivers an array, which toList turns into a List; a
                        // successful state whose data is null resets the cache to null.
                        state.data?.toList()
                    }
                }
            }
        }
        coroutineScope.launch {
            shopApi.getPurchasableListFlow(
                ids = null,
                Array<PurchaseAblesDto>::class.java,
                this.getTrackTag(),
                dPolicy = DB(ActionType.FORCE)
            ).distinctUntilChanged().collect { state ->
                if (state.isSuccessful()) {
                    purchasableListFlow.update {
                        state.data?.toList()
                    }
                }
            }
        }
        coroutineScope.launch {
            shopApi.getPurchasedProductsListFlow(
                Array<PurchaseProductDto>::class.java,
                this.getTrackTag(),
                dPolicy = DB(ActionType.FORCE)
            ).distinctUntilChanged().collect { state ->
                if (state.isSuccessful()) {
                    purchasedProductsListFlow.update {
                        state.data?.toList()
                    }
                }
            }
        }
        coroutineScope.launch {
            shopApi.getDiscountListFlow(
                ids = null,
                Array<DiscountDto>::class.java,
                this.getTrackTag(),
                dPolicy = DB(ActionType.FORCE)
            ).distinctUntilChanged().collect { state ->
                if (state.isSuccessful()) {
                    discountListFlow.update {
                        state.data?.toList()
                    }
                }
            }
        }
        coroutineScope.launch {
            shopApi.getMetaDataFlow(
                ShopMetaDataDto::class.java,
                this.getTrackTag(),
                dPolicy = DB(ActionType.FORCE)
            ).distinctUntilChanged().collect { state ->
                if (state.isSuccessful()) {
                    // Metadata is a single object, so it is stored without conversion.
                    metaDataFlow.update {
                        state.data
                    }
                }
            }
        }
    }

    override fun getStoreProductsFlow(trackTag: String?): Flow<StoreEntity> {
        // The bundle part comes from a new provider subscription rather than the cached bundle
        // flow, so each collector of the returned flow opens its own upstream.
        val storeRawFlow = shopApi.getPurchasableBundleListFlow(
            Array<PurchasableBundleDto>::class.java,
            this.getTrackTag()
        ).map { state ->
            state.dataOrNull()
        }

        // The four state flows emit their current value at once, so the first StoreEntity appears
        // as soon as the bundle subscription yields a state. After that, any change in any source
        // rebuilds the whole entity, and a null source leaves its field null rather than empty.
        return combine(
            storeRawFlow,
            purchasedProductsListFlow,
            purchasableListFlow,
            discountListFlow,
            metaDataFlow
        ) { storeDto ,purchasedProducts, purchaseAbles, discounts, metaData ->
            StoreEntity(
                discounts = discounts?.toList()?.toDiscountsEntity(),
                purchasedProducts = purchasedProducts?.toList()?.toPurchaseProductsEntity(),
                purchasableBundle = storeDto?.toList()?.toPurchasableBundleEntity(),
                purchaseAbles = purchaseAbles?.toList()?.toPurchaseAblesEntity(),
                shopMetaData = metaData?.toShopMetaDataEntity()
            )
        }
    }

    override fun getEnergyFlow(
        onlyDB: Boolean,
        trackTag: String?
    ): Flow<EnergyEntity> {
        // Recomputed whenever either cached list changes: the purchasable with slug "energy"
        // defines the energy item, and the user's holding is the purchased product whose productID
        // equals that item's id.
        return combine(purchasableListFlow,purchasedProductsListFlow){ purchasables,purchasedProducts ->
            val purchaseAbleEntity = purchasables?.find {
                // "ENERGY".lowercase() gives "energy", and the equality check is case-sensitive,
                // so a slug spelled "Energy" would not match.
                it.slug == "ENERGY".lowercase()
            }?.toPurchaseAbleEntity()
            EnergyEntity(
                userEnergy = purchasedProducts?.find { it.productID == purchaseAbleEntity?.id }?.toPurchaseProductsEntity(),
                energy = purchaseAbleEntity
            )
        }
    }

    override suspend fun getPurchasedProducts(
        onlyDB: Boolean,
        trackTag: String?
    ): List<PurchaseProductEntity>? {
        // Unless onlyDB is set, this refreshes first through updateStorePurchasedProducts, which
        // fetches the bundle list from the API; a failed refresh returns null without reading the
        // cache.
        if (!onlyDB) {
            val dmResponse = updateStorePurchasedProducts(trackTag)
            if (dmResponse.isError()) {
                (dmResponse as Response.Error).message
                return null
            }
        }
        // The result comes from the cache, so it reflects what the purchased-products collector
        // last stored; a cache that was never loaded yields an empty list, not null.
        val response = purchasedProductsListFlow.value?.toPurchaseProductsEntity() ?: emptyList()
        return response
    }

    override suspend fun getStoreProducts(
        onlyDB: Boolean,
        trackTag: String?
    ): StoreEntity? {
        // A failed refresh yields null; in every other case both branches build the same StoreDto
        // from the current cached values.
        if (!onlyDB) {
            val dmResponse = updateStorePurchasedProducts(trackTag)
            return if (dmResponse.isError()) {
                (dmResponse as Response.Error).message
                null
            } else {
                // Purchased products and discounts default to empty lists, while purchasables,
                // bundles and metadata stay null until they are loaded.
                StoreDto(
                    purchasedProducts = purchasedProductsListFlow.value
                        ?: emptyList(),
                    purchaseAbles = purchasableListFlow.value,
                    purchasableBundle = purchasableBundleListFlow.value,
                    discounts = discountListFlow.value ?: emptyList(),
                    shopMetaData = metaDataFlow.value
                ).toStoreEntity()
            }
        } else {
            return StoreDto(
                purchasedProducts = purchasedProductsListFlow.value
                    ?: emptyList(),
                purchaseAbles = purchasableListFlow.value,
                purchasableBundle = purchasableBundleListFlow.value,
                discounts = discountListFlow.value ?: emptyList(),
                shopMetaData = metaDataFlow.value
            ).toStoreEntity()
        }
    }

    override suspend fun updateStorePurchasedProducts(
        trackTag: String?,
    ): Response<Unit> {
        // dPolicy = API forces a network read; the fetched bundles are not returned, so success
        // only reports that the call worked.
        val response =
            shopApi.getPurchasableBundleList(
                Array<PurchasableBundleDto>::class.java,
                this.getTrackTag(trackTag),
                dPolicy = API
            )
        if (!response.isSuccessful()) {
            // Any non-success state is cast to DataState.Error, and its exception is converted
            // into the Response error model.
            return (response as DataState.Error).exception.toResponseModelException()
        }
        return Response.Success(Unit)
    }

    override suspend fun getGemExchangeValue(
        trackTag: String?,
        onlyDB: Boolean
    ): Int? {
        // Same refresh-then-read pattern: the result is null when the refresh fails or when
        // metadata has not been cached yet.
        if (!onlyDB) {
            val dmResponse = updateStorePurchasedProducts(trackTag)
            if (dmResponse.isError()) {
                (dmResponse as Response.Error).message
                return null
            }
        }
        return metaDataFlow.value?.gemExchangeValue
    }

    override suspend fun getPurchaseAble(
        productID: Int?,
        trackTag: String?
    ): PurchaseAblesEntity? {
        // Reads only the cache and never contacts the provider; null covers both an unloaded list
        // and an id that is not present.
        return purchasableListFlow.value?.find { it.id == productID }?.toPurchaseAbleEntity()
    }

    override suspend fun getPurchaseAbleList(
        trackTag: String?
    ): List<PurchaseAblesEntity>? {
        // Unlike getPurchasedProducts, an unloaded cache gives null here rather than an empty
        // list.
        return purchasableListFlow.value?.toList()?.toPurchaseAblesEntity()
    }

    /**
     * The percentage of the discount whose id is productID (0 when none is listed); with useOnlyDB
     * only the stored list is read.
     */
    override suspend fun getDiscount(
        productID: String?,
        useOnlyDB: Boolean,
        trackTag: String?
    ): Response<Int> {
        // The whole discount list is requested with no id filter and searched locally.
        val state = shopApi.getDiscountList(
            ids = null,
            Array<DiscountDto>::class.java,
            this.getTrackTag(trackTag),
            if (useOnlyDB) DB else null
        )
        return if (state.isSuccessful()) {
            // Ids are compared in string form, so a productID of "42" matches a discount whose
            // discountID is 42; a match with a null percentage also yields 0.
            Response.Success(state.data.find { it.discountID?.toString() == productID }?.discountPercentage ?: 0)
        } else {
            state.exception.toResponseModelException()
        }
    }

    /**
     * Follows the provider's purchasable list for productID; a list without it is an error.
     */
    override fun getPurchaseAbleFlow(
        productID: Int?,
        useOnlyDB: Boolean,
        trackTag: String?
    ): Flow<Response<PurchaseAblesEntity>> {
        // A non-null productID narrows the request to a one-element id list, and the result is
        // still searched for that id. A success with null data therefore also becomes the
        // not-found error, and any state other than success or error maps to Loading.
        return shopApi.getPurchasableListFlow(
            ids = productID?.let { listOf(it) },
            Array<PurchaseAblesDto>::class.java,
            this.getTrackTag(trackTag),
            if (useOnlyDB) DB else null
        ).map { state ->
            when (state) {
                is DataState.Success -> state.data?.find { it.id == productID }?.toPurchaseAbleEntity()
                    ?.let { Response.Success(it) } ?: Response.Error("purchasable $productID not found")
                is DataState.Error -> state.exception.toResponseModelException()
                else -> Response.Loading()
            }
        }
    }

    override suspend fun getTransientConsumption(
        purchasableId: Int,
        trackTag: String?
    ): Response<List<PurchaseProductEntity>> {
        val rawResponse = shopApi.getTransientConsumption(
            purchasableId,
            Array<PurchaseProductDto>::class.java,
            this.getTrackTag(trackTag)
        )
        return if (rawResponse.isSuccessful()) {
            // The returned array is wrapped as a list and mapped to purchase-product entities; a
            // failure becomes the converted Response error.
            Response.Success(rawResponse.data.asList().toPurchaseProductsEntity())
        } else {
            (rawResponse as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getStudentGems(trackTag: String?): Flow<Response<Int>> {
        // The profile lookup runs once, when this function is called and before the flow is
        // returned. If no registered user id is available, attributes are requested for id 0.
        val userId =
            userProfileDataProvider.getRegisteredUser(
                ProfileDto::class.java,
                this.getTrackTag(trackTag)
            ).dataOrNull()?.id
        return studentDataProvider.getStudentAttributesFlow(
            Array<AttributesDto>::class.java,
            userId ?: 0,
            this.getTrackTag(trackTag)
        ).map { state ->
            if (state.isSuccessful()) {
                // The "gem" attribute counts only when its value is a Number, and toInt truncates
                // it, so 12.7 becomes 12. A missing attribute or a non-numeric value gives 0.
                Response.Success((state.data.find { it.name == "gem" }?.value as? Number)?.toInt() ?: 0)
            } else {
                (state as DataState.Error).exception.toResponseModelException()
            }
        }.catch {
            // An exception thrown upstream or in the mapping ends the flow with one
            // Response.Error; a null message becomes the text "null" through toString.
            emit(Response.Error(it.message.toString()))
        }
    }
}
