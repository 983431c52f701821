/*
 * Enricher bound to the shared enrichment preferences file; enrich reads the platform key and
 * leaves the passed data as it is.
 */
package app.installation;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvora.tbapp.R;

public final class PlatformEnricher implements InstallationEnricher {
    public final SharedPreferences prefs;

    public PlatformEnricher(Context context) {
        // Uses the same file-name resource as the other enrichers, so they all share one
        // preferences store.
        this.prefs = context.getSharedPreferences(context.getString(R.string.installation_enrichment_file_key), Context.MODE_PRIVATE);
    }

    @Override
    public final void enrich(InstallationData installationData) {
        this.prefs.getString("platform", null);
    }
}
