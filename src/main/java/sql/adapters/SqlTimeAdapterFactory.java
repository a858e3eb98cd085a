package sql.adapters;

import java.sql.Time;

import wa.f0_2;
import wa.g0_2;
import wa.n_2;

public final class SqlTimeAdapterFactory implements g0_2 {
    @Override
    public final f0_2 a(final n_2 gson, final db.a_2 typeToken) {
        // Only an exact java.sql.Time raw type is handled; anything else gets null.
        return (typeToken.getRawType() == Time.class) ? new SqlTimeTypeAdapter(0) : null;
    }
}
