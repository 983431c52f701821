/*
 * Gives an installation a stable id. An id that is already set is kept; otherwise the id is read
 * from the shared enrichment preferences file, or generated and stored there.
 */
package app.installation;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvora.tbapp.R;

import java.util.UUID;

public final class InstallationIdEnricher implements InstallationEnricher {
    public final SharedPreferences prefs;

    public InstallationIdEnricher(Context context) {
        this.prefs = context.getSharedPreferences(context.getString(R.string.installation_enrichment_file_key), Context.MODE_PRIVATE);
    }

    @Override
    public final void enrich(InstallationData installationData) {
        if (installationData.installationId == null) {
            String id = this.prefs.getString("installationId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // apply() writes to disk asynchronously, but later reads through the same
                // SharedPreferences see the new value at once, so later calls reuse this id.
                this.prefs.edit().putString("installationId", id).apply();
            }
            installationData.installationId = id;
        }
    }
}
