/*
 * A protobuf-lite message that carries one int under field number 1, with a presence bit. One
 * default instance, registered when the class loads, is the template for the Builder, for the
 * parser created on first request, and for the replies of o. The static setId writes the value and
 * its bit straight into the given message.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IdWrapper extends com.google.protobuf.GeneratedMessageLite<IdWrapper, IdWrapper.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final IdWrapper DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<IdWrapper> PARSER;
    private int bitField0_;
    private int id_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<IdWrapper, Builder> {
        public Builder() {
            // Each new builder starts from the shared default instance, not from an empty object.
            super(IdWrapper.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new IdWrapper();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(IdWrapper.class, DEFAULT_INSTANCE);
    }

    public static IdWrapper getDefaultInstance() {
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
                // This case always answers 1, whatever the field holds. The next case returns null
                // and ignores everything else.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // A new RawMessageInfo is built each time this case runs; nothing here caches it.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", ""});
            case 3:
                return new IdWrapper();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdWrapper> parser = PARSER;
                if (parser == null) {
                    synchronized (IdWrapper.class) {
                        parser = PARSER;
                        // Checked again inside the lock, so two threads that both saw null still
                        // publish just one parser.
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

    public static void setId(IdWrapper message, int value) {
        // Marks the field as present before storing the value. A repeat call overwrites id_ and
        // leaves the bit at 1.
        message.bitField0_ |= 1;
        message.id_ = value;
    }
}
