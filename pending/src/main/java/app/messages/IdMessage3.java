/*
 * Holds one int field, number 1, and tracks whether it was set in the bit mask bitField0_. The
 * shared default is created and registered once in the static block. Builders are derived from
 * that default, and the parser is built lazily on first request through the dispatch method o. The
 * class initialiser runs the static block first, so DEFAULT_INSTANCE is never null when Builder,
 * newBuilder or o use it.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class IdMessage3 extends GeneratedMessageLite<IdMessage3, IdMessage3.Builder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    private static final IdMessage3 DEFAULT_INSTANCE;
    private static volatile Parser<IdMessage3> PARSER;
    private int bitField0_;
    private int id_;

    public static final class Builder extends GeneratedMessageLite.Builder<IdMessage3, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        IdMessage3 idMessage3 = new IdMessage3();
        DEFAULT_INSTANCE = idMessage3;
        GeneratedMessageLite.registerDefaultInstance(IdMessage3.class, idMessage3);
    }

    public IdMessage3() {
    }

    public static void setId(IdMessage3 idMessage3, int id) {
        // Bit 1 marks the field as set even when id is 0, so an explicit 0 differs from the
        // default; e.g. bitField0_ goes from 0 to 1.
        idMessage3.bitField0_ |= 1;
        idMessage3.id_ = id;
    }

    public static IdMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        Parser<IdMessage3> parser;
        // Each ordinal picks one request from the library: 0 returns 1, 3 a new empty message, 4 a
        // fresh builder, 5 the shared default and 6 the parser; any other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", ""});
            case 3:
                return new IdMessage3();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<IdMessage3> cached = PARSER;
                Parser<IdMessage3> result = cached;
                // The volatile read skips the lock once a parser exists, and re-reading PARSER
                // under the lock keeps two racing threads from each creating one.
                if (cached == null) {
                    synchronized (IdMessage3.class) {
                        Parser<IdMessage3> current = PARSER;
                        parser = current;
                        if (current == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<IdMessage3> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                    result = parser;
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
