/*
 * Holds a field and a list of its polynomials, seeded with the constant polynomial 1.
 */
package galois;

import java.util.ArrayList;

public final class GenericGFPolyHolder
{
  public final GenericGF field;
  public final ArrayList polynomials = new ArrayList();
  
  public GenericGFPolyHolder(GenericGF field)
  {
    this.field = field;
    this.polynomials.add(new GenericGFPoly(field, new int[] { 1 }));
  }
}
