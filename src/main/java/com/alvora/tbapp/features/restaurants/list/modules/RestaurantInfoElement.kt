/*
 * Defines a closed set of value types, each carrying an integer index, that can be written to and
 * rebuilt from an Android Parcel. Every concrete type pairs its writeToParcel with a static
 * CREATOR whose createFromParcel reads the same fields back in exactly the same order, so the two
 * must always be edited together. The Tag types form a second sealed group under the same parent.
 * PooledDetails hands the first part of its parcel to PoolOrder's own writer and creator.
 * HasAsapInPooled has its index fixed at 50; every other type's index defaults to 0 unless the
 * caller passes one.
 */
package com.alvora.tbapp.features.restaurants.list.modules

import android.os.Parcel
import android.os.Parcelable
import com.alvora.tbapp.features.restaurants.models.PoolOrder

/**
 * Declares no CREATOR itself, so each concrete subclass supplies its own; Android rebuilds a
 * parcelable by looking up the static CREATOR of the concrete class.
 */
sealed class RestaurantInfoElement : Parcelable {

    /**
     * Each data class sets this per instance, with a default of 0, while HasAsapInPooled fixes it
     * at 50; nothing in this hierarchy sorts by it or checks it.
     */
    abstract val index: Int

    data class Distance(val distance: Double, override val index: Int = 0) : RestaurantInfoElement() {
        /**
         * Returns 0 because no file descriptors are written; every other type here does the same.
         */
        override fun describeContents(): Int = 0
        /**
         * The layout is one double, then one int, and createFromParcel below must read them in
         * this order, otherwise the index would be read from the wrong position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(distance)
            writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Distance> {
                override fun createFromParcel(parcel: Parcel): Distance = with(parcel) {
                    // Named arguments are evaluated in the order they are written, so readDouble
                    // runs before readInt; that written order, not the parameter positions, sets
                    // the read order.
                    Distance(
                        distance = readDouble(),
                        index = readInt()
                    )
                }

                // Returns a typed array filled with nulls, as Parcelable.Creator requires for
                // reading arrays of this type.
                override fun newArray(size: Int): Array<Distance?> = arrayOfNulls(size)
            }
        }
    }

    data class PooledDetails(
        val poolOrder: PoolOrder,
        override val index: Int = 0

    ) : RestaurantInfoElement() {

        override fun describeContents(): Int = 0

        /**
         * Delegates the first part of the layout to PoolOrder, so the trailing index is only read
         * back correctly if PoolOrder's creator consumes exactly what its writeToParcel produced.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            poolOrder.writeToParcel(dest, flags)
            dest.writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PooledDetails> {
                // Reads PoolOrder first from the current parcel position, then the index that
                // follows it, mirroring writeToParcel.
                override fun createFromParcel(parcel: Parcel)= with(parcel) {
                    PooledDetails(
                        poolOrder = PoolOrder.CREATOR.createFromParcel(parcel),
                        index = readInt()
                    )
                }
                override fun newArray(size: Int): Array<PooledDetails?> = arrayOfNulls(size)
            }
        }
    }

    data class OrderMinimum(val amount: Double, override val index: Int = 0) : RestaurantInfoElement() {
        override fun describeContents(): Int = 0

        /**
         * Uses the same layout as Distance: the amount as a double, then the index.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(amount)
            writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OrderMinimum> {
                override fun createFromParcel(parcel: Parcel): OrderMinimum = with(parcel) {
                    OrderMinimum(
                        amount = readDouble(),
                        index = readInt()
                    )
                }
                override fun newArray(size: Int): Array<OrderMinimum?> = arrayOfNulls(size)
            }
        }
    }

    data class DeliveryFee(val amount: Double, override val index: Int = 0) : RestaurantInfoElement() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(amount)
            writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryFee> {
                override fun createFromParcel(parcel: Parcel): DeliveryFee = with(parcel) {
                    // Reads amount before index, matching the order in which writeToParcel writes
                    // them.
                    DeliveryFee(amount = readDouble(), index = readInt())
                }
                override fun newArray(size: Int): Array<DeliveryFee?> = arrayOfNulls(size)
            }
        }
    }

    data class DiscountedDeliveryFee(
        val amount: Double,
        val beforeDiscountAmount: Double,
        override val index: Int = 0
    ) : RestaurantInfoElement() {
        override fun describeContents(): Int = 0

        /**
         * Both amounts are doubles, so changing their order here but not in the creator would not
         * fail and would instead swap the values; for example, writing 2.0 then 5.0 and reading
         * beforeDiscountAmount first would give amount 5.0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(amount)
            writeDouble(beforeDiscountAmount)
            writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DiscountedDeliveryFee> {
                override fun createFromParcel(parcel: Parcel): DiscountedDeliveryFee = with(parcel) {
                    DiscountedDeliveryFee(
                        amount = readDouble(),
                        beforeDiscountAmount = readDouble(),
                        index = readInt()
                    )
                }
                override fun newArray(size: Int): Array<DiscountedDeliveryFee?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with no per-instance data, so callers cannot set its index and it stays 50.
     */
    object HasAsapInPooled : RestaurantInfoElement() {
        override val index: Int = 50

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Writes a fixed 1 so that this element still takes up one int in the parcel; the
            // creator reads it back and discards it.
            writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HasAsapInPooled> {
            override fun createFromParcel(parcel: Parcel): HasAsapInPooled = with(parcel) {
                // Returns the existing singleton instead of constructing a new one, so identity
                // comparisons still hold after a round trip; the value read is ignored whether or
                // not it is 1.
                HasAsapInPooled.apply {
                    // Consumes the marker written by writeToParcel
                    readInt()
                }
            }

            override fun newArray(size: Int): Array<HasAsapInPooled?> = arrayOfNulls(size)
        }
    }

    data class Rating(
        val score: Double,
        val reviewCount: Long,
        override val index: Int = 0
    ) : RestaurantInfoElement() {
        override fun describeContents(): Int = 0

        /**
         * The layout is a double, a long, then an int, and reviewCount must be read back with
         * readLong, or the index that follows would be read from the wrong position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeDouble(score)
            writeLong(reviewCount)
            writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Rating> {
                override fun createFromParcel(parcel: Parcel): Rating = with(parcel) {
                    Rating(
                        score = readDouble(),
                        reviewCount = readLong(),
                        index = readInt()
                    )
                }
                override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
            }
        }
    }

    data class DeliveryTime(val time: String, override val index: Int = 0) : RestaurantInfoElement() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // The property is non-null, so a string is always written here, and that is what lets
            // the creator assert readString()!! when reading.
            writeString(time)
            writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DeliveryTime> {
                override fun createFromParcel(parcel: Parcel): DeliveryTime = with(parcel) {
                    DeliveryTime(
                        time = readString()!!,
                        index = readInt()
                    )
                }
                override fun newArray(size: Int): Array<DeliveryTime?> = arrayOfNulls(size)
            }
        }
    }

    data class Address(val address: String, override val index: Int = 0) : RestaurantInfoElement() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(address)
            writeInt(index)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                // The non-null assertion throws NullPointerException if the parcel yields null at
                // this position, instead of building an Address with a null field.
                override fun createFromParcel(parcel: Parcel): Address = with(parcel) {
                    Address(
                        address = readString()!!,
                        index = readInt()
                    )
                }
                override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Groups the tag elements under one sealed parent, so a when over Tag can cover its five
     * subclasses exhaustively while each still counts as a RestaurantInfoElement.
     */
    sealed class Tag : RestaurantInfoElement() {
        data class CuisineType(val cuisineType: String, override val index: Int = 0) : Tag() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(cuisineType)
                writeInt(index)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CuisineType> {
                    override fun createFromParcel(parcel: Parcel): CuisineType = with(parcel) {
                        CuisineType(
                            cuisineType = readString()!!,
                            index = readInt()
                        )
                    }
                    override fun newArray(size: Int): Array<CuisineType?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Carries only its index, so its whole parcel payload is a single int; Kosher and New
         * below use the same layout.
         */
        data class EnvironmentFriendly(override val index: Int = 0) : Tag() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(index)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<EnvironmentFriendly> {
                    override fun createFromParcel(parcel: Parcel): EnvironmentFriendly = with(parcel) {
                        // The single readInt matches the single writeInt above; adding a field
                        // means updating both.
                        EnvironmentFriendly(index = readInt())
                    }
                    override fun newArray(size: Int): Array<EnvironmentFriendly?> = arrayOfNulls(size)
                }
            }
        }

        data class Kosher(override val index: Int = 0) : Tag() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(index)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Kosher> {
                    override fun createFromParcel(parcel: Parcel): Kosher = with(parcel) {
                        Kosher(index = readInt())
                    }
                    override fun newArray(size: Int): Array<Kosher?> = arrayOfNulls(size)
                }
            }
        }

        data class New(override val index: Int = 0) : Tag() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(index)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<New> {
                    override fun createFromParcel(parcel: Parcel): New = with(parcel) {
                        New(index = readInt())
                    }
                    override fun newArray(size: Int): Array<New?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Unlike the other types, index is the first constructor parameter and the first value
         * written; deliveryPrice has no default, so callers must always pass it, while amount
         * defaults to 0.
         */
        data class FreeDelivery(
            override val index: Int = 0,
            val amount: Int = 0,
            val deliveryPrice: Int
        ) : Tag() {
            override fun describeContents(): Int = 0

            /**
             * Writes three ints in the order index, amount, deliveryPrice; because all three share
             * one type, a mismatched read order fails silently, so writing (2, 0, 15) and reading
             * amount first would give amount 2 and index 0.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeInt(index)
                writeInt(amount)
                writeInt(deliveryPrice)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<FreeDelivery> {
                    override fun createFromParcel(parcel: Parcel): FreeDelivery = with(parcel) {
                        // Reads the three ints in the order index, amount, deliveryPrice, which
                        // must match writeToParcel.
                        FreeDelivery(
                            index = readInt(),
                            amount = readInt(),
                            deliveryPrice = readInt()
                        )
                    }
                    override fun newArray(size: Int): Array<FreeDelivery?> = arrayOfNulls(size)
                }
            }
        }
    }

}
