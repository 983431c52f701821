/*
 * Stateless h0_2 singleton whose static instance BufferTable's constructor creates on first use.
 */
package app.buffers;

import r7.h0_2;

public final class DefaultInstance implements h0_2 {

    public static DefaultInstance instance;

}
