// Stand-in for the Huawei Mobile Services advertising-identifier client, which no registry here serves.
// A device service: this machine has no Huawei Mobile Services, so the lookup fails as it does on any
// device without them, and callers take their no-identifier path.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Huawei Mobile Services are not available on this device");
    }

    public static final class Info {
    }
}
