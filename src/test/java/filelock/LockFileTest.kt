package filelock

import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/** A file's lock, released once its holder's work is done. */
class LockFileTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun aReleasedLockCanBeTakenAgain() {
        val name = File(folder.root, "app.db").path
        LockFile(name).apply { lock(); unlock() }
        LockFile(name).lock()
    }
}
