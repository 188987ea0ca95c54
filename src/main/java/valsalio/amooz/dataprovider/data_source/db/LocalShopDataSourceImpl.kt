/*
 * Caches shop data in local DAOs and reads it back as table models. Each read fetches rows from
 * one DAO and converts them with a to*Table mapper, either once through a suspend call or
 * continuously as a Flow. Each write takes a server response model and turns every entry that has
 * data into a row: the id, the checksum as version, expiry_date as exp, and the data serialized
 * with Gson into data_val. That row is then inserted through the matching DAO. getShopFullData
 * gathers four of the cached lists into a ShopRequest, reusing the rows the write methods stored.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.dataprovider.db.dao.DiscountDao
import valsalio.amooz.dataprovider.db.dao.PurchasableBundleDao
import valsalio.amooz.dataprovider.db.dao.PurchasableDao
import valsalio.amooz.dataprovider.db.dao.PurchasedProductDao
import valsalio.amooz.dataprovider.db.dao.ShopMetaDataDao
import valsalio.amooz.dataprovider.db.dao.TransientConsumptionDao
import valsalio.amooz.dataprovider.db.tb.DiscountTB
import valsalio.amooz.dataprovider.db.tb.PurchasableBundleTB
import valsalio.amooz.dataprovider.db.tb.PurchasableTB
import valsalio.amooz.dataprovider.db.tb.PurchasedProductTB
import valsalio.amooz.dataprovider.db.tb.ShopMetaDataTB
import valsalio.amooz.dataprovider.db.tb.TransientConsumptionTB
import valsalio.amooz.dataprovider.db.tb.toDiscountTable
import valsalio.amooz.dataprovider.db.tb.toPurchasableBundleTable
import valsalio.amooz.dataprovider.db.tb.toPurchasableTable
import valsalio.amooz.dataprovider.db.tb.toPurchasedProductTable
import valsalio.amooz.dataprovider.db.tb.toShopMetaDataTable
import valsalio.amooz.dataprovider.db.tb.toTransientConsumptionTable
import valsalio.amooz.dataprovider.mapper.toShopRequestBaseModel
import valsalio.amooz.dataprovider_api.TransientData
import valsalio.amooz.dataprovider_api.data_sourse.db.ShopLocalDataSource
import valsalio.amooz.dataprovider_api.model.ShopData
import valsalio.amooz.dataprovider_api.model.ShopRequest
import valsalio.amooz.dataprovider_api.model.tb.DiscountTable
import valsalio.amooz.dataprovider_api.model.tb.PurchasableBundleTable
import valsalio.amooz.dataprovider_api.model.tb.PurchasableTable
import valsalio.amooz.dataprovider_api.model.tb.PurchasedProductTable
import valsalio.amooz.dataprovider_api.model.tb.ShopMetaDataTable
import valsalio.amooz.dataprovider_api.model.tb.TransientConsumptionTable
import javax.inject.Inject

/**
 * All six DAOs are supplied through javax.inject constructor injection, one per cached table.
 */
class LocalShopDataSourceImpl @Inject constructor(
    private val purchasableDao: PurchasableDao,
    private val purchasableBundleDao: PurchasableBundleDao,
    private val purchasedProductDao: PurchasedProductDao,
    private val transientConsumptionDao: TransientConsumptionDao,
    private val shopMetaDataDao: ShopMetaDataDao,
    private val discountDao: DiscountDao
) : ShopLocalDataSource {

    /**
     * A null result from getAllObjects stays null rather than becoming an empty list, so callers
     * must tell "no data" apart from "empty".
     */
    override suspend fun getPurchasableBundleList(): List<PurchasableBundleTable>? {
        return purchasableBundleDao.getAllObjects()?.asList()
            ?.let { it.toPurchasableBundleTable() }
    }

    /**
     * The mapping runs on every emission of the DAO flow, and a null emission is passed on as
     * null.
     */
    override fun getPurchasableBundleListFlow(): Flow<List<PurchasableBundleTable>?> {
        return purchasableBundleDao.getAllObjectsFlow()
            .map { it?.toPurchasableBundleTable() }
    }

    override suspend fun getPurchasedProductsList(): List<PurchasedProductTable>? {
        return purchasedProductDao.getAllObjects()?.asList()?.let { it.toPurchasedProductTable() }
    }

    override fun getPurchasedProductsListFlow(): Flow<List<PurchasedProductTable>?> {
        return purchasedProductDao.getAllObjectsFlow().map { it?.toPurchasedProductTable() }
    }

    /**
     * Unlike the other lists, transient consumption rows are read only once, through this suspend
     * call.
     */
    override suspend fun getTransientConsumptionList(): List<TransientConsumptionTable>? {
        return transientConsumptionDao.getAllObjects()?.asList()
            ?.let { it.toTransientConsumptionTable() }
    }

    /**
     * Example: three purchased_products where one has null data give two rows. The null-data entry
     * is dropped by mapNotNull, not stored with empty data.
     */
    override suspend fun setTransientConsumptionListFromResponse(transientData: TransientData) {
        val transientConsumptionList = transientData.purchased_products.mapNotNull { item ->
            item.data?.let {
                // A new Gson instance serializes each entry's data, so data_val holds JSON text.
                TransientConsumptionTB(
                    id = item.id,
                    version = item.checksum,
                    exp = item.expiry_date,
                    data_val = Gson().toJson(item.data)
                )
            }
        }
        // insert is called even when every entry was dropped, in which case it gets an empty list.
        transientConsumptionDao.insert(transientConsumptionList)
    }

    /**
     * getOne yields a single metadata row or null, and null is returned unchanged.
     */
    override suspend fun getMetaData(): ShopMetaDataTable? {
        return shopMetaDataDao.getOne()?.let { it.toShopMetaDataTable() }
    }

    override fun getMetaDataFlow(): Flow<ShopMetaDataTable?> {
        return shopMetaDataDao.getOneFlow().map { it?.toShopMetaDataTable() }
    }

    /**
     * A null ids means every row. Any non-null list, even an empty one, goes to getListById. So
     * ids=[3,7] filters to those ids, while ids=null reads the whole table.
     */
    override suspend fun getDiscountList(ids: List<Int>?): List<DiscountTable>? {
        return if (ids != null)
            discountDao.getListById(ids)?.asList()?.let { it.toDiscountTable() }
        else
            discountDao.getList()?.asList()?.let { it.toDiscountTable() }
    }

    /**
     * The branch is chosen once when the flow is built, and each emitted list is then mapped the
     * same way.
     */
    override fun getDiscountListFlow(ids: List<Int>?): Flow<List<DiscountTable>?> {
        return if (ids != null)
            discountDao.getListByIdFlow(ids)
                .map { it?.toDiscountTable() }
        else
            discountDao.getListFlow()
                .map { it?.toDiscountTable() }
    }

    /**
     * The same null versus non-null ids rule applies here as in getDiscountList.
     */
    override suspend fun getPurchasableList(ids: List<Int>?): List<PurchasableTable>? {
        return if (ids != null)
            purchasableDao.getListById(ids)?.asList()?.let { it.toPurchasableTable() }
        else
            purchasableDao.getList()?.asList()?.let { it.toPurchasableTable() }
    }

    /**
     * The choice between getListByIdFlow and getListFlow is made once, when the flow is created.
     */
    override fun getPurchasableListFlow(ids: List<Int>?): Flow<List<PurchasableTable>?> {
        return if (ids != null) purchasableDao.getListByIdFlow(ids)
            .map { it?.toPurchasableTable() }
        else purchasableDao.getListFlow()
            .map { it?.toPurchasableTable() }
    }

    /**
     * Discounts and purchasables are read with getAllObjects here, not getList, and the possibly
     * null lists go straight to toShopRequestBaseModel. Metadata and transient consumption rows
     * are not included.
     */
    override suspend fun getShopFullData(): ShopRequest {
        val shopRequest = ShopRequest(
            purchasable_bundle = purchasableBundleDao.getAllObjects()?.asList()
                .toShopRequestBaseModel(),
            purchased_products = purchasedProductDao.getAllObjects()?.asList()
                .toShopRequestBaseModel(),
            discounts = discountDao.getAllObjects()?.asList()
                .toShopRequestBaseModel(),
            purchasables = purchasableDao.getAllObjects()?.asList()
                .toShopRequestBaseModel(),
        )
        return shopRequest
    }

    /**
     * The five categories are handled one after another and independently. A null category is
     * skipped with no insert call, and so is an empty one.
     */
    override suspend fun setShopFromResponse(shopData: ShopData) {
        with(shopData) {
            // takeIf tests emptiness before mapping. Example: two purchasables, one with null
            // data, insert one row. If all entries have null data, insert still runs with an empty
            // list.
            purchasables?.takeIf { it.isNotEmpty() }?.mapNotNull { model ->
                model.data?.let {
                    PurchasableTB(
                        id = model.id,
                        version =  model.checksum,
                        exp = model.expiry_date,
                        data_val =  Gson().toJson(model.data)
                    )
                }
            }?.let { purchasableDao.insert(it) }

            // Bundles follow the same rule: null or empty input is skipped, and entries with null
            // data are dropped.
            purchasable_bundle?.takeIf { it.isNotEmpty() }?.mapNotNull { model ->
                model.data?.let {
                    PurchasableBundleTB(
                        id = model.id,
                        version =  model.checksum,
                        exp = model.expiry_date,
                        data_val =  Gson().toJson(model.data)
                    )
                }
            }?.let { purchasableBundleDao.insert(it) }

            // Discounts follow the same conversion, and rows go to discountDao.
            discounts?.takeIf { it.isNotEmpty() }?.mapNotNull { model ->
                model.data?.let {
                    DiscountTB(
                        id = model.id,
                        version =  model.checksum,
                        exp = model.expiry_date,
                        data_val =  Gson().toJson(model.data)
                    )
                }
            }?.let { discountDao.insert(it) }

            // Purchased products are stored in their own table, separate from the transient
            // consumption rows.
            purchased_products?.takeIf { it.isNotEmpty() }?.mapNotNull { model ->
                model.data?.let {
                    PurchasedProductTB(
                        id = model.id,
                        version =  model.checksum,
                        exp = model.expiry_date,
                        data_val =  Gson().toJson(model.data)
                    )
                }
            }?.let { purchasedProductDao.insert(it) }

            // Metadata is a single model, not a list. A row is inserted only when both the model
            // and its data are non-null.
            shop_meta_data?.let { model ->
                model.data?.let {
                    ShopMetaDataTB(
                        id = model.id,
                        version =  model.checksum,
                        exp = model.expiry_date,
                        data_val =  Gson().toJson(model.data)
                    )
                }
            }?.let { shopMetaDataDao.insert(it) }
        }
    }
}
