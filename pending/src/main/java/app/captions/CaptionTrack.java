/*
 * Serves timed captions from a parsed caption tree plus three lookup maps: region styles, Base64
 * image strings keyed by id, and global styles. The constructor asks the tree for its event times
 * once and keeps them as a sorted array, which e, d and a read. b rebuilds the cues for one time
 * on every call: the tree fills an image list and a per-region TreeMap of text cue builders,
 * styles are applied, then image cues are added before text cues. Any region id the tree yields
 * must have a StyleInfo in regionMap, or requireNonNull throws.
 */
package app.captions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import o8.k;

import y6.a_2;
import z6.k0_2;

public final class CaptionTrack implements k {

    public final CaptionTree root;

    public final HashMap regionMap;

    public final HashMap imageMap;

    public final Map<String, FontInfo> globalStyles;

    public final long[] eventTimesUs;

    /**
     * globalStyles is a read-only view of the caller's styles map rather than a copy, so later
     * changes to that map still show here; regionMap and imageMap are kept exactly as passed.
     */
    public CaptionTrack(CaptionTree captionTree, HashMap styles, HashMap regions, HashMap images) {
        this.root = captionTree;
        this.regionMap = regions;
        this.imageMap = images;
        this.globalStyles = Collections.unmodifiableMap(styles);
        TreeSet treeSet = new TreeSet();
        // The TreeSet drops repeated times and iterates them in ascending order, so eventTimesUs
        // is sorted with no duplicates; with no events it is an empty array and e returns 0.
        captionTree.collectEventTimes(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        int index = 0;
        while (it.hasNext()) {
            times[index] = ((Long) it.next()).longValue();
            index++;
        }
        this.eventTimesUs = times;
    }

    @Override
    public final int e() {
        return this.eventTimesUs.length;
    }

    @Override
    public final long d(int index) {
        return this.eventTimesUs[index];
    }

    @Override
    public final int a(long timeUs) {
        long[] times = this.eventTimesUs;
        int index = k0_2.a(times, timeUs, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public final List<a_2> b(long timeUs) {
        ArrayList arrayList = new ArrayList();
        CaptionTree captionTree = this.root;
        // Both collection passes start from the root's own regionId; collectImages fills arrayList
        // with pairs whose first is looked up in regionMap and whose second is looked up in
        // imageMap.
        captionTree.collectImages(timeUs, captionTree.regionId, arrayList);
        TreeMap treeMap = new TreeMap();
        // treeMap maps a region id to a cue builder whose a field holds that region's
        // SpannableStringBuilder; because it is a TreeMap, text cues are emitted in region id
        // order.
        captionTree.collectText(timeUs, false, captionTree.regionId, treeMap);
        captionTree.applyStyles(timeUs, this.globalStyles, this.regionMap, captionTree.regionId, treeMap);
        HashMap hashMap = this.regionMap;
        ArrayList arrayList2 = new ArrayList();
        // Image cues: each pair holds a region id and the key of a Base64-encoded bitmap.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            String str2 = (String) this.imageMap.get(pair.second);
            // An image key with no entry in imageMap is skipped, producing no cue and no error.
            if (str2 != null) {
                byte[] decode = Base64.decode(str2, 0);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                StyleInfo styleInfo = (StyleInfo) hashMap.get(pair.first);
                // A region id with no StyleInfo throws NullPointerException here, which ends the
                // whole call with no cues returned.
                Objects.requireNonNull(styleInfo);
                a_2.a_3 cueBuilder = new a_2.a_3();
                cueBuilder.b = decodeByteArray;
                cueBuilder.h = styleInfo.position;
                cueBuilder.i = 0;
                cueBuilder.e = styleInfo.line;
                cueBuilder.f = 0;
                cueBuilder.g = styleInfo.lineAnchor;
                cueBuilder.l = styleInfo.width;
                cueBuilder.m = styleInfo.height;
                cueBuilder.p = styleInfo.verticalType;
                arrayList2.add(cueBuilder.a());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            StyleInfo styleInfo2 = (StyleInfo) hashMap.get(entry.getKey());
            Objects.requireNonNull(styleInfo2);
            a_2.a_3 cueBuilder2 = (a_2.a_3) entry.getValue();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) cueBuilder2.a;
            Objects.requireNonNull(spannableStringBuilder);
            // Text covered by each CueSpan is deleted before the whitespace passes, so spaces left
            // on either side of a removed span are collapsed as well.
            for (CueSpan cueSpan : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), CueSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(cueSpan), spannableStringBuilder.getSpanEnd(cueSpan), "");
            }
            // Collapse runs of spaces, then trim spaces at the ends and around line breaks.
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int start = i + 1;
                    int end = start;
                    while (end < spannableStringBuilder.length() && spannableStringBuilder.charAt(end) == ' ') {
                        end++;
                    }
                    // count is the number of extra spaces after the one at i, and deleting count
                    // characters from i keeps exactly one; for "a   b" at i=1, end=4 and count=2,
                    // giving "a b".
                    int count = end - start;
                    if (count > 0) {
                        spannableStringBuilder.delete(i, count + i);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == '\n' && spannableStringBuilder.charAt(i + 1) == ' ') {
                    // Runs are already down to a single space at this point, so removing one
                    // character after each newline is enough.
                    spannableStringBuilder.delete(i + 1, i + 2);
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' ' && spannableStringBuilder.charAt(i + 1) == '\n') {
                    // As above, at most one space can sit before a newline by now.
                    spannableStringBuilder.delete(i, i + 1);
                }
            }
            // Only one trailing newline is removed; if two ended the text, the earlier one stays.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Text cues take line, lineType, textSize and textSizeType from the region, whereas
            // image cues set f and i to 0 and take height instead.
            float line = styleInfo2.line;
            int lineType = styleInfo2.lineType;
            cueBuilder2.e = line;
            cueBuilder2.f = lineType;
            cueBuilder2.g = styleInfo2.lineAnchor;
            cueBuilder2.h = styleInfo2.position;
            cueBuilder2.l = styleInfo2.width;
            float textSize = styleInfo2.textSize;
            int textSizeType = styleInfo2.textSizeType;
            cueBuilder2.k = textSize;
            cueBuilder2.j = textSizeType;
            cueBuilder2.p = styleInfo2.verticalType;
            arrayList2.add(cueBuilder2.a());
        }
        return arrayList2;
    }
}
