package sql.adapters;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

import wa.f0_2;

public final class SqlTimestampTypeAdapter extends f0_2 {
  public static final SqlTimestampAdapterFactory FACTORY = new SqlTimestampAdapterFactory();

  public final f0_2 delegate;

  public SqlTimestampTypeAdapter(final f0_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object b(final eb.a_2 in) throws MalformedURLException, UnknownHostException {
    final Date date = (Date) delegate.b(in);
    // A null from the delegate stays null; otherwise only millisecond precision survives.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public final void c(final eb.b_2 out, final Object value) throws IOException {
    final Timestamp timestamp = (Timestamp) value;
    // Written through the Date adapter as a plain Date; null is passed straight to it.
    delegate.c(out, timestamp);
  }
}
