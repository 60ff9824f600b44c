/*
 * Char helpers: parse a decimal digit or throw, and compare two chars with optional case folding.
 */
package kotlin.text;

class a_2 extends CharsKt__CharJVMKt {

  public a_2() {
  }

  public static int e(char c) {
    int k = CharsKt__CharJVMKt.a(c, 10);
    if (k >= 0) {
      return k;
    }
    throw new IllegalArgumentException("Char " + c + " is not a decimal digit");
  }

  /**
   * With z set, the chars are also equal if their uppercase forms or the lowercase of those forms
   * match, e.g. 'a' and 'A'.
   */
  public static final boolean f(char c, char c2, boolean z) {
    if (c == c2) {
      return true;
    }
    if (!z) {
      return false;
    }
    char x = Character.toUpperCase(c);
    char y = Character.toUpperCase(c2);
    if (x == y || Character.toLowerCase(x) == Character.toLowerCase(y)) {
      return true;
    }
    return false;
  }

  public static String g(char c) {
    return c0_2.a(c);
  }

}
