/*
 * Value holding a template body, its tags and its header map, with equality and hashing over all
 * three.
 */
package app.installation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class TemplateData {
    public String body;
    public final HashSet<String> tags = new HashSet<>();
    public final HashMap<String, String> headers = new HashMap<>();

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The class is final, so this check accepts only TemplateData itself.
        if (!(obj instanceof TemplateData)) {
            return false;
        }
        TemplateData templateData = (TemplateData) obj;
        // this.body must be non-null here; if the other object's body is null, the two simply do
        // not match.
        return this.body.equals(templateData.body) && this.tags.equals(templateData.tags) && this.headers.equals(templateData.headers);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.body, this.tags, this.headers);
    }
}
