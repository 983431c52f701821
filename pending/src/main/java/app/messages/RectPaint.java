/*
 * Holds a message pairing a Rect2 under field number 1 with an int paint index under number 2. The
 * static setters write straight into a given message and set bit 1 or bit 2 of bitField0_ to
 * record which field was set. The operation method o mirrors Locale2's, and newBuilder and Builder
 * both start from the shared default instance.
 */
package app.messages;

public final class RectPaint extends com.google.protobuf.w_2<RectPaint, RectPaint.Builder> implements com.google.protobuf.r0_2 {
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below registers it.
     */
    private static final RectPaint DEFAULT_INSTANCE = new RectPaint();
    public static final int PAINT_INDEX_FIELD_NUMBER = 2;
    private static volatile com.google.protobuf.y0_2<RectPaint> PARSER = null;
    public static final int RECT_FIELD_NUMBER = 1;
    private int bitField0_;
    private int paintIndex_;
    /**
     * Null until setRect is called, with bit 1 of bitField0_ unset.
     */
    private Rect2 rect_;

    public static final class Builder extends com.google.protobuf.w_2.a_2<RectPaint, Builder> {
        public Builder() {
            super(RectPaint.getDefaultInstance());
        }
    }

    static {
        com.google.protobuf.w_2.z(RectPaint.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by the operation's ordinal.
    @Override
    public final Object o(com.google.protobuf.w_2.f_2 method) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Names follow bitField0_ first, then rect_ and paintIndex_ in field-number order.
                return new com.google.protobuf.d1_2(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "rect_", "paintIndex_"});
            case 3:
                return new RectPaint();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.protobuf.y0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RectPaint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.w_2.b_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static RectPaint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setRect(RectPaint msg, Rect2 val) {
        // Throws NullPointerException on a null rect before any write, so the message and its bits
        // stay unchanged.
        val.getClass();
        msg.rect_ = val;
        // Bit 1 marks the rect and bit 2 the paint index, so after both setters bitField0_ equals
        // 3.
        msg.bitField0_ |= 1;
    }

    public static void setPaintIndex(RectPaint msg, int val) {
        // The bit is set even for 0, so an explicit zero is told apart from an unset index.
        msg.bitField0_ |= 2;
        msg.paintIndex_ = val;
    }

    public static Builder newBuilder() {
        // Casts the result of n on the shared default instance to Builder; any other type raises
        // ClassCastException here.
        return (Builder) DEFAULT_INSTANCE.n();
    }
}
