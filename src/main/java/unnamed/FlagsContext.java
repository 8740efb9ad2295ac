/*
 * Value type whose equality and hash cover both fields, treating two null overrides as equal.
 */
package unnamed;

import android.content.Context;

/** Pairs a Context with optional hermetic file overrides. */
public final class FlagsContext {
  public final Context context;

  public final HermeticFileOverrides hermeticFileOverrides;

  public FlagsContext(Context context, HermeticFileOverrides hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlagsContext) {
      FlagsContext that = (FlagsContext) o;
      // Context must be non-null here, in hashCode and in toString, since each calls a method on
      // it; overrides may be null on either side.
      return this.context.equals(that.context)
          && (this.hermeticFileOverrides == null
              ? that.hermeticFileOverrides == null
              : this.hermeticFileOverrides.equals(that.hermeticFileOverrides));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Null overrides add 0, so FlagsContext(c, null) hashes to (1000003 ^ c.hashCode()) * 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.context.hashCode();
    h$ *= 1000003;
    h$ ^= (this.hermeticFileOverrides == null) ? 0 : this.hermeticFileOverrides.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "FlagsContext{"
        + "context=" + this.context.toString() + ", "
        + "hermeticFileOverrides=" + this.hermeticFileOverrides
        + "}";
  }
}
