/*
 * Serves as the c_2 implementation by looking names up through this class's
 * Class.getResourceAsStream, so a name without a leading slash resolves inside app.resources.
 */
package app.resources;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import jl.c_2;

/*
 * Opens classpath resources; a missing resource is logged and yields null.
 */
public final class ResourceLoader implements c_2 {

    public static final Logger log = Logger.getLogger(ResourceLoader.class.getName());

    /**
     * The caller owns any stream returned and must null-check it before use.
     */
    public final InputStream a(String resourceName) {
        InputStream is = getClass().getResourceAsStream(resourceName);
        if (is == null) {
            log.log(Level.WARNING, "File " + resourceName + " not found");
            return null;
        }
        return is;
    }
}
