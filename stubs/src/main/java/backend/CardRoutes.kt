// Stand-in for the backend's add-card endpoint (the app's CreditCardApi): saves the card for the user,
// so GetPaymentList then lists it; answers the new card's id.
package backend

object CardRoutes {
    fun routes(s: Backend) {
        s.post("AddPaymentSource") { c ->
            val exp = "${c.b("expirationMonth")?.asText().orEmpty()}/${c.b("expirationYear")?.asText().orEmpty().takeLast(2)}"
            val id = Money.saveCard(c.user(), c.b("last4Digits")?.asText().orEmpty(), 0, exp)
            Reply.base(true, c.b("shoppingCartGuid")?.asText().orEmpty(), data = id)
        }
    }
}
