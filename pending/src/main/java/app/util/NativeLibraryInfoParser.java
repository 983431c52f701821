/*
 * Implements two separate callbacks. The JsonReader method reads one JSON object with libraryName,
 * arch and buildId strings and builds a c0_2 from them, failing if any key is absent. The boolean
 * method, given true, hands a new he.c_2 task to an executor unless se.a_2.b returns true for
 * he.f_2.class. appendAll is a standalone helper that joins four strings onto a builder.
 */
package app.util;

import android.util.JsonReader;

import sdk.init.MathFunctionAdapter;

import ne.h0_2;

import xi.c0_2;

public final class NativeLibraryInfoParser implements ne.l_2.a_2, yi.a_2.a_3 {
    /**
     * Appends the four strings in order and returns the builder's whole content, including any
     * text it already held.
     */
    public static String appendAll(final StringBuilder sb, final String s, final String s2, final String s3, final String s4) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    @Override
    public Object a(final JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            String arch = null;
            String libraryName = null;
            String buildId = null;
            // Keys may come in any order. Unknown keys are skipped with skipValue, and a repeated
            // key overwrites the earlier value.
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                switch (nextName) {
                    case "libraryName":
                        libraryName = jsonReader.nextString();
                        if (libraryName == null) {
                            throw new NullPointerException("Null libraryName");
                        }
                        continue;
                    case "arch":
                        arch = jsonReader.nextString();
                        if (arch == null) {
                            throw new NullPointerException("Null arch");
                        }
                        continue;
                    case "buildId":
                        buildId = jsonReader.nextString();
                        if (buildId == null) {
                            throw new NullPointerException("Null buildId");
                        }
                        continue;
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            jsonReader.endObject();
            // All three values are needed; c0_2 receives arch first, then libraryName, then
            // buildId.
            if (arch != null && libraryName != null && buildId != null) {
                return new c0_2(arch, libraryName, buildId);
            }
            // The message names each missing key with a leading space, in the order arch,
            // libraryName, buildId. For an object holding only libraryName, the list built here is
            // " arch buildId".
            final StringBuilder sb = new StringBuilder();
            if (arch == null) {
                sb.append(" arch");
            }
            if (libraryName == null) {
                sb.append(" libraryName");
            }
            if (buildId == null) {
                sb.append(" buildId");
            }
            throw new IllegalStateException(MathFunctionAdapter.concat("Missing required properties:", sb));
        } catch (Throwable thrown) {
            // Every Throwable is rethrown as it is rather than wrapped, although a() declares no
            // checked exceptions. This includes an IOException from JsonReader and the exceptions
            // thrown above.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void d(final boolean b) {
        if (b) {
            final he.f_2 feature = he.f_2.a;
            // Nothing is scheduled when se.a_2.b returns true for he.f_2.class.
            if (!se.a_2.b(he.f_2.class)) {
                try {
                    final he.c_2 task = new he.c_2();
                    final h0_2 value = h0_2.a;
                    try {
                        // An Error from execute is not an Exception, so it escapes the inner catch
                        // and reaches se.a_2.a with he.f_2.class. Anything thrown while creating
                        // the task goes there too.
                        com.facebook.d_2.d().execute(task);
                    } catch (Exception ex) {
                        // failures to schedule the task are ignored
                    }
                } catch (Throwable th) {
                    se.a_2.a(he.f_2.class, th);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is erased, so this cast is unchecked at run time and the original Throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
