// Stand-in for the backend's account endpoints (see Backend.kt): sign-in with one-time codes,
// passwords and Google/Facebook ids, registration, token refresh, user details and addresses,
// with the JSON shapes of the app's User, RegistrationResponse and UserAddress models.
package backend

import backend.Store.User
import com.fasterxml.jackson.databind.JsonNode

object Routes {
    fun all(): List<(Backend) -> Unit> = listOf(::account, Shop::routes, Money::routes, PushRoutes::routes, DiscoverRoutes::routes, CardRoutes::routes, FeatureRoutes::routes)

    fun userJson(u: User) = linkedMapOf(
        "EncryptedUserId" to u.encryptedId, "UserId" to u.id, "UserFirstName" to u.firstName, "UserLastName" to u.lastName,
        "UserEmail" to u.email, "Cellphone" to u.cellphone, "CrossPlatformCustomerId" to "cu-${u.id}", "UserActivated" to "true",
        "UserActive" to true, "CompanyID" to u.companyId, "IsCompanyUser" to (u.companyId != 0), "WantPromotions" to u.wantPromotions,
        "ResetPassword" to u.resetPassword, "Token" to u.session.ifEmpty { "00000000-0000-0000-0000-000000000000" }, "AccessToken" to u.accessToken, "RefreshToken" to u.refreshToken,
        "Addresses" to u.addresses.map { addressJson(it, null) },
        "Moneycards" to u.moneyCards.map { Money.moneyCardJson(it) },
        "DefaultMoneycard" to u.moneyCards.firstOrNull { it.activated }?.let { Money.moneyCardJson(it) },
        "UserRequiredActions" to (u.firstName.isEmpty() || u.cellphone.isEmpty()).let { mapOf("updateUserDetailsRequired" to it, "updateUserDetailsForm" to if (it) AccountForms.detailsForm(u) else null) },
        "Benefits" to Catalog.data.benefits, "UserEnabledFeatures" to u.features,
    )

    /**
     * The answer of every sign-in and of registration (RegistrationResponse). A sign-in opens a new session ([session] true),
     * one by password alone leaves the account without one (false: its Token is the empty GUID, so deleting the account then
     * asks for a one-time code), and a reload of the signed-in user (null) keeps the session it has.
     */
    fun signedIn(u: User, guid: String?, session: Boolean? = true): Reply {
        if (session != null) u.session = if (session) Store.token(16) else ""
        val cart = guid?.let { Store.carts[it] }?.also { it.userId = u.id; u.shoppingCartGuid = it.guid }
        return Reply.ok(
            linkedMapOf(
                "Success" to true, "UserData" to userJson(u), "Addresses" to u.addresses.map { addressJson(it, null) },
                "Moneycards" to Money.moneyCardsJson(u), "ShoppingCartGuid" to (cart?.guid ?: u.shoppingCartGuid), "RequireCaptcha" to false,
            )
        )
    }

    fun refused(code: String, text: String) = Reply.ok(mapOf("Success" to false, "Error" to mapOf("ErrorCode" to code, "ErrorDesc" to text)))

    fun addressJson(a: Store.Address, resId: Int?) = linkedMapOf(
        "AddressId" to a.id, "CityID" to a.cityId, "CityName" to a.cityName, "StreetID" to a.streetId, "StreetName" to a.streetName,
        "HouseNumber" to a.houseNumber, "AddressLat" to a.lat, "AddressLong" to a.lng, "Floor" to a.floor, "ApartementNumber" to a.apartment,
        "Enterance" to a.entrance, "Comments" to a.comments, "Phone_1" to a.phone, "NameOnDoor" to a.nameOnDoor,
        "LocationName" to a.locationName, "LocationType" to a.locationType, "IsCompanyAddress" to (a.companyAddressId != 0),
        "AddressCompanyId" to a.companyAddressId, "AddressString" to a.text, "AddressShortString" to "${a.streetName} ${a.houseNumber}",
        "AddressDisplayName" to a.text, "AddressStringWithBreak" to "${a.streetName} ${a.houseNumber}\n${a.cityName}",
        "IsBigCity" to (Catalog.data.cities.firstOrNull { it.id == a.cityId }?.bigCity ?: false),
        "ResDeliversToAddress" to (resId != null && Catalog.data.restaurants.any { it.id == resId && Catalog.deliversTo(it, a.lat, a.lng) }),
    )

    /** Fills an address from the app's AddressBody; the city and street names and the place come from the catalogue when missing. */
    fun readAddress(b: JsonNode, into: Store.Address?): Store.Address {
        val cityId = b.int("CityID") ?: into?.cityId ?: 0
        val city = Catalog.data.cities.firstOrNull { it.id == cityId }
        val streetId = b.int("StreetId") ?: into?.streetId ?: 0
        val street = city?.streets?.firstOrNull { it.id == streetId }
        val a = into ?: Store.Address(Store.ids.incrementAndGet(), 0, "", 0, "", "", 0.0, 0.0)
        a.cityId = cityId
        a.cityName = b.str("City")?.takeIf { it.isNotEmpty() } ?: city?.name ?: a.cityName
        a.streetId = streetId
        a.streetName = b.str("Street")?.takeIf { it.isNotEmpty() } ?: street?.name ?: a.streetName
        a.houseNumber = b.str("HouseNumber") ?: a.houseNumber
        a.lat = b.double("LocationLat")?.takeIf { it != 0.0 } ?: street?.lat ?: city?.lat ?: a.lat
        a.lng = b.double("LocationLon")?.takeIf { it != 0.0 } ?: street?.lng ?: city?.lng ?: a.lng
        a.floor = b.str("Floor") ?: a.floor
        a.apartment = b.str("ApartmentNumber") ?: a.apartment
        a.entrance = b.str("Entrance") ?: a.entrance
        a.comments = b.str("Comments") ?: a.comments
        a.phone = b.str("CellPhone")?.takeIf { it.isNotEmpty() } ?: b.str("Phone") ?: a.phone
        a.nameOnDoor = b.str("NameOnDoor") ?: a.nameOnDoor
        a.locationName = b.str("LocationName") ?: a.locationName
        a.locationType = b.str("LocationType") ?: a.locationType
        a.companyAddressId = b.int("AddressCompanyID") ?: a.companyAddressId
        if (a.cityName.isEmpty() || a.houseNumber.isEmpty()) throw Failure(400, "INVALID_ADDRESS", "An address needs a city and a house number")
        return a
    }

    private fun account(s: Backend) {
        // The AuthenticationApi calls are read wrapped (Success, Data, Error): an unknown e-mail is error 4018, which the login
        // page answers with registration.
        // Sign-in by e-mail: a company account with a password signs in with it (SendingMethod NONE); for any other the code
        // goes to the user's phone when there is one, else by e-mail.
        s.post("v2/GetUserAuthenticationDataAndSendAuthenticationCodeToUser") { c ->
            val email = c.bodyField("email")?.asText().orEmpty()
            val u = Store.userByName(email)
            when {
                u == null -> Reply.base(false, errorCode = "4018", errorDesc = "No user with e-mail $email")
                u.companyId != 0 && u.password.isNotEmpty() -> Reply.base(true, data = mapOf("SendingMethod" to "NONE", "authenticationToken" to Store.token(16)))
                u.cellphone.isNotEmpty() -> Reply.base(true, data = mapOf("SendingMethod" to "PHONE", "AuthenticationToken" to Store.sendCode(u.email).token, "LastFourPhoneDigits" to u.cellphone.takeLast(4)))
                else -> Reply.base(true, data = mapOf("SendingMethod" to "EMAIL", "AuthenticationToken" to Store.sendCode(u.email).token))
            }
        }
        // Registration by phone: a code to the phone; the token it returns goes with the code into Register.
        s.get("GetActivationTokenAndSendActivationCodeToUser") { c ->
            val phone = c.queryParam("cellphone").orEmpty()
            when {
                phone.filter { it.isDigit() }.length < 9 -> Reply.base(false, errorCode = "INVALID_PHONE", errorDesc = "Invalid phone number $phone")
                c.bool("isRegistrationMode") && Store.users.values.any { it.cellphone == phone } -> Reply.base(false, errorCode = "PHONE_EXISTS", errorDesc = "Phone $phone is taken")
                else -> Reply.base(true, data = Store.sendCode(phone).token)
            }
        }
        s.get("IsEmailFree") { c -> Reply.base(true, data = Store.userByName(c.queryParam("emailAddress").orEmpty()) == null) }
        // A forgotten password: the user is sent a temporary one (in the outbox, as a code), with which the account must
        // set a new password on its next sign-in (ResetPassword in the user's JSON).
        s.post("ResetPassword") { c ->
            val u = Store.userByName(c.queryParam("emailaddress").orEmpty())
            if (u != null) { u.password = Store.sendCode(u.email).code; u.resetPassword = true }
            Reply.base(true, data = u != null)
        }
        s.post("Register") { c ->
            val b = c.body
            val email = b.str("email").orEmpty()
            val phone = b.str("CellPhone").orEmpty()
            when {
                !email.contains('@') -> refused("INVALID_EMAIL", "Invalid e-mail address")
                Store.userByName(email) != null -> refused("EMAIL_EXISTS", "A user with this e-mail exists")
                b.str("GoogleUserId").isNullOrEmpty() && b.str("FacebookUserId").isNullOrEmpty() &&
                    Store.useCode(b.str("activationToken"), b.str("activationCode"))?.userName != phone ->
                    refused("INVALID_ACTIVATION_CODE", "The activation code is wrong or expired")
                else -> {
                    val u = Store.newUser(email, b.str("Password").orEmpty(), b.str("FirstName").orEmpty(), b.str("LastName").orEmpty(), phone)
                    u.wantPromotions = b.bool("WantPromotion") ?: false
                    u.googleId = b.str("GoogleUserId").orEmpty()
                    u.facebookId = b.str("FacebookUserId").orEmpty()
                    signedIn(u, b.str("ShoppingCartGuid"))
                }
            }
        }
        // v2/GetUser: by one-time code (UserName, AuthenticationToken, AuthenticationCode), by the encrypted user id, or by the session token.
        s.post("v2/GetUser") { c ->
            val b = c.body
            val byId = b.str("EncryptedUserId")?.let { Store.userByEncryptedId(it) }
            val sent = if (byId == null) Store.useCode(b.str("AuthenticationToken"), b.str("AuthenticationCode")) else null
            // No id and no code: the signed-in user, by the session token the call carries.
            val u = byId ?: sent?.let { Store.userByName(it.userName) } ?: c.userOrNull().takeIf { b.str("AuthenticationCode").isNullOrEmpty() }
            when {
                u == null -> refused("INVALID_AUTHENTICATION_CODE", "The code is wrong or expired")
                else -> { linkProvider(u, b); signedIn(u, c.param("shoppingCartGuid"), session = if (sent != null) true else null) }
            }
        }
        s.post("v3/Login") { c ->
            val u = Store.userByName(c.bodyField("UserName")?.asText().orEmpty())
            if (u == null || u.password.isEmpty() || u.password != c.bodyField("Password")?.asText()) refused("INVALID_CREDENTIALS", "Wrong e-mail or password")
            else { linkProvider(u, c.body); signedIn(u, c.param("shoppingCartGuid"), session = false) }
        }
        s.post("GoogleLogin") { c ->
            val u = Store.users.values.firstOrNull { it.googleId.isNotEmpty() && it.googleId == c.bodyField("GoogleUserId")?.asText() }
            if (u == null) Reply.ok(mapOf("Success" to false, "LoginResponse" to "SignatureValid")) // a valid Google sign-in that no user is linked to yet
            else signedIn(u, c.param("shoppingCartGuid")).also { @Suppress("UNCHECKED_CAST") (it.body as MutableMap<String, Any?>)["LoginResponse"] = "LoginSuccess" }
        }
        s.post("FacebookLogin") { c ->
            val u = Store.users.values.firstOrNull { it.facebookId.isNotEmpty() && it.facebookId == c.bodyField("FacebookUserId")?.asText() }
            if (u == null) Reply.ok(mapOf("Success" to false, "LoginResponse" to "SignatureValid")) // a valid Facebook sign-in that no user is linked to yet
            else signedIn(u, c.param("shoppingCartGuid")).also { @Suppress("UNCHECKED_CAST") (it.body as MutableMap<String, Any?>)["LoginResponse"] = "LoginSuccess" }
        }
        s.post("v1/Authentication/RefreshToken") { c ->
            val u = Store.users.values.firstOrNull { it.refreshToken == c.header("RefreshToken") }
                ?: throw Failure(401, "INVALID_REFRESH_TOKEN", "Unknown or used refresh token")
            u.accessToken = Store.token(24)
            u.refreshToken = Store.token(24)
            Reply.ok(mapOf("accessToken" to u.accessToken, "refreshToken" to u.refreshToken))
        }

        s.put("v1/User/Details") { c ->
            val u = c.user()
            if (c.bodyField("authenticationToken")?.asText().orEmpty().isNotEmpty() &&
                Store.useCode(c.bodyField("authenticationToken")?.asText(), c.bodyField("authenticationCode")?.asText()) == null
            ) throw Failure(400, "INVALID_AUTHENTICATION_CODE", "The code is wrong or expired")
            // userDetails is the raw JSON of the form's fields.
            val d = c.bodyField("userDetails")
            fun text(vararg names: String) = names.firstNotNullOfOrNull { n -> d.str(n) ?: d.list("fields").firstOrNull { it.str("name").equals(n, true) }?.str("value") }
            text("firstName")?.let { u.firstName = it }
            text("lastName")?.let { u.lastName = it }
            text("email")?.let { u.email = it }
            text("cellphone", "cellPhone", "phone", "cellNumber")?.let { u.cellphone = it }
            Reply.ok(mapOf("redirectToOtl" to u.moneyCards.any { it.activated && !it.ruleActive }))
        }
        // Deleting the account needs the session of a sign-in (its Token, sent as the session-token header).
        s.delete("v1/User") { c ->
            val u = Store.userBySession(c.header("session-token")) ?: throw Failure(403, "NO_SESSION", "Deleting the account needs a signed-in session")
            Store.users.remove(u.id)
            Reply.ok(true)
        }
        s.patch("v1/User/MarketingSubscriptionPreferences/{want}") { c -> c.user().wantPromotions = c.path["want"].toBoolean(); Reply.none() }
        s.put("v1/User/Advertisements") { c -> c.user().advertisementId = c.bodyField("advertisementId")?.asText().orEmpty(); Reply.ok(true) }
        s.put("v1/User/Password") { c ->
            val pw = c.body.textValue().orEmpty() // the new password is the body, a JSON string
            if (pw.length < 6) throw Failure(400, "INVALID_PASSWORD", "A password needs at least 6 characters")
            c.user().apply { password = pw; resetPassword = false }
            Reply.ok(true)
        }

        // Addresses
        s.get("GetAddressList") { c ->
            val u = c.userOrNull()
            Reply.ok(u?.addresses?.map { addressJson(it, c.int("resId")) } ?: emptyList<Any>())
        }
        s.get("GetUserAddress") { c ->
            val id = c.int("addressID")
            val a = (c.userOrNull()?.addresses ?: Store.users.values.flatMap { it.addresses }).firstOrNull { it.id == id }
                ?: throw Failure(404, "ADDRESS_NOT_FOUND", "No address $id")
            Reply.ok(addressJson(a, null))
        }
        s.post("InsertAddress") { c ->
            val u = c.user()
            val a = readAddress(c.body, null)
            u.addresses.add(a)
            Reply.ok(a.id)
        }
        s.post("UpdateAddress") { c ->
            val u = c.user()
            val id = c.body.int("ID")
            val a = u.addresses.firstOrNull { it.id == id } ?: throw Failure(404, "ADDRESS_NOT_FOUND", "No address $id")
            readAddress(c.body, a)
            Reply.ok(a.id)
        }
        s.post("RemoveAddress") { c ->
            val u = c.user()
            val id = c.body.int("addressId")
            if (!u.addresses.removeIf { it.id == id }) throw Failure(404, "ADDRESS_NOT_FOUND", "No address $id")
            Reply.ok(id)
        }
        s.get("GetCompanyAddresses") { c ->
            Reply.ok(Catalog.data.companyAddresses.map { mapOf("CompanyAddressId" to it.id, "CompanyAddressString" to it.address) })
        }
        s.post("AppendCompanyAddressToUser") { c ->
            val u = c.user()
            val id = c.body.int("companyAddressId")
            val ca = Catalog.data.companyAddresses.firstOrNull { it.id == id } ?: throw Failure(404, "ADDRESS_NOT_FOUND", "No company address $id")
            val city = Catalog.data.cities.first { it.id == ca.cityId }
            val a = Store.Address(Store.ids.incrementAndGet(), city.id, city.name, ca.streetId,
                city.streets.firstOrNull { it.id == ca.streetId }?.name.orEmpty(), ca.houseNumber, ca.lat, ca.lng)
            a.companyAddressId = ca.id
            u.addresses.add(a)
            Reply.ok(a.id)
        }
        s.get("GetAlvoRaAddressLocationByPlaceId") { c ->
            // A place id here is "lat,lng" (with ",number" for a house) or a city id; the nearest catalogue street answers it.
            val place = c.queryParam("placeId").orEmpty()
            val ll = place.split(',').take(2).mapNotNull { it.trim().toDoubleOrNull() }
            val streets = Catalog.data.cities.flatMap { city -> city.streets.map { city to it } }
            val (city, street) = (if (ll.size == 2) streets.minByOrNull { Catalog.distanceKm(ll[0], ll[1], it.second.lat, it.second.lng) }
            else streets.firstOrNull { it.first.id.toString() == place }) ?: throw Failure(404, "PLACE_NOT_FOUND", "Unknown place $place")
            val house = place.split(',').getOrNull(2).orEmpty()
            // The place is one of the user's saved addresses (its AddressId), or none: AddressId -1, the app's "no id yet".
            val saved = c.userOrNull()?.addresses?.firstOrNull { it.cityId == city.id && it.streetId == street.id && it.houseNumber == house }
            val a = Store.Address(saved?.id ?: -1, city.id, city.name, street.id, street.name, house, street.lat, street.lng)
            Reply.ok(addressJson(a, null))
        }
        s.get("CityNameAutoComplete") { c ->
            val q = c.queryParam("q").orEmpty()
            Reply.ok(Catalog.data.cities.filter { it.name.contains(q, ignoreCase = true) }
                .map { mapOf("Id" to it.id, "Name" to it.name, "IsBigCity" to it.bigCity, "CityWithoutStreets" to it.streets.isEmpty()) })
        }
        s.get("StreetNameAutoComplete") { c ->
            val q = c.queryParam("q").orEmpty()
            val city = Catalog.data.cities.firstOrNull { it.id == c.int("parentId") }
            Reply.ok(city?.streets?.filter { it.name.contains(q, ignoreCase = true) }?.map { mapOf("Id" to it.id, "Name" to it.name) } ?: emptyList<Any>())
        }
        s.get("v1/MarketingBanners") { c ->
            Reply.ok(mapOf("MarketingBanners" to Catalog.data.marketingBanners.filter { it.cityId == 0 || it.cityId == c.int("cityId") }
                .map { mapOf("id" to it.id, "header" to it.header, "body" to it.body, "imageUrl" to it.imageUrl, "link" to it.link,
                    "displayTimeInSeconds" to it.displayTimeInSeconds) }))
        }
        s.get("v1/Announcements") { c ->
            val a = Catalog.data.announcements.firstOrNull { it.cityId == 0 || it.cityId == c.int("cityId") }
            Reply.ok(if (a == null) emptyMap() else mapOf("title" to a.title, "body" to a.body, "imageUrl" to a.imageUrl))
        }
    }

    /** A Google or Facebook account named in a sign-in body becomes linked to the user. */
    private fun linkProvider(u: User, b: JsonNode) {
        b.str("GoogleUserId")?.takeIf { it.isNotEmpty() }?.let { u.googleId = it }
        b.str("FacebookUserId")?.takeIf { it.isNotEmpty() }?.let { u.facebookId = it }
    }
}
