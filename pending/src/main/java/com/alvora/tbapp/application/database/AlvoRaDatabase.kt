package com.alvora.tbapp.application.database

import cuisine.storage.CuisineDao
import order.dao.OrderDao
import app.revieworder.data.ReviewOrderDao
import room.invalidation.w_2
import app.db.useraddress.AddressRepository

/**
 * Abstract. The generated subclass supplies one instance for each DAO accessor below.
 */
abstract class AlvoRaDatabase: w_2() {
    abstract fun getUserAddressDao(): AddressRepository
    abstract fun getOrderDao(): OrderDao
    abstract fun getCuisineTypeDao(): CuisineDao
    abstract fun getOrderReviewDao(): ReviewOrderDao}
