/*
 * Finishes a nested builder chain: given a new value, it copies the inner record held by the
 * source builder with that value swapped in, then builds the inner result and the outer result
 * from it.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class BuilderFinisher implements Function {
    public final r80 source;

    public BuilderFinisher(r80 r80Var) {
        this.source = r80Var;
    }

    @Override
    public final Object apply(Object obj) {
        jf1 jf1Var = (jf1) obj;
        r80 r80Var = this.source;
        q80 builder = r80Var.a();
        uf1 uf1Var = r80Var.c;
        s80 innerBuilder = uf1Var.a();
        u80 u80Var = (u80) ((t80) uf1Var).a;
        List list = u80Var.a;
        of1 of1Var = u80Var.b;
        ef1 ef1Var = u80Var.c;
        x80 x80Var = u80Var.e;
        List list2 = u80Var.f;
        // The last field is required. Every other field is copied from the old record and the
        // input replaces the fourth. Without the last field, no record is built, a
        // missing-properties message naming it goes to lf.r, and null is returned.
        if (list2 != null) {
            innerBuilder.a = new u80(list, of1Var, ef1Var, jf1Var, x80Var, list2);
            builder.c = innerBuilder.a();
            return builder.a();
        }
        StringBuilder sb = new StringBuilder();
        if (list2 == null) {
            sb.append(" binaries");
        }
        lf.r(q19.k(sb, "Missing required properties:"));
        return null;
    }
}
