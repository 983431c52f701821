/*
 * Polynomial with coefficients from a GenericGF, stored from the highest degree down to the
 * constant term. The constructor drops leading zeros, so coefficients[0] is nonzero unless the
 * polynomial is the zero polynomial {0}; addOrSubtract uses that test and getDegree relies on it.
 */
package galois;

public final class GenericGFPoly
{
  public final GenericGF field;
  public final int[] coefficients;
  
  public GenericGFPoly(GenericGF field, int[] coefficients)
  {
    // An empty array is rejected so that coefficients[0] always exists.
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // Strip leading zero coefficients
    if ((coefficientsLength > 1) && (coefficients[0] == 0))
    {
      int firstNonZero;
      for (firstNonZero = 1; 
          (firstNonZero < coefficientsLength) && (coefficients[firstNonZero] == 0);
          firstNonZero++) {}
      // All zeros, for example {0,0,0}, collapse to {0} with degree 0, while {0,0,5,1} becomes
      // {5,1}.
      if (firstNonZero == coefficientsLength)
      {
        this.coefficients = new int[] { 0 };
      }
      else
      {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    }
    else
    {
      // The caller's array is kept rather than copied, so later writes to it change this
      // polynomial.
      this.coefficients = coefficients;
    }
  }
  
  public final GenericGFPoly addOrSubtract(GenericGFPoly other)
  {
    GenericGF otherField = other.field;
    // GenericGF does not override equals, so both polynomials must share the same field instance.
    if (!this.field.equals(otherField)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    // The zero polynomial is the identity for addition, so the other operand is returned
    // unchanged.
    if (this.coefficients[0] == 0) {
      return other;
    }
    if (other.coefficients[0] == 0) {
      return this;
    }
    
    int[] smallerLength = this.coefficients;
    int[] largerCoefficients = other.coefficients;
    if (smallerLength.length > largerCoefficients.length)
    {
      int[] temp = smallerLength;
      smallerLength = largerCoefficients;
      largerCoefficients = temp;
    }
    
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerLength.length;
    
    // In characteristic 2, adding and subtracting are both XOR: terms present only in the longer
    // array are copied, and the rest are XORed aligned at the constant end, so {1,2,3} plus {2,3}
    // gives {1,0,0}.
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = smallerLength[(i - lengthDiff)] ^ largerCoefficients[i];
    }
    // The constructor strips any zeros left when equal leading terms cancel, so {1,2} plus {1,3}
    // becomes {1}.
    return new GenericGFPoly(otherField, sumDiff);
  }
  
  public final int getDegree()
  {
    return this.coefficients.length - 1;
  }
  
  public final String toString()
  {
    StringBuilder result = new StringBuilder(getDegree() * 8);
    StringBuilder output = result;
    for (int degree = getDegree(); degree >= 0; degree--)
    {
      // Degree d sits at index length-1-d because the array runs from the highest degree first.
      int coefficient = this.coefficients[(this.coefficients.length - 1 - degree)];
      if (coefficient != 0)
      {
        if (coefficient < 0)
        {
          output.append(" - ");
          coefficient = -coefficient;
        }
        else
        {
          if (output.length() > 0) {
            output.append(" + ");
          }
        }
        // A coefficient prints as a power of the generator a found through logTable, so
        // expTable[3] prints as a^3; a coefficient of 1 is left out before an x term.
        if ((degree == 0) || (coefficient != 1))
        {
          if (coefficient == 0) {
            throw new IllegalArgumentException();
          }
          int alphaPower = this.field.logTable[coefficient];
          if (alphaPower == 0) {
            output.append('1');
          } else if (alphaPower == 1) {
            output.append('a');
          } else {
            output.append("a^");
            output.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            output.append('x');
          } else {
            output.append("x^");
            output.append(degree);
          }
        }
      }
    }
    return output.toString();
  }
}
