/*
 * Defines how Room creates, drops, opens and checks the app's SQLite schema of four tables:
 * user_address, order, cuisine_types and orders_reviews. createAllTables issues the CREATE
 * statements and records an identity hash in room_master_table, and dropAllTables removes the four
 * tables. onOpen hands the connection to the database's invalidation tracker. onValidateSchema
 * builds the expected TableInfo of each table and compares it with what TableInfo.read finds on
 * disk. The CREATE strings, the TableInfo column lists and the hash passed to the superclass must
 * be kept in step, because a change to one without the others makes validation or the hash check
 * disagree.
 */
package database.schema

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.alvora.tbapp.application.database.AlvoRaDatabase_Impl

/**
 * Version 18 and the two hash strings go to RoomOpenDelegate as the schema version and identity
 * hashes. The first hash is the same literal that createAllTables writes into room_master_table,
 * so the two copies must change together. The database reference is used only in onOpen.
 */
internal class AppDatabaseOpenDelegate(private val database: AlvoRaDatabase_Impl) : RoomOpenDelegate(18,
        "139279e7a0ab83af08d8ba181b09600b", "69e26926a37d7ab37f12ee1469408806") {
    /**
     * Each statement uses IF NOT EXISTS, so running it on a database that already has a table
     * leaves that table and its rows alone instead of failing. No table declares foreign keys, so
     * the order of creation carries no constraint. Every column marked NOT NULL here must have
     * notNull true in onValidateSchema, and every column without it must have false.
     */
    override fun createAllTables(connection: SQLiteConnection) {

        /**
         * CREATE USER_ADDRESS TABLE
         */
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `user_address` (`primaryKey` TEXT NOT NULL, `addressId` INTEGER NOT NULL, " +
                        "`cityId` INTEGER NOT NULL, `cityName` TEXT, `streetName` TEXT, `streetID` INTEGER NOT NULL, " +
                        "`houseNumber` TEXT, `addressLat` REAL NOT NULL, `addressLong` REAL NOT NULL, `locationName` TEXT, " +
                        "`phone1` TEXT, `isCompanyAddress` INTEGER NOT NULL, `entrance` TEXT, `phone2` TEXT, " +
                        "`addressCompanyId` INTEGER, `addressStringWithBreak` TEXT, `comments` TEXT, `apartmentNumber` TEXT, " +
                        "`restaurantListByAddressURL` TEXT, `addressShortString` TEXT, `addressString` TEXT, " +
                        "`addressDisplayName` TEXT, `locationType` TEXT, `nameOnDoor` TEXT, " +
                        "`resDeliversToAddress` INTEGER NOT NULL, `incompleteAddress` INTEGER NOT NULL, " +
                        "`isBigCity` INTEGER NOT NULL, `floor` TEXT, `addressNumber` INTEGER NOT NULL, " +
                        "`lastUsed` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))"
        )

        /**
         * CREATE ORDER TABLE
         */
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `order` (`orderId` INTEGER NOT NULL, `isDismissed` INTEGER NOT NULL, PRIMARY KEY(`orderId`))"
        )

        /**
         * CREATE CUISINE_TYPES TABLE
         */
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `cuisine_types` (`names` TEXT NOT NULL, `iconImageUrl` TEXT NOT NULL, `id` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
        )

        /**
         * CREATE ORDERS_REVIEWS TABLE
         */
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS `orders_reviews` (`encryptedUserId` TEXT NOT NULL, `comments` TEXT NOT NULL, " +
                        "`resId` INTEGER NOT NULL, `ranking` INTEGER NOT NULL, " +
                        "`transactionType` TEXT NOT NULL, `transactionId` INTEGER NOT NULL, " +
                        "`reviewId` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`transactionId`))"
        )


        // room_master_table holds the identity hash that a later open compares against this
        // delegate's hash. The id column is the primary key, so a single fixed id can be
        // overwritten in place.
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)"
        )
        // INSERT OR REPLACE with the fixed id 42 keeps at most one row: a second run replaces the
        // existing row instead of adding one or failing on the key. The hash literal must equal
        // the identity hash given to the constructor.
        connection.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                        " VALUES(42, '139279e7a0ab83af08d8ba181b09600b')"
        )
    }

    /**
     * Drops only the four entity tables and leaves room_master_table in place. IF EXISTS lets this
     * run on a database where some or all of the tables are missing. The name `order` is
     * back-quoted because ORDER is an SQL keyword and would not parse bare.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `user_address`")
        connection.execSQL("DROP TABLE IF EXISTS `order`")
        connection.execSQL("DROP TABLE IF EXISTS `cuisine_types`")
        connection.execSQL("DROP TABLE IF EXISTS `orders_reviews`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Registers the open connection with the database's invalidation tracker. This step needs a
     * live connection, so it is done here on open.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    /**
     * Runs before any migration step and clears FTS sync triggers through Room's
     * dropFtsSyncTriggers helper, so the migrations start without them.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Checks the four tables in a fixed order and returns at the first mismatch, so once one table
     * fails the later ones are not inspected. For each table it builds the expected TableInfo from
     * column name, type, notNull flag, primary-key position, default value and origin. It then
     * reads the actual TableInfo from the connection and compares the two with equals. Only when
     * all four match does it report success with no message.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsUserAddress = mutableMapOf<String, TableInfo.Column>()
        // A primary-key position of 1 marks primaryKey as the first and only key column, and 0 on
        // every other column means that column is not part of the key. notNull true matches NOT
        // NULL in the CREATE statement, and false matches a nullable column.
        _columnsUserAddress["primaryKey"] =
            TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["addressId"] =
            TableInfo.Column("addressId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["cityId"] =
            TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["cityName"] =
            TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["streetName"] =
            TableInfo.Column("streetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["streetID"] =
            TableInfo.Column("streetID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["houseNumber"] =
            TableInfo.Column("houseNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["addressLat"] =
            TableInfo.Column("addressLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["addressLong"] =
            TableInfo.Column("addressLong", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["locationName"] =
            TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["phone1"] =
            TableInfo.Column("phone1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["isCompanyAddress"] =
            TableInfo.Column(
                "isCompanyAddress",
                "INTEGER",
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["entrance"] =
            TableInfo.Column("entrance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["phone2"] =
            TableInfo.Column("phone2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["addressCompanyId"] =
            TableInfo.Column(
                "addressCompanyId",
                "INTEGER",
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["addressStringWithBreak"] =
            TableInfo.Column(
                "addressStringWithBreak",
                "TEXT",
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["comments"] =
            TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["apartmentNumber"] =
            TableInfo.Column(
                "apartmentNumber",
                "TEXT",
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["restaurantListByAddressURL"] =
            TableInfo.Column(
                "restaurantListByAddressURL",
                "TEXT",
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["addressShortString"] =
            TableInfo.Column(
                "addressShortString",
                "TEXT",
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["addressString"] =
            TableInfo.Column("addressString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["addressDisplayName"] =
            TableInfo.Column(
                "addressDisplayName",
                "TEXT",
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["locationType"] =
            TableInfo.Column("locationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["nameOnDoor"] =
            TableInfo.Column("nameOnDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["resDeliversToAddress"] =
            TableInfo.Column(
                "resDeliversToAddress",
                "INTEGER",
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["incompleteAddress"] =
            TableInfo.Column(
                "incompleteAddress",
                "INTEGER",
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["isBigCity"] =
            TableInfo.Column("isBigCity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["floor"] =
            TableInfo.Column("floor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsUserAddress["addressNumber"] =
            TableInfo.Column(
                "addressNumber",
                "INTEGER",
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsUserAddress["lastUsed"] =
            TableInfo.Column("lastUsed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // Empty foreign-key and index sets mean the table must have none on disk either. An index
        // added to the table but not added here makes the comparison fail.
        val _foreignKeysUserAddress = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesUserAddress = mutableSetOf<TableInfo.Index>()
        val _infoUserAddress = TableInfo(
            "user_address",
            _columnsUserAddress,
            _foreignKeysUserAddress,
            _indicesUserAddress
        )
        // TableInfo.read inspects the table's live definition through the connection, so the
        // comparison reflects the schema as it actually is on disk.
        val _existingUserAddress = TableInfo.read(connection, "user_address")
        // Example: if an existing user_address had cityName declared NOT NULL, its read Column has
        // notNull true while the expected one has false. The two TableInfo objects then differ,
        // and the result is invalid, with both descriptions embedded in the message.
        if (_infoUserAddress != _existingUserAddress) {
            return ValidationResult(
                false,
                "user_address(com.alvora.tbapp.features.location.models.user.UserAddress).\n" +
                        " Expected:\n" + _infoUserAddress + "\n" +
                        " Found:\n" + _existingUserAddress
            )
        }
        // Two columns, both NOT NULL INTEGER, with orderId as the only key.
        val _columnsOrder = mutableMapOf<String, TableInfo.Column>()
        _columnsOrder["orderId"] =
            TableInfo.Column("orderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsOrder["isDismissed"] =
            TableInfo.Column("isDismissed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val _foreignKeysOrder = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOrder = mutableSetOf<TableInfo.Index>()
        val _infoOrder = TableInfo("order", _columnsOrder, _foreignKeysOrder, _indicesOrder)
        val _existingOrder = TableInfo.read(connection, "order")
        if (_infoOrder != _existingOrder) {
            return ValidationResult(
                false,
                "order(com.alvora.tbapp.features.order.models.Order).\n" +
                        " Expected:\n" + _infoOrder + "\n" +
                        " Found:\n" + _existingOrder
            )
        }
        val _columnsCuisineTypes = mutableMapOf<String, TableInfo.Column>()
        _columnsCuisineTypes["names"] =
            TableInfo.Column("names", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsCuisineTypes["iconImageUrl"] =
            TableInfo.Column("iconImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        // The key is id, which is the last declared column. Position 1 marks it as the key even
        // though it comes third in both the map and the CREATE statement.
        _columnsCuisineTypes["id"] =
            TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        val _foreignKeysCuisineTypes = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCuisineTypes = mutableSetOf<TableInfo.Index>()
        val _infoCuisineTypes = TableInfo(
            "cuisine_types",
            _columnsCuisineTypes,
            _foreignKeysCuisineTypes,
            _indicesCuisineTypes
        )
        val _existingCuisineTypes = TableInfo.read(connection, "cuisine_types")
        if (_infoCuisineTypes != _existingCuisineTypes) {
            return ValidationResult(
                false,
                "cuisine_types(com.alvora.tbapp.features.filters.models.Cuisine).\n" +
                        " Expected:\n" + _infoCuisineTypes + "\n" +
                        " Found:\n" + _existingCuisineTypes
            )
        }
        val _columnsOrdersReviews = mutableMapOf<String, TableInfo.Column>()
        _columnsOrdersReviews["encryptedUserId"] =
            TableInfo.Column(
                "encryptedUserId",
                "TEXT",
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsOrdersReviews["comments"] =
            TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsOrdersReviews["resId"] =
            TableInfo.Column("resId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsOrdersReviews["ranking"] =
            TableInfo.Column("ranking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsOrdersReviews["transactionType"] =
            TableInfo.Column(
                "transactionType",
                "TEXT",
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        // transactionId, not reviewId, is the primary key, so two reviews with the same
        // transactionId cannot both be stored.
        _columnsOrdersReviews["transactionId"] =
            TableInfo.Column(
                "transactionId",
                "INTEGER",
                true,
                1,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        _columnsOrdersReviews["reviewId"] =
            TableInfo.Column(
                "reviewId",
                "INTEGER",
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        val _foreignKeysOrdersReviews = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOrdersReviews = mutableSetOf<TableInfo.Index>()
        val _infoOrdersReviews = TableInfo(
            "orders_reviews",
            _columnsOrdersReviews,
            _foreignKeysOrdersReviews,
            _indicesOrdersReviews
        )
        val _existingOrdersReviews = TableInfo.read(connection, "orders_reviews")
        if (_infoOrdersReviews != _existingOrdersReviews) {
            return ValidationResult(
                false,
                "orders_reviews(com.alvora.tbapp.features.revieworder.model.ReviewBody).\n" +
                        " Expected:\n" + _infoOrdersReviews + "\n" +
                        " Found:\n" + _existingOrdersReviews
            )
        }
        // Reached only when every table matched; success is reported with a null message.
        return ValidationResult(true, null)
    }
}
