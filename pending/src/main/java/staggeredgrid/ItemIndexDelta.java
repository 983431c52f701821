/*
 * Maps an ItemInfo to its index minus offset and returns it boxed as an Integer; for example,
 * index 7 with offset 3 gives 4.
 */
package staggeredgrid;

public final class ItemIndexDelta implements kotlin.jvm.functions.Function1 {

    public final int offset;

    public ItemIndexDelta(int measuredIndex) {
        this.offset = measuredIndex;
    }

    @Override
    public final Object invoke(Object o1) {
        ItemInfo item = (ItemInfo) o1;

        return item.getIndex() - offset;
    }
}
