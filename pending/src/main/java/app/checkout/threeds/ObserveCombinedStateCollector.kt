package app.checkout.threeds

/**
 * A two-argument function body that emits false to the collector handed in as its first argument.
 * create copies that argument into a new instance; invoke creates one and runs it at once.
 * invokeSuspend uses label as a step counter: 0 emits, 1 is the resumed path, and any other value
 * throws.
 */
class ObserveCombinedStateCollector(
    arity: Int,
    completion: le0.d_2<Any?>?,
) : ne0.j_2(arity, completion), ve0.p_2<Any?, Any?, Any?> {
    var label: Int = 0
    var value: Any? = null

    override fun create(value: Any?, completion: le0.d_2<*>): le0.d_2<je0.h0_2> {
        val collector = ObserveCombinedStateCollector(2, completion as le0.d_2<Any?>)
        collector.value = value
        return collector as le0.d_2<je0.h0_2>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as le0.d_2<*>) as ObserveCombinedStateCollector).invokeSuspend(je0.h0_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Read before the when, while value is still set; in the label 1 branch it is null and
        // unused.
        val collector = value as lf0.g_2<Any?>?
        when (label) {
            0 -> {
                je0.s_2.b(result)
                // Clearing value drops the reference to the collector once the emit starts.
                value = null
                // label is set before the emit, so a resume after suspension enters the label 1
                // branch instead of emitting again.
                label = 1
                // The !! throws NullPointerException if the instance was created with a null
                // value.
                if (collector!!.emit(false, this) == me0.a_2.COROUTINE_SUSPENDED) {
                    return me0.a_2.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                je0.s_2.b(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return je0.h0_2.a
    }
}
