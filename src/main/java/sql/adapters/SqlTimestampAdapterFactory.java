package sql.adapters;

import java.sql.Timestamp;
import java.util.Date;

import wa.f0_2;
import wa.g0_2;
import wa.n_2;

public final class SqlTimestampAdapterFactory implements g0_2 {
  @Override public final f0_2 a(final n_2 gson, final db.a_2 typeToken) {
    if (typeToken.getRawType() == Timestamp.class) {
      // Timestamp reuses whatever adapter the Gson instance has for java.util.Date.
      final f0_2 dateTypeAdapter = gson.d(db.a_2.get(Date.class));
      return new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
    return null;
  }
}
