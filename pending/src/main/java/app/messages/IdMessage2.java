/*
 * A protobuf-lite message with one int field, numbered 1, whose presence is tracked. One shared
 * default instance is created and registered when the class loads, and the builder, the parser and
 * the operation switch in o all start from it. The static setId is the only code here that writes
 * the field, and it changes the message passed in directly.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IdMessage2 extends com.google.protobuf.GeneratedMessageLite<IdMessage2, IdMessage2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final IdMessage2 DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser<IdMessage2> PARSER;
    /**
     * Presence bits for the field. Value 1 is set once setId has run, so a stored 0 can be told
     * apart from a field that was never set.
     */
    private int bitField0_;
    private int id_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<IdMessage2, Builder> {
        public Builder() {
            super(IdMessage2.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new IdMessage2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(IdMessage2.class, DEFAULT_INSTANCE);
    }

    public static IdMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        // Each case is picked by the declaration position of the MethodToInvoke constant, so the
        // cases hold only while that enum keeps its order. Ordinals above 6 throw.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", ""});
            case 3:
                return new IdMessage2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field is read once into a local. It is checked again under the
                // class lock, so threads that race on the first request still create only one
                // parser and all of them get it back.
                Parser<IdMessage2> parser = PARSER;
                if (parser == null) {
                    synchronized (IdMessage2.class) {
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

    public static void setId(IdMessage2 message, int value) {
        // OR leaves any other bits alone and can be repeated: calling setId twice still leaves
        // bitField0_ at 1.
        message.bitField0_ |= 1;
        message.id_ = value;
    }
}
