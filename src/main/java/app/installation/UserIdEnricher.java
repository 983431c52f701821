/*
 * Copies the stored user id into the installation data and overwrites any earlier value; if the
 * key is missing, the user id becomes null.
 */
package app.installation;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvora.tbapp.R;

public final class UserIdEnricher implements InstallationEnricher {
    /**
     * Opened on the same preferences file as the other enrichers.
     */
    public final SharedPreferences prefs;

    public UserIdEnricher(Context context) {
        this.prefs = context.getSharedPreferences(context.getString(R.string.installation_enrichment_file_key), Context.MODE_PRIVATE);
    }

    @Override
    public final void enrich(InstallationData installationData) {
        installationData.userId = this.prefs.getString("userId", null);
    }
}
