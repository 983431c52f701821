package app.ui.screens;

public final class MapToDensityFunction implements ve0.l_2 {
    public final ve0.a_2 supplier;

    public MapToDensityFunction(ve0.a_2 supplier) {
        this.supplier = supplier;
    }

    /**
     * The argument is ignored. Every call returns whatever the supplier yields at that moment.
     */
    @Override
    public final Object invoke(Object density) {
        return this.supplier.invoke();
    }
}
