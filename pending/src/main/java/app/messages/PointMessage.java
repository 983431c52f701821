/*
 * A protobuf-lite message with two float fields, x numbered 1 and y numbered 2, each with its own
 * presence bit in bitField0_. A default instance registered at class load backs the Builder, the
 * parser created on first use, and the answers from o. The two static setters each change the
 * given message in place and mark their own field as set, without touching the other field.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class PointMessage extends com.google.protobuf.GeneratedMessageLite<PointMessage, PointMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final PointMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<PointMessage> PARSER;
    public static final int X_FIELD_NUMBER = 1;
    public static final int Y_FIELD_NUMBER = 2;
    /**
     * Bit value 1 marks x and value 2 marks y. After setX alone the field is 1, and after both
     * setters it is 3.
     */
    private int bitField0_;
    private float x_;
    private float y_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PointMessage, Builder> {
        public Builder() {
            super(PointMessage.getDefaultInstance());
        }
    }

    static {
        DEFAULT_INSTANCE = new PointMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(PointMessage.class, DEFAULT_INSTANCE);
    }

    public static PointMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object o(GeneratedMessageLite.MethodToInvoke method) {
        // Each ordinal answers one library request. Case 2 describes the fields, cases 3 to 5 hand
        // out new or shared objects, and case 6 returns the parser.
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new PointMessage();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily. The local copy avoids a second volatile read, and
                // the check under the lock keeps the parser a single object even when threads
                // race.
                Parser<PointMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PointMessage.class) {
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

    public static void setX(PointMessage message, float value) {
        // Only bit 1 changes, so a y already set stays marked. The float is stored exactly as
        // passed.
        message.bitField0_ |= 1;
        message.x_ = value;
    }

    public static void setY(PointMessage message, float value) {
        // Only bit 2 changes, so a mark for x set earlier is kept. A null message throws
        // NullPointerException.
        message.bitField0_ |= 2;
        message.y_ = value;
    }
}
