/*
 * Stores a new push channel and, when enabled, runs every registered enricher over a fresh
 * InstallationData in registration order. The channel is kept in the preferences held by
 * channelStore, and the enabled flag comes from the separate preferences field. Both of these must
 * be set before setPushChannel is called.
 */
package app.installation;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;

public final class PushChannelManager {
    public static PushChannelManager instance;
    public PushChannelEnricher channelStore;
    public Application application;
    public SharedPreferences preferences;
    public final ArrayList<InstallationEnricher> enrichers = new ArrayList<>();

    public final void setPushChannel(String channel) {
        // An unchanged channel returns early with no write; a null channel throws
        // NullPointerException.
        if (!channel.equals(this.channelStore.prefs.getString("pushChannel", null))) {
            this.channelStore.prefs.edit().putString("pushChannel", channel).apply();
            // A missing isEnabled key counts as enabled.
            if (this.preferences.getBoolean("isEnabled", true)) {
                InstallationData installationData = new InstallationData();
                // Enrichers run in the order they were added by addEnricher, so a later enricher
                // can overwrite fields set by an earlier one.
                Iterator<InstallationEnricher> it = this.enrichers.iterator();
                while (it.hasNext()) {
                    it.next().enrich(installationData);
                }
            }
        }
    }

    public final void addEnricher(InstallationEnricher installationEnricher) {
        this.enrichers.add(installationEnricher);
    }
}
