/*
 * Builds the saved-state Bundle for a StateHolder when the SavedStateRegistry asks for it.
 * saveState first writes the current value of every MutableStateFlow in mutableFlows, then the
 * Bundle of every provider in keyedHandles, into the holder through putValue. Only after that does
 * it read the holder's values map, so the output includes those fresh writes. The map's entries
 * become a Pair array that BundleFactory.create turns into the result.
 */
package app.state;

import android.os.Bundle;

import androidx.appcompat.widget.v0_2;
import androidx.savedstate.SavedStateRegistry;

import app.sdk.extensions.BundleFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {

    public final StateHolder registry;

    public StateSaver(StateHolder stateHolder) {
        this.registry = stateHolder;
    }

    @Override
    public final Bundle saveState() {
        StateHolder stateHolder = this.registry;
        // Iterates a copy made by MapsKt.toMap, not the live map.
        for (Map.Entry entry : MapsKt.toMap(stateHolder.mutableFlows).entrySet()) {
            String str = (String) entry.getKey();
            stateHolder.putValue(((MutableStateFlow) entry.getValue()).getValue(), str);
        }
        for (Map.Entry entry2 : MapsKt.toMap(stateHolder.keyedHandles).entrySet()) {
            String str2 = (String) entry2.getKey();
            stateHolder.putValue(((SavedStateRegistry.SavedStateProvider) entry2.getValue()).saveState(), str2);
        }
        Map map = stateHolder.values;
        Pair[] pairs;
        // An empty values map yields a zero-length array, so the Bundle is built from no pairs.
        if (map.isEmpty()) {
            pairs = new Pair[0];
        } else {
            ArrayList arrayList = new ArrayList(map.size());
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry3 = (Map.Entry) it.next();
                // arrayList is handed to v0_2.b with each key and value, then converted to the
                // Pair array below.
                v0_2.b((String) entry3.getKey(), entry3.getValue(), arrayList);
            }
            pairs = (Pair[]) arrayList.toArray(new Pair[0]);
        }
        return BundleFactory.create((Pair[]) Arrays.copyOf(pairs, pairs.length));
    }
}
