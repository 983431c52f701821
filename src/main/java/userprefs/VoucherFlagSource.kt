package userprefs

/** The user's last marketing-subscription choice, null while none was made. */
fun interface VoucherFlagSource {
    operator fun invoke(): Boolean?
}
