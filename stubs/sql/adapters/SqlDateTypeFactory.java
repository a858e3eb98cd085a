// Stand-in for Gson's DefaultDateTypeAdapter.DateType: kind 0 stands for java.sql.Date, kind 1 for Timestamp.
package sql.adapters;

public final class SqlDateTypeFactory {
  public final int kind;
  public final Class<?> dateClass;

  public SqlDateTypeFactory(int kind, Class<?> dateClass) {
    this.kind = kind;
    this.dateClass = dateClass;
  }
}
