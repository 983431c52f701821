/*
 * A two-dimensional vector that passes its x and y unchanged to BaseVector.
 */
package geometry

import je0.d_2
import math.BaseVector

@d_2
class Vec2 : BaseVector
{
    constructor(x: Double, y: Double)
            : super(x, y)
}
