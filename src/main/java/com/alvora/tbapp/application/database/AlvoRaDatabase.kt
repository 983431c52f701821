package com.alvora.tbapp.application.database

import cuisine.storage.CuisineDao
import order.dao.OrderDao
import app.revieworder.data.ReviewOrderDao
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.db.useraddress.AddressRepository

/**
 * Abstract. The generated subclass supplies one instance for each DAO accessor below.
 */
abstract class AlvoRaDatabase: RoomDatabase() {
    abstract fun getUserAddressDao(): AddressRepository
    abstract fun getOrderDao(): OrderDao
    abstract fun getCuisineTypeDao(): CuisineDao
    abstract fun getOrderReviewDao(): ReviewOrderDao

    /** Binds the invalidation tracker to [connection]; the open delegate calls it on every open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
