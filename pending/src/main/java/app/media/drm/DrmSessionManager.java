package app.media.drm;

import app.integrations.i1_2;

public interface DrmSessionManager {

    /**
     * Manager used when no DRM manager is supplied. It never creates a real session and releases
     * nothing.
     */
    DrmSessionManager NO_OP_MANAGER =
            new DrmSessionManager() {
                @Override
                public final void setPlayer(android.os.Looper playbackLooper, i1_2 playerId) {
                }

                @Override
                public final DrmSession acquireSession(
                        DrmEventDispatch.DrmEventInfo eventDispatcher, androidx.media3.common.a_2 format) {
                    // A format with null r needs no session, so null is returned instead of a
                    // session.
                    if (format.r == null) {
                        return null;
                    }
                    // A format with non-null r gets a session that is already in error, with code
                    // 6001, instead of a thrown exception.
                    return new ErrorDrmSession(new DrmSession.DrmSessionException(6001, new DrmUnsupportedException()));
                }

                @Override
                public final int getCryptoType(androidx.media3.common.a_2 format) {
                    // 1 when the format's r is non-null, otherwise 0; this matches when
                    // acquireSession returns a session.
                    return format.r != null ? 1 : 0;
                }

            };

    /**
     * Sets the playback looper and the {@link i1_2} for this DrmSessionManager.
     *
     * @param playbackLooper The looper associated with the media playback thread.
     * @param playerId       The {@link i1_2} for this player.
     */
    void setPlayer(
            android.os.Looper playbackLooper,
            i1_2 playerId);

    default void prepare() {
    }

    default void release() {
    }

    /**
     * Returns the {@link DrmSession} for the given format.
     */
    DrmSession acquireSession(
            DrmEventDispatch.DrmEventInfo eventDispatcher,
            androidx.media3.common.a_2 format);

    /**
     * Returns the crypto type for the given format.
     */
    int getCryptoType(androidx.media3.common.a_2 format);

    /**
     * A releasable reference to a DrmSessionManager.
     */
    interface ManagerReference {
        /**
         * Shared reference whose release does nothing.
         */
        CrashReportTask DEFAULT_REFERENCE = new CrashReportTask();

        void release();
    }
}
