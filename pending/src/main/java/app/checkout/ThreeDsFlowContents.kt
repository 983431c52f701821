package app.checkout

object ThreeDsFlowContents {
    @JvmField
    val content: q1.j_2 = q1.j_2(false, -1832412758, ContentLambda(0))
}
