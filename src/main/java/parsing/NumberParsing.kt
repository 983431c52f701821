package parsing

import java.text.NumberFormat

/** [text] read as a number in the device's locale (e.g. "12.5"); throws java.text.ParseException when it holds none. Written from EnterBalanceToCreditFragment. */
fun parseNumber(text: String): Number? = NumberFormat.getInstance().parse(text)
