package sql.adapters;

import com.google.android.gms.internal.ads.uc1;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import wa.f0_2;
import wa.r_2;

public final class SqlDateTypeAdapter extends f0_2 {
  public static final SqlDateAdapterFactory FACTORY = new SqlDateAdapterFactory();

  /**
   * No locale is given, so month names follow the default locale on both read and write.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateTypeAdapter() {
  }

  @Override public final Object b(eb.a_2 in) {
    // token 9 marks a JSON null
    if (in.c0() == 9) {
      in.Y();
      return null;
    }
    String _value = in.a0();
    try {
      final java.util.Date utilDate;
      // SimpleDateFormat is not thread-safe; parse and format both lock this adapter around the
      // shared instance.
      synchronized (this) {
        utilDate = format.parse(_value);
      }
      // Keeps the parsed milliseconds, converting java.util.Date to java.sql.Date.
      return new Date(utilDate.getTime());
    } catch (ParseException e) {
      throw new r_2(uc1.j("Failed parsing '", _value, "' as SQL Date; at path ").append(in.F(true)).toString(), e);
    }
  }

  @Override public final void c(eb.b_2 out, Object value) throws IOException {
    Date date = (Date) value;
    if (date == null) {
      out.O();
      return;
    }

    final String dateString;
    synchronized (this) {
      dateString = format.format(date);
    }
    out.W(dateString);
  }

  public SqlDateTypeAdapter(int ignored) {
    this();
  }
}
