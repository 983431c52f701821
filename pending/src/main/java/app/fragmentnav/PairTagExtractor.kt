/*
 * Kind 0 returns a Pair2's first element as String; other kinds require an Int and return null.
 */
package app.fragmentnav

import common.Pair2

class PairTagExtractor(private val kind: Int):Function1<Any,Any?> {
    override fun invoke(value: Any): Any? {
        return when (kind){
            0 -> (value as Pair2<*,*>).first as String
            else -> {
                value as Int
                null
            }
        }
    }
}
