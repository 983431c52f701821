/*
 * Reports a failure to get a pooled database connection. It builds a message with the state of
 * both pools, raises it as an SQLException, then rethrows it, prints it or drops it, depending on
 * the connections' errorMode.
 */
package app.database2;

import android.database.SQLException;

import app.sqlite.SqliteUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectionTimeoutAction implements Function0 {
    public final DatabaseConnections connections;
    public final boolean reader;

    public ConnectionTimeoutAction(DatabaseConnections connections, boolean reader) {
        this.connections = connections;
        this.reader = reader;
    }

    @Override
    public final Object invoke() {
        int errorMode;
        // The flag only picks the word in the first line of the message; both pools are always
        // dumped, writer first.
        String str = this.reader ? "reader" : "writer";
        StringBuilder builder = new StringBuilder();
        builder.append("Timed out attempting to acquire a " + str + " connection.");
        builder.append("\n\nWriter pool:\n");
        final DatabaseConnections connections = this.connections;
        connections.writerPool.appendTo(builder);
        builder.append("Reader pool:");
        builder.append('\n');
        connections.readerPool.appendTo(builder);
        String message = builder.toString();
        try {
            // throwSqlError never returns normally
            SqliteUtilsKt.throwSqlError(5, message);
            throw null;
        } catch (SQLException e) {
            // Mode 1 rethrows to the caller, mode 2 prints the stack trace and returns, and any
            // other value returns Unit silently.
            errorMode = connections.errorMode;
            if (errorMode != 1) {
                if (errorMode == 2) {
                    e.printStackTrace();
                }
            } else {
                throw e;
            }
            return Unit.INSTANCE;
        }
    }
}
