/*
 * Zero-argument function that returns whatever ul.d_2.a_2.a() yields, which may be null.
 */
package app.restaurant.map

class ViewModelProvider : () -> Any? {
    override fun invoke(): Any? {
        return ul.d_2.a_2.a()
    }
}
