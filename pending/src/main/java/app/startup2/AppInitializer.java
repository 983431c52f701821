package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.alvora.tbapp.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tracing.SectionTracer;

/**
 * Initializes components in an application Synchronously.
 *
 */

public final class AppInitializer {

    /**
     * Set only inside getInstance under sLock; volatile so a thread reading it outside the lock
     * sees a fully built instance.
     */
    public static volatile AppInitializer sInstance;

    public static final Object sLock = new Object();

    public final Context mContext;

    /**
     * Kept across calls, so each call to discoverAndInitialize goes over every class found so far.
     */
    public final HashSet<Class<?>> mDiscovered;

    /**
     * Results of create keyed by component class; a class present here is never created again.
     */
    public final HashMap<Class<?>, Object> mInitialized;

    /**
     * Creates an instance of {@link AppInitializer}.
     *
     * @param context A context whose application context is kept.
     */
    public AppInitializer(Context context) {
        // Only the application context is kept, so an Activity passed in is not held for the
        // instance's lifetime.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    /**
     * Returns an instance of {@link AppInitializer}.
     *
     * @param context A context whose application context is kept.
     * @return An instance of {@link AppInitializer}.
     */
    public static AppInitializer getInstance(Context context) {
        // Only the first caller's context is used; contexts passed on later calls are ignored.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Discovers the {@link Initializer} classes named by the keys of the metadata whose value
     * is the {@code androidx_startup} string, and initializes every discovered one.
     *
     * @param metadata The metadata; nothing is done when it is null.
     */
    public final void discoverAndInitialize(Bundle metadata) {
        String startup = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // A non-string value yields null here and so never matches.
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // Classes that are not Initializer subtypes are skipped silently; a key
                        // naming no loadable class aborts with StartupException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }
                for (Class<?> component : mDiscovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * Initializes the component after its dependencies and returns its result; a component
     * that is already initialized is not created again.
     */
    public final Object initializeComponent(
            Class<?> component,
            HashSet<Class<?>> initializing
    ) {
        boolean tracing = SectionTracer.isEnabled();
        try {
            if (tracing) {
                SectionTracer.beginSection(component.getSimpleName());
            }
            // initializing holds components whose creation is under way in this call chain;
            // meeting one again means a cycle, e.g. A depends on B and B on A.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }
            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; any failure here, in dependencies or in
                    // create, is wrapped in StartupException, including a cycle error from a
                    // nested call.
                    Initializer initializer = (Initializer) component
                            .getDeclaredConstructor()
                            .newInstance();
                    List<?> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator<?> iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            Class<?> previous = (Class<?>) iterator.next();
                            if (!mInitialized.containsKey(previous)) {
                                // Dependencies are created first, so create below can rely on
                                // their results.
                                initializeComponent(previous, initializing);
                            }
                        }
                    }
                    result = initializer.create(mContext);
                    // Removed only on success; after a failure the set is left as is and the error
                    // propagates.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
