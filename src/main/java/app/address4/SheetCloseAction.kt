/*
 * No-argument callback that forwards each call to the controller's onSearchClick.
 */
package app.address4

class SheetCloseAction(private val controller: AddressListListener) : Function0<Unit> {
    override fun invoke() {
        controller.onSearchClick()
    }
}
