/*
 * Copies the stored push channel into the installation data and overwrites any earlier value; if
 * the key is missing, the channel becomes null.
 */
package app.installation;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvora.tbapp.R;

public final class PushChannelEnricher implements InstallationEnricher {
    /**
     * PushChannelManager reads and writes the pushChannel key through this field.
     */
    public final SharedPreferences prefs;

    public PushChannelEnricher(Context context) {
        this.prefs = context.getSharedPreferences(context.getString(R.string.installation_enrichment_file_key), Context.MODE_PRIVATE);
    }

    @Override
    public final void enrich(InstallationData installationData) {
        installationData.channel = this.prefs.getString("pushChannel", null);
    }
}
