package sql.adapters;

import com.google.android.gms.internal.ads.uc1;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import wa.f0_2;
import wa.r_2;

public final class SqlTimeTypeAdapter extends f0_2 {
  public static final SqlTimeAdapterFactory FACTORY = new SqlTimeAdapterFactory();

  /**
   * 12-hour clock with an AM/PM marker, so "03:15:00 PM" reads as 15:15; no date part is written.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeTypeAdapter() {
  }

  @Override
  public final Object b(final eb.a_2 in) {
    // token 9 marks a JSON null
    if (in.c0() == 9) {
      in.Y();
      return null;
    }
    final String _value = in.a0();
    try {
      // The format is shared; parse and format both lock this adapter.
      synchronized (this) {
        final Date date = format.parse(_value);
        return new Time(date.getTime());
      }
    } catch (final ParseException e) {
      // Wraps the parse failure with the input text and its JSON path.
      throw new r_2(uc1.j("Failed parsing '", _value, "' as SQL Time; at path ").append(in.F(true)).toString(), e);
    }
  }

  @Override
  public final void c(final eb.b_2 out, final Object value) throws IOException {
    final Time time = (Time) value;
    if (time == null) {
      out.O();
    } else {
      final String timeString;
      synchronized (this) {
        timeString = format.format(time);
      }
      out.W(timeString);
    }
  }

  public SqlTimeTypeAdapter(int ignored) {
    this();
  }
}
