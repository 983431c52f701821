/*
 * Builds a new session store on each get() call. It casts the context provider's instance to an
 * Android Context and pulls a dispatcher. It then passes SessionStores.create a fixed
 * SettingsSerializer, a corruption handler, a scope built on that dispatcher, and a value derived
 * from the context.
 */
package sessions

import android.content.Context
import androidx.compose.runtime.m3_2
import di.ComponentProvider
import di.ContextProvider
import dispatch.CoroutineDispatcher
import inject.Provider
import scope.ScopeFactory
import settings.SettingsSerializer
import storage.CorruptionHandler

public class SessionComponentProvider(
  public val contextProvider: ContextProvider,
  dispatcherProvider: ContextProvider,
) : ComponentProvider {
  @Suppress("UNCHECKED_CAST")
  public val dispatcherProvider: Provider<CoroutineDispatcher> =
    dispatcherProvider as Provider<CoroutineDispatcher>

  /**
   * Nothing is cached, so every call resolves its providers again and returns a distinct store.
   */
  override fun get(): Any {
    val context = contextProvider.instance as Context
    val dispatcher = dispatcherProvider.get()
    return SessionStores.create(
      SettingsSerializer,
      CorruptionHandler(LambdaFunction(0)),
      ScopeFactory.create(dispatcher),
      m3_2(context, 1),
    )
  }
}
