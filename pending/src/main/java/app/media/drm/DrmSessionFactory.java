/*
 * Holds a per-instance lock object and a static createDrmSession helper that takes a p_2.d_2
 * response and declares a DrmSessionManagerUtil result.
 */
package app.media.drm;

import b7.r_2;

import java.util.HashMap;

import w6.p_2;

public final class DrmSessionFactory {

    public final Object lock = new Object();

    public static DrmSessionManagerUtil createDrmSession(p_2.d_2 adaptiveStreamsDrmInfoResponse){
        r_2 builder = new r_2();
        adaptiveStreamsDrmInfoResponse.getClass();
        HashMap<String, String> licenseHeaders = new HashMap<>();

        throw null;
    }

}
