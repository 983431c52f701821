/*
 * Declares the restore-credential provider as a subclass of c_2, with its type arguments fixed to
 * the Play Services request and response types. It adds no members of its own.
 */
package credentials.restore

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse
import j5.k
import k5.f_2
import q5.c_2

class CreateRestoreCredentialProvider : c_2<
        k,
        CreateRestoreCredentialRequest,
        CreateRestoreCredentialResponse,
        j5.c_2,
        f_2
        >()
