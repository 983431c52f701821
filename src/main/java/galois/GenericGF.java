/*
 * Arithmetic over a binary Galois field of the given size, built from a primitive polynomial. The
 * constructor fills exponent and log tables so that multiplication becomes addition of logs.
 * field256 uses 285 with size 256.
 */
package galois;

public final class GenericGF
{
  public static final GenericGF field256 = new GenericGF(285, 256, 0);
  public final int[] expTable;
  public final int generatorBase;
  public final int[] logTable;
  public final int primitive;
  public final int size;
  public final GenericGFPoly zeroPoly;

  static
  {
    new GenericGF(301, 256, 1);
    new GenericGF(4201, 4096, 1);
    new GenericGF(1033, 1024, 1);
    new GenericGF(67, 64, 1);
    new GenericGF(19, 16, 1);
  }

  public GenericGF(int primitive, int size, int generatorBase)
  {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = generatorBase;
    
    this.expTable = new int[size];
    this.logTable = new int[size];
    
    // Powers of the generator, reduced by the primitive polynomial
    int x = 1;
    int i = 0;
    while (i < size)
    {
      this.expTable[i] = x;
      x <<= 1;
      // For example, with size 16 and primitive 19, x runs 1, 2, 4, 8, then 16 reaches size, so 16
      // XOR 19 = 3 and the mask keeps 3.
      if (x >= size)
      {
        x ^= primitive;
        x &= size - 1;
      }
      i++;
    }
    
    // Only size-1 entries are filled because the powers repeat after size-1 steps; logTable[0]
    // stays 0 and is never read for a zero input.
    for (i = 0; i < size - 1; i++) {
      this.logTable[this.expTable[i]] = i;
    }
    
    this.zeroPoly = new GenericGFPoly(this, new int[] { 0 });
  }
  
  public final int multiply(int a, int b)
  {
    if ((a != 0) && (b != 0))
    {
      int[] iArr = this.logTable;
      int i2 = iArr[a] + iArr[b];
      // Logs are added modulo size-1: in GF(16), a=expTable[10] and b=expTable[7] give 17 % 15 =
      // 2, so the result is expTable[2] = 4.
      return this.expTable[(i2 % (this.size - 1))];
    }
    return 0;
  }
  
  public final String toString()
  {
    return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
  }
}
