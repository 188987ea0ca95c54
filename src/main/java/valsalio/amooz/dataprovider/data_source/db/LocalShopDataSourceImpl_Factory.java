/*
 * Builds LocalShopDataSourceImpl from six DAOs for purchasable items, purchasable bundles,
 * purchased products, transient consumptions, shop metadata and discounts. One of the two create
 * overloads fixes the six providers in final fields. Each get() call pulls one DAO from every
 * provider in declaration order and passes them to newInstance. newInstance forwards them by
 * position to the constructor and returns a new data source. All six parameter types differ, so a
 * mistake in argument order is a compile error rather than a silent miswiring.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.DiscountDao;
import valsalio.amooz.dataprovider.db.dao.PurchasableBundleDao;
import valsalio.amooz.dataprovider.db.dao.PurchasableDao;
import valsalio.amooz.dataprovider.db.dao.PurchasedProductDao;
import valsalio.amooz.dataprovider.db.dao.ShopMetaDataDao;
import valsalio.amooz.dataprovider.db.dao.TransientConsumptionDao;

public final class LocalShopDataSourceImpl_Factory implements Factory<LocalShopDataSourceImpl> {
  private final Provider<PurchasableDao> purchasableDaoProvider;

  private final Provider<PurchasableBundleDao> purchasableBundleDaoProvider;

  private final Provider<PurchasedProductDao> purchasedProductDaoProvider;

  /**
   * Feeds the TransientConsumptionDao, the fourth constructor argument.
   */
  private final Provider<TransientConsumptionDao> transientConsumptionDaoProvider;

  private final Provider<ShopMetaDataDao> shopMetaDataDaoProvider;

  private final Provider<DiscountDao> discountDaoProvider;

  public LocalShopDataSourceImpl_Factory(Provider<PurchasableDao> purchasableDaoProvider,
      Provider<PurchasableBundleDao> purchasableBundleDaoProvider,
      Provider<PurchasedProductDao> purchasedProductDaoProvider,
      Provider<TransientConsumptionDao> transientConsumptionDaoProvider,
      Provider<ShopMetaDataDao> shopMetaDataDaoProvider, Provider<DiscountDao> discountDaoProvider) {
    this.purchasableDaoProvider = purchasableDaoProvider;
    this.purchasableBundleDaoProvider = purchasableBundleDaoProvider;
    this.purchasedProductDaoProvider = purchasedProductDaoProvider;
    this.transientConsumptionDaoProvider = transientConsumptionDaoProvider;
    this.shopMetaDataDaoProvider = shopMetaDataDaoProvider;
    this.discountDaoProvider = discountDaoProvider;
  }

  /**
   * Java evaluates the six provider calls left to right before newInstance runs, so every DAO
   * exists before construction begins. An exception from any provider means no data source is
   * built.
   */
  @Override
  public LocalShopDataSourceImpl get() {
    return newInstance(purchasableDaoProvider.get(), purchasableBundleDaoProvider.get(), purchasedProductDaoProvider.get(), transientConsumptionDaoProvider.get(), shopMetaDataDaoProvider.get(), discountDaoProvider.get());
  }

  /**
   * Accepts javax.inject.Provider arguments and wraps each with Providers.asDaggerProvider,
   * keeping all six fields of the dagger.internal.Provider type.
   */
  public static LocalShopDataSourceImpl_Factory create(
      javax.inject.Provider<PurchasableDao> purchasableDaoProvider,
      javax.inject.Provider<PurchasableBundleDao> purchasableBundleDaoProvider,
      javax.inject.Provider<PurchasedProductDao> purchasedProductDaoProvider,
      javax.inject.Provider<TransientConsumptionDao> transientConsumptionDaoProvider,
      javax.inject.Provider<ShopMetaDataDao> shopMetaDataDaoProvider,
      javax.inject.Provider<DiscountDao> discountDaoProvider) {
    return new LocalShopDataSourceImpl_Factory(Providers.asDaggerProvider(purchasableDaoProvider), Providers.asDaggerProvider(purchasableBundleDaoProvider), Providers.asDaggerProvider(purchasedProductDaoProvider), Providers.asDaggerProvider(transientConsumptionDaoProvider), Providers.asDaggerProvider(shopMetaDataDaoProvider), Providers.asDaggerProvider(discountDaoProvider));
  }

  /**
   * Same wiring for callers that already hold dagger.internal.Provider instances; no wrapping is
   * applied.
   */
  public static LocalShopDataSourceImpl_Factory create(
      Provider<PurchasableDao> purchasableDaoProvider,
      Provider<PurchasableBundleDao> purchasableBundleDaoProvider,
      Provider<PurchasedProductDao> purchasedProductDaoProvider,
      Provider<TransientConsumptionDao> transientConsumptionDaoProvider,
      Provider<ShopMetaDataDao> shopMetaDataDaoProvider, Provider<DiscountDao> discountDaoProvider) {
    return new LocalShopDataSourceImpl_Factory(purchasableDaoProvider, purchasableBundleDaoProvider, purchasedProductDaoProvider, transientConsumptionDaoProvider, shopMetaDataDaoProvider, discountDaoProvider);
  }

  /**
   * Bypasses providers entirely: takes six ready DAOs and calls the constructor. This is the
   * single construction point that get() also uses.
   */
  public static LocalShopDataSourceImpl newInstance(PurchasableDao purchasableDao,
      PurchasableBundleDao purchasableBundleDao, PurchasedProductDao purchasedProductDao,
      TransientConsumptionDao transientConsumptionDao, ShopMetaDataDao shopMetaDataDao,
      DiscountDao discountDao) {
    return new LocalShopDataSourceImpl(purchasableDao, purchasableBundleDao, purchasedProductDao, transientConsumptionDao, shopMetaDataDao, discountDao);
  }
}
