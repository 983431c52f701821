/*
 * Mutable record of an installation's push channel, id, user id, tags and named templates, filled
 * in step by step by enrichers. Equality and hashing cover all five fields, so two records built
 * from the same stored values compare equal.
 */
package app.installation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class InstallationData {
    public String channel;
    public String installationId;
    public String userId;
    /**
     * These collections are final and are never reassigned, so enrichers add into them rather than
     * replacing them.
     */
    public final HashSet<String> tags = new HashSet<>();
    public final HashMap<String, TemplateData> templates = new HashMap<>();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact same class rather than an instanceof match.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        InstallationData installationData = (InstallationData) other;
        if (Objects.equals(this.channel, installationData.channel) && this.tags.equals(installationData.tags) && this.templates.equals(installationData.templates) && Objects.equals(this.installationId, installationData.installationId) && Objects.equals(this.userId, installationData.userId)) {
            // a match on every field means the objects are equal
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.channel, this.tags, this.templates, this.installationId, this.userId, null);
    }
}
