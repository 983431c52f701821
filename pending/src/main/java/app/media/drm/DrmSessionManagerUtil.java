/*
 * Abstract DrmSessionManager base with a nested checked DrmException type.
 */
package app.media.drm;

public abstract class DrmSessionManagerUtil implements DrmSessionManager {

    public static final class DrmException extends Exception {
    }
}
