package sql.adapters;

import java.sql.Date;

import wa.f0_2;
import wa.g0_2;
import wa.n_2;

public final class SqlDateAdapterFactory implements g0_2 {
  @Override
  public final f0_2 a(n_2 gson, db.a_2 typeToken) {
    // Matches only the exact raw type, so subclasses get null.
    return typeToken.getRawType() == Date.class ? new SqlDateTypeAdapter(0) : null;
  }
}
