package app.koin.definitions

import com.facebook.login.x_2

// Single definition: creates the shared x_2 instance on first use.
class SingletonInstanceDefinition : (kh0.a_2, gh0.a_2) -> x_2 {
    override fun invoke(scope: kh0.a_2, params: gh0.a_2): x_2 {
        val lock = x_2.b
        if (x_2.d == null) {
            synchronized(lock) {
                x_2.d = x_2()
            }
        }
        // If x_2.d is still null here, this throws the same exception a lateinit read would.
        return x_2.d
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }
}
