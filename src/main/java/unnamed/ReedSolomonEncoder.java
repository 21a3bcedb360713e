/*
 * Writes error-correction values for the data at the head of an int array into its last ecBytes
 * slots. Generators are cached by degree: a extends the cache from its last entry as needed.
 * encode combines the data polynomial with that generator and copies the second result's
 * coefficients into the tail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
  public final GaloisField field;
  public final List<GaloisPolynomial> cachedGenerators;

  public ReedSolomonEncoder(GaloisField field) {
    this.field = field;
    this.cachedGenerators = new ArrayList<>();
    // The degree-0 entry, so each list index equals its generator's degree.
    this.cachedGenerators.add(new GaloisPolynomial(field, new int[]{1}));
  }

  public final GaloisPolynomial a(int degree) {
    if (degree >= this.cachedGenerators.size()) {
      List<GaloisPolynomial> generators = this.cachedGenerators;
      GaloisPolynomial lastGenerator = generators.get(generators.size() - 1);

      for(int d = this.cachedGenerators.size(); d <= degree; ++d) {
        lastGenerator = lastGenerator.g(new GaloisPolynomial(this.field, new int[]{1, this.field.c(d - 1 + this.field.d())}));
        this.cachedGenerators.add(lastGenerator);
      }
    }

    return this.cachedGenerators.get(degree);
  }

  /**
   * The first length minus ecBytes entries are left as data; ecBytes of 0, or no data slots left,
   * throws.
   */
  public void encode(int[] toEncode, int ecBytes) {
    if (ecBytes == 0) {
      throw new IllegalArgumentException("No error correction bytes");
    } else {
      int dataBytes = toEncode.length - ecBytes;
      if (dataBytes <= 0) {
        throw new IllegalArgumentException("No data bytes provided");
      } else {
        GaloisPolynomial generator = this.a(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisPolynomial info = new GaloisPolynomial(this.field, infoCoefficients);
        info = info.h(ecBytes, 1);
        GaloisPolynomial[] divisionResult = info.b(generator);
        int[] remainder = divisionResult[1].d();
        // Example: ecBytes 10 with 8 coefficients writes zeros at dataBytes and dataBytes+1, then
        // the coefficients from dataBytes+2, so they are right-aligned in the tail.
        int numZeroCoefficients = ecBytes - remainder.length;

        for(int i = 0; i < numZeroCoefficients; ++i) {
          toEncode[dataBytes + i] = 0;
        }

        System.arraycopy(remainder, 0, toEncode, dataBytes + numZeroCoefficients, remainder.length);
      }
    }
  }
}
