package app.installation;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvora.tbapp.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds named templates from the shared preferences file and merges them into the installation
 * data. Each stored string is one JSON object. parseTemplates turns the set into a map keyed by
 * template name, and enrich adds every entry, replacing any template already held under the same
 * name.
 */
public final class TemplatesEnricher implements InstallationEnricher {
    public final SharedPreferences prefs;

    public TemplatesEnricher(Context context) {
        this.prefs = context.getSharedPreferences(context.getString(R.string.installation_enrichment_file_key), Context.MODE_PRIVATE);
    }

    @Override
    public final void enrich(InstallationData installationData) {
        HashMap<String, TemplateData> parseTemplates;
        Set<String> stringSet = this.prefs.getStringSet("templates", new HashSet());
        // Guards against a null set so that putAll still runs, with an empty map.
        if (stringSet == null) {
            parseTemplates = new HashMap<>();
        } else {
            try {
                parseTemplates = parseTemplates(stringSet);
            } catch (JSONException e) {
                // One malformed entry stops the whole call with an unchecked exception, so no
                // templates are merged.
                throw new RuntimeException("Unable to deserialize installation template", e);
            }
        }
        installationData.templates.putAll(parseTemplates);
    }

    public static HashMap<String, TemplateData> parseTemplates(Set<String> set) throws JSONException {
        HashMap<String, TemplateData> hashMap = new HashMap<>();
        Iterator<String> it = set.iterator();
        while (it.hasNext()) {
            // For example, {"name":"a","body":"b","tags":["t"],"headers":{"k":"v"}} yields key a
            // with body b, tag t and header k=v.
            JSONObject json = new JSONObject(it.next());
            // name and body are required; getString throws JSONException when either is missing.
            String name = json.getString("name");
            TemplateData templateData = new TemplateData();
            templateData.body = json.getString("body");
            // tags and headers are optional, and the matching collections stay empty when they are
            // absent.
            if (json.has("tags")) {
                JSONArray tagsJson = json.getJSONArray("tags");
                for (int i = 0; i < tagsJson.length(); i++) {
                    String tag = tagsJson.getString(i);
                    templateData.tags.add(tag);
                }
            }
            if (json.has("headers")) {
                JSONObject headersJson = json.getJSONObject("headers");
                Iterator<String> keys = headersJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = headersJson.getString(key);
                    templateData.headers.put(key, value);
                }
            }
            // If two entries share a name, the one the set yields last wins, and set iteration
            // order is unspecified.
            hashMap.put(name, templateData);
        }
        return hashMap;
    }
}
