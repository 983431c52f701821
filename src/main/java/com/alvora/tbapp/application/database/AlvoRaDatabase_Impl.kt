/*
 * Room database implementation for four tables. Each DAO is built lazily on its first request and
 * then reused. The same four table names are given to the invalidation tracker and to
 * clearAllTables. Schema creation and validation are handed to AppDatabaseOpenDelegate. No
 * auto-migrations or migration specs are declared, and no DAO needs a type converter.
 */
package com.alvora.tbapp.application.database

import cuisine.storage.CuisineDao
import cuisine.CuisineDao_Impl
import order.dao.OrderDao
import order.dao.OrderDaoImpl
import app.revieworder.data.ReviewOrderDao
import app.revieworder.data.ReviewOrderDaoImpl
import database.schema.AppDatabaseOpenDelegate
import androidx.room.RoomOpenDelegate
import androidx.room.InvalidationTracker
import app.db.useraddress.AddressRepository
import app.db.useraddress.UserAddressDao
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

internal class AlvoRaDatabase_Impl : AlvoRaDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so each DAO is created once per database instance
   * even when first requested from several threads.
   */
  private val userAddressDao: Lazy<AddressRepository> = lazy {
    UserAddressDao(this)
  }

  private val orderDao: Lazy<OrderDao> = lazy {
    OrderDaoImpl(this)
  }

  private val cuisineTypeDao: Lazy<CuisineDao> = lazy {
    CuisineDao_Impl(this)
  }

  private val orderReviewDao: Lazy<ReviewOrderDao> = lazy {
    ReviewOrderDaoImpl(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Observers of these four tables are notified on change. These names must match the tables the
    // open delegate creates.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "user_address","order","cuisine_types","orders_reviews")
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
      return mutableSetOf()
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
      return arrayListOf<Migration>()
  }

  /**
   * Each DAO maps to an empty list, meaning none of them needs a type converter.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val map = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    map.put(AddressRepository::class, emptyList())
    map.put(OrderDao::class, emptyList())
    map.put(CuisineDao::class, emptyList())
    map.put(ReviewOrderDao::class, emptyList())
    return map
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return AppDatabaseOpenDelegate(this)
  }

  override fun clearAllTables() {
    // The false argument tells Room there are no foreign keys, so no foreign key checks are
    // deferred while the four tables are emptied.
    super.performClear(false, "user_address", "order", "cuisine_types", "orders_reviews")
  }

  override fun getUserAddressDao(): AddressRepository = userAddressDao.value

  override fun getOrderDao(): OrderDao = orderDao.value

  override fun getCuisineTypeDao(): CuisineDao = cuisineTypeDao.value

  override fun getOrderReviewDao(): ReviewOrderDao = orderReviewDao.value
}
