/*
 * A protobuf-lite message with a single int field, numbered 1, and a presence bit for it. Its
 * default instance is built and registered at class load, and the o switch, the lazily created
 * parser and every Builder start from it. Writes go through the static setId, which changes the
 * given message itself.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IdPayload extends com.google.protobuf.GeneratedMessageLite<IdPayload, IdPayload.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final IdPayload DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<IdPayload> PARSER;
    /**
     * Bit value 1 records that id_ was assigned. It stays 0 while id_ still holds the default 0.
     */
    private int bitField0_;
    private int id_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<IdPayload, Builder> {
        public Builder() {
            super(IdPayload.getDefaultInstance());
        }
    }

    static {
        // DEFAULT_INSTANCE has to be assigned before it is registered. The Builder constructor
        // also reads it through getDefaultInstance, so it must exist before any builder is made.
        DEFAULT_INSTANCE = new IdPayload();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(IdPayload.class, DEFAULT_INSTANCE);
    }

    public static IdPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", ""});
            case 3:
                return new IdPayload();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. After the first request, the volatile read skips
                // the lock, and the second null test stops a racing thread from replacing a parser
                // that is already published.
                Parser<IdPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (IdPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setId(IdPayload message, int value) {
        // For example, a fresh message given setId(m, 7) ends with bitField0_ 1 and id_ 7. A null
        // message throws NullPointerException at this line.
        message.bitField0_ |= 1;
        message.id_ = value;
    }
}
