package startup

import android.app.Application
import sdk.AddressProvider

/** Initializes [AddressProvider] for the [Application] with the project id of [config]. */
public class AppInitializer(
  public val application: Application,
  public val config: AppConfig2,
) : () -> Unit {
  override fun invoke() {
    // Needs a type-0 config; a list value throws ClassCastException.
    AddressProvider.initialize(application, config.value as String)
  }
}
