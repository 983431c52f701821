package yg0

interface a_2 {

    fun M0(): xg0.a_2 {
        // Throws IllegalStateException while zg0.a_2.b is still null.
        return zg0.a_2.b ?: error("KoinApplication has not been started")
    }

}
