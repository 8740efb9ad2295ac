package unnamed;

import java.util.regex.Pattern;

public final class CssTokenParser {

  /**
   * Group 1 captures the quoted text of a [voice="..."] selector; that text may be empty but
   * cannot contain another quote.
   */
  public static final Pattern VOICE_PATTERN =
      Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

  /**
   * Group 1 is the number and group 2 the unit: "1.5em" gives 1.5 and em, and ".5px" also matches,
   * but "5.px" and "-2%" do not.
   */
  public static final Pattern UNIT_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

  public final bs5 input;
  public final StringBuilder builder;

  public CssTokenParser() {
    input = new bs5();
    builder = new StringBuilder();
  }

  /* reads identifier characters up to the first other character */
  public static String readIdentifier(bs5 paramz, StringBuilder paramStringBuilder) {
    boolean bool = false;
    paramStringBuilder.setLength(0);
    int i = paramz.b;
    int j = paramz.c;
    while ((i < j) && (!bool)) {
      int k = paramz.a[i];
      char c = (char) k;
      // Only ASCII letters, digits, '#', '-', '.' and '_' continue the run; a byte of 0x80 or more
      // casts to a char above 'z' and also stops it.
      if (((c < 'A') || (c > 'Z')) && ((c < 'a') || (c > 'z')) && ((c < '0') || (c > '9')) && (c != '#') && (c != '-') && (c != '.') && (c != '_')) {
        bool = true;
      } else {
        i += 1;
        paramStringBuilder.append(c);
      }
    }
    // N receives the number of characters appended, so a run that stops at once passes 0.
    paramz.N(i - paramz.b);
    return paramStringBuilder.toString();
  }

  /* reads a CSS token */
  public static String readToken(
      bs5 paramz,
      StringBuilder paramStringBuilder
  ) {
    skipWhitespaceAndComments(paramz);
    if (paramz.a() == 0) {
      return null;
    }
    String str = readIdentifier(paramz, paramStringBuilder);
    if (!str.isEmpty()) {
      return str;
    }
    // No identifier character starts here, so the token is the single character built from z(),
    // for example "{" or ":".
    return "" + (char) paramz.z();
  }

  /* advances the data while skipping whitespace and comments */
  public static void skipWhitespaceAndComments(bs5 data) {
    boolean skipping = true;

    while ((data.a() > 0) && skipping) {
      skipping = false;

      byte b = data.a[data.b];
      char ch = (char) b;

      if (ch == ' ' || ch == '\n' || ch == '\f' || ch == '\r' || ch == '\t') {
        data.N(1);
        skipping = true;
      } else {
        int start = data.b;
        int limit = data.c;

        // Both '/' and '*' are needed; a lone '/' is not skipped and ends the outer loop.
        if (start + 2 <= limit && ((char) data.a[start]) == '/' && ((char) data.a[start + 1]) == '*') {

          int current = start + 2;

          // the comment ends after "*/", or at the end of the data
          while (current + 1 < limit) {
            if (((char) data.a[current]) == '*' && ((char) data.a[current + 1]) == '/') {
              current += 2;
              limit = current;
            } else {
              current++;
            }
          }
          data.N(limit - data.b);
          skipping = true;
        }
      }
    }
  }
}
