package app.color;

/** A transfer curve of a color space: maps one channel value to another (the curve classes in this package). */
public interface CurveFunction {
    double apply(double x);
}
