/*
 * Holds a signed-in user's account data, filled from JSON by Jackson and passed between Android
 * components as a Parcelable. Each JSON key is mapped to a property through @JsonProperty.
 * Parcelling is written by hand: writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so any added, removed or reordered
 * property must change both methods together. equals and hashCode cover the same full property
 * set, while toString gives only the name pair.
 */
package com.alvora.tbapp.features.account.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.registration.login.models.UserRequiredActions

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class User(
    @JsonProperty("EncryptedUserId") var encryptedID: String? = null,
    @JsonProperty("UserId") var userId: Int = -1,
    @JsonProperty("UserFirstName") var firstName: String? = null,
    @JsonProperty("UserLastName") var lastName: String? = null,
    @JsonProperty("UserEmail") var email: String = "",
    @JsonProperty("Cellphone") var cellphone: String? = null,
    @JsonProperty("CrossPlatformCustomerId") var crossPlatformCustomerId: String? = null,
    @JsonProperty("UserThumbnail") var thumbnailUser: String? = null,
    @JsonProperty("UserActivated") var activated: String? = null,
    @JsonProperty("UserActive") var userActive: Boolean = false,
    @JsonProperty("IsCompmAdmin") var isCompanyAdmin: Boolean = false,
    @JsonProperty("CompanyID") var companyId: Int = 0,
    @JsonProperty("FacebookUserId") var facebookUserId: Long = 0,
    @JsonProperty("IsGovCompany") var govUser: Boolean = false,
    @JsonProperty("UserEnabledFeatures") var enabledFeatures: List<Int> = emptyList(),
    @JsonProperty("Token") var token: String? = null,
    @JsonProperty("ResetPassword") var isPasswordReset: Boolean = false,
    @JsonProperty("Addresses") var addresses: List<UserAddress> = emptyList(),
    @JsonProperty("Moneycards") var moneyCards: List<MoneyCard> = emptyList(),
    @JsonProperty("DefaultMoneycard") var defaultMoneyCard: MoneyCard? = null,
    @JsonProperty("UserRequiredActions") var userRequiredActions: UserRequiredActions = UserRequiredActions(),
    @JsonProperty("AccessToken") var accessToken: String = "",
    @JsonProperty("RefreshToken") var refreshToken: String = "",
    @JsonProperty("WantPromotions") var wantPromotions: Boolean = false,
    @JsonProperty("IsCompanyUser") var isCompanyUser: Boolean = false,
    @JsonProperty("Benefits") var benefits: Benefits? = null,
    @JsonProperty("IntercomIdentifier") val intercomIdentifier: String? = null,
    @JsonIgnore var userMoneyCardState: UserMoneyCardState = UserMoneyCardState.NO_MONEY_CARDS
) : Parcelable {

    // Compares every constructor property, including userMoneyCardState, which JSON never carries.
    // Two users built from the same JSON are therefore unequal once their card states differ.
    // Lists are equal only when their elements are equal in the same order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (encryptedID != other.encryptedID) return false
        if (userId != other.userId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (cellphone != other.cellphone) return false
        if (crossPlatformCustomerId != other.crossPlatformCustomerId) return false
        if (thumbnailUser != other.thumbnailUser) return false
        if (activated != other.activated) return false
        if (userActive != other.userActive) return false
        if (isCompanyAdmin != other.isCompanyAdmin) return false
        if (companyId != other.companyId) return false
        if (facebookUserId != other.facebookUserId) return false
        if (govUser != other.govUser) return false
        if (enabledFeatures != other.enabledFeatures) return false
        if (token != other.token) return false
        if (isPasswordReset != other.isPasswordReset) return false
        if (addresses != other.addresses) return false
        if (moneyCards != other.moneyCards) return false
        if (defaultMoneyCard != other.defaultMoneyCard) return false
        if (userRequiredActions != other.userRequiredActions) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (wantPromotions != other.wantPromotions) return false
        if (isCompanyUser != other.isCompanyUser) return false
        if (benefits != other.benefits) return false
        if (intercomIdentifier != other.intercomIdentifier) return false
        if (userMoneyCardState != other.userMoneyCardState) return false

        return true
    }

    // Folds each property into the result with a multiplier of 31, using the same properties as
    // equals so that equal users hash alike. A null property adds 0. Int properties are added
    // directly, and the arithmetic wraps on overflow.
    override fun hashCode(): Int {
        var result = encryptedID?.hashCode() ?: 0
        result = 31 * result + userId
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + email.hashCode()
        result = 31 * result + (cellphone?.hashCode() ?: 0)
        result = 31 * result + (crossPlatformCustomerId?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUser?.hashCode() ?: 0)
        result = 31 * result + (activated?.hashCode() ?: 0)
        result = 31 * result + userActive.hashCode()
        result = 31 * result + isCompanyAdmin.hashCode()
        result = 31 * result + companyId
        result = 31 * result + facebookUserId.hashCode()
        result = 31 * result + govUser.hashCode()
        result = 31 * result + enabledFeatures.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + isPasswordReset.hashCode()
        result = 31 * result + addresses.hashCode()
        result = 31 * result + moneyCards.hashCode()
        result = 31 * result + (defaultMoneyCard?.hashCode() ?: 0)
        result = 31 * result + userRequiredActions.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + wantPromotions.hashCode()
        result = 31 * result + isCompanyUser.hashCode()
        result = 31 * result + (benefits?.hashCode() ?: 0)
        result = 31 * result + (intercomIdentifier?.hashCode() ?: 0)
        result = 31 * result + userMoneyCardState.hashCode()
        return result
    }

    // Builds the text from the two name properties only, so no tokens or email appear in it. A
    // null part is printed literally: a null lastName gives "<first> null", and two null names
    // give "null null".
    override fun toString() = "$firstName $lastName"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Every read must mirror the matching write in writeToParcel, in type and in order. A
            // single skipped read shifts every later field and corrupts the result. Booleans come
            // back from ints, where any value other than 0 means true. Lists are read as a count
            // followed by that many elements. The nullable defaultMoneyCard and benefits are read
            // as a 0/1 flag followed by the object only when the flag is 1. The `!!` reads rely on
            // writeToParcel having written non-null Strings for email, accessToken and
            // refreshToken. valueOf throws IllegalArgumentException if the stored name matches no
            // constant.
            override fun createFromParcel(source: Parcel): User {
                return User(
                    encryptedID = source.readString(),
                    userId = source.readInt(),
                    firstName = source.readString(),
                    lastName = source.readString(),
                    email = source.readString()!!,
                    cellphone = source.readString(),
                    crossPlatformCustomerId = source.readString(),
                    thumbnailUser = source.readString(),
                    activated = source.readString(),
                    userActive = source.readInt() != 0,
                    isCompanyAdmin = source.readInt() != 0,
                    companyId = source.readInt(),
                    facebookUserId = source.readLong(),
                    govUser = source.readInt() != 0,
                    enabledFeatures = List(source.readInt()) { source.readInt() },
                    token = source.readString(),
                    isPasswordReset = source.readInt() != 0,
                    addresses = List(source.readInt()) { UserAddress.CREATOR.createFromParcel(source) },
                    moneyCards = List(source.readInt()) { MoneyCard.CREATOR.createFromParcel(source) },
                    defaultMoneyCard = if (source.readInt() == 0) null else MoneyCard.CREATOR.createFromParcel(source),
                    userRequiredActions = UserRequiredActions.CREATOR.createFromParcel(source),
                    accessToken = source.readString()!!,
                    refreshToken = source.readString()!!,
                    wantPromotions = source.readInt() != 0,
                    isCompanyUser = source.readInt() != 0,
                    benefits = if (source.readInt() == 0) null else parcelableCreator<Benefits>().createFromParcel(source),
                    intercomIdentifier = source.readString(),
                    userMoneyCardState = UserMoneyCardState.valueOf(source.readString()!!)
                )
            }

            // Android uses this to allocate typed arrays of Users. Each slot starts null.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Returns 0 because no field contains a file descriptor.
    override fun describeContents() = 0

    // Field order here sets the wire layout that createFromParcel reads. Any edit to the order
    // must be made in both places.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(encryptedID)
        dest.writeInt(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(email)
        dest.writeString(cellphone)
        dest.writeString(crossPlatformCustomerId)
        dest.writeString(thumbnailUser)
        dest.writeString(activated)
        dest.writeInt(if (userActive) 1 else 0)
        dest.writeInt(if (isCompanyAdmin) 1 else 0)
        dest.writeInt(companyId)
        // Written as a Long so that it pairs with readLong, since facebookUserId does not fit an
        // Int read.
        dest.writeLong(facebookUserId)
        dest.writeInt(if (govUser) 1 else 0)
        // Lists are written as their size followed by the elements
        dest.writeInt(enabledFeatures.size)
        enabledFeatures.forEach(dest::writeInt)
        dest.writeString(token)
        dest.writeInt(if (isPasswordReset) 1 else 0)
        dest.writeInt(addresses.size)
        // Each address writes itself straight into this parcel with no class-name header. The
        // reader therefore calls UserAddress.CREATOR directly instead of going through
        // readParcelable.
        addresses.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(moneyCards.size)
        // These items are written the same way as the addresses, so the reader uses
        // MoneyCard.CREATOR directly.
        moneyCards.forEach { it.writeToParcel(dest, flags) }
        // The flag comes before the object: 0 means null and nothing follows, 1 means a MoneyCard
        // body follows. The reader checks this flag before it decides whether to create a card.
        if (defaultMoneyCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultMoneyCard?.writeToParcel(dest, flags)
        }
        // This object is non-null by type, so no presence flag is written. The reader always calls
        // UserRequiredActions.CREATOR here.
        userRequiredActions.writeToParcel(dest, flags)
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeInt(if (wantPromotions) 1 else 0)
        dest.writeInt(if (isCompanyUser) 1 else 0)
        // This uses the same 0/1 presence scheme as defaultMoneyCard. The reader rebuilds the
        // object with parcelableCreator<Benefits>().
        if (benefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefits?.writeToParcel(dest, flags)
        }
        dest.writeString(intercomIdentifier)
        // The enum is stored by its name, not its ordinal. Reordering the constants keeps old
        // parcels readable, but renaming a constant makes valueOf fail on parcels written before
        // the rename.
        dest.writeString(userMoneyCardState.name)
    }
}
