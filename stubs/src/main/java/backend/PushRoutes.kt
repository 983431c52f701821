// Stand-in for the backend's active-order banners (see Backend.kt): the signed-in user's orders still on their way,
// in the JSON of the app's ActiveOrdersBannerResponse (OrderApi.getActiveOrdersBanners), which a courier push refreshes.
package backend

object PushRoutes {
    fun routes(s: Backend) {
        s.get("v1/Orders/Banners") { c ->
            val u = c.user()
            Reply.ok(mapOf("orderBanners" to Store.orders.values.filter { it.userId == u.id && it.active }.map { o ->
                mapOf(
                    "orderId" to o.id, "restaurantId" to o.resId.toString(), "progressMessage" to o.status(),
                    "restaurantName" to (Catalog.data.restaurants.firstOrNull { it.id == o.resId }?.name ?: ""),
                )
            }))
        }
    }
}
