package datetime

import java.time.ZoneId

/** The time zone the app's times are given in: Israel's, where the restaurants and the payment gateway are. */
object ZoneProvider {
    val zone: ZoneId = ZoneId.of("Asia/Jerusalem")
}
