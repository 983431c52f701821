/*
 * Adds the stored tag set to the data's tags and keeps any tags already present. prefs has no
 * constructor, so it must be assigned before enrich is called.
 */
package app.installation;

import android.content.SharedPreferences;

import java.util.HashSet;

public final class TagsEnricher implements InstallationEnricher {
    public SharedPreferences prefs;

    @Override
    public final void enrich(InstallationData installationData) {
        installationData.tags.addAll(new HashSet(this.prefs.getStringSet("tags", new HashSet())));
    }
}
