package com.alvora.tbapp.application.database

import cuisine.storage.CuisineDao
import cuisine.CuisineDao_Impl
import order.dao.OrderDao
import order.OrderDao_Impl
import app.revieworder.data.ReviewOrderDao
import revieworder.ReviewOrderDao_Impl
import database.schema.AlvoRaDatabaseOpenDelegate
import room.invalidation.g0_2
import room.invalidation.h_2
import app.db.useraddress.AddressRepository
import useraddress.AddressRepository_Impl
import kotlin.reflect.KClass

internal class AlvoRaDatabase_Impl : AlvoRaDatabase() {
  /**
   * Each DAO is built on first access and then reused, so repeated getter calls return the same
   * instance.
   */
  private val userAddressDao: Lazy<AddressRepository> = lazy {
    AddressRepository_Impl(this)
  }

  private val orderDao: Lazy<OrderDao> = lazy {
    OrderDao_Impl(this)
  }

  private val cuisineTypeDao: Lazy<CuisineDao> = lazy {
    CuisineDao_Impl(this)
  }

  private val orderReviewDao: Lazy<ReviewOrderDao> = lazy {
    ReviewOrderDao_Impl(this)
  }

  override fun e(): h_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // No shadow-table or view mappings are passed. Only these four table names are listed.
    return h_2(this, _shadowTablesMap, _viewTables,
        "user_address","order","cuisine_types","orders_reviews")
  }

  override fun m(): Set<KClass<*>> {
      return mutableSetOf()
  }

  /**
   * Always returns an empty list, whatever specs are passed in.
   */
  override fun d(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
      return arrayListOf<Any>()
  }

  /**
   * Each DAO type maps to an empty list. LinkedHashMap keeps the order of the getters.
   */
  override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    map.put(AddressRepository::class, emptyList())
    map.put(OrderDao::class, emptyList())
    map.put(CuisineDao::class, emptyList())
    map.put(ReviewOrderDao::class, emptyList())
    return map
  }

  override fun f(): g0_2 {
    val openDelegate = AlvoRaDatabaseOpenDelegate(this)
    return openDelegate
  }

  override fun getUserAddressDao(): AddressRepository = userAddressDao.value

  override fun getOrderDao(): OrderDao = orderDao.value

  override fun getCuisineTypeDao(): CuisineDao = cuisineTypeDao.value

  override fun getOrderReviewDao(): ReviewOrderDao = orderReviewDao.value
}
