package app.cards.delivery

object AnimatedVisibilityContentHolder {
    @JvmField
    val animatedVisibilityContent = q1.j_2(false, 2107871322, AnimatedVisibilityContent())
}
