/*
 * Builds a session store the same way, except that the serializer comes from the serializer
 * provider and is cast to SessionDataSerializer. That same serializer also feeds the
 * SwitchingCallback inside the corruption handler. Each get() call resolves the context,
 * dispatcher and serializer afresh.
 */
package sessions

import android.content.Context
import app.dish.ui.SwitchingCallback
import di.ComponentProvider
import di.ContextProvider
import di.SerializerProvider
import dispatch.CoroutineDispatcher
import inject.Provider
import scope.ScopeFactory
import storage.CorruptionHandler

public class SessionFirelogComponentFactory(
  public val contextProvider: ContextProvider,
  dispatcherProvider: ContextProvider,
  public val serializerProvider: SerializerProvider,
) : ComponentProvider {
  @Suppress("UNCHECKED_CAST")
  public val dispatcherProvider: Provider<CoroutineDispatcher> =
    dispatcherProvider as Provider<CoroutineDispatcher>

  override fun get(): Any {
    val context = contextProvider.instance as Context
    val dispatcher = dispatcherProvider.get()
    // If the provider yields any other type, this cast throws ClassCastException before any store
    // is built.
    val serializer = serializerProvider.get() as SessionDataSerializer
    return SessionStores.create(
      serializer,
      CorruptionHandler(SwitchingCallback(serializer, 1)),
      ScopeFactory.create(dispatcher),
      ContextBoundFactory(context, 0),
    )
  }
}
