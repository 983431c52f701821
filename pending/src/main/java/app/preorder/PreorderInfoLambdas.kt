package app.preorder

object PreorderInfoLambdas {

    /**
     * A single instance is created with the object and shared by every caller.
     */
    @JvmField
    val composableLambda: q1.j_2 = q1.j_2(
        false,
        1667385467,
        PreorderInfoLambdaBody()
    )
}
