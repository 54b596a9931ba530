// Stand-in for a merged library class: Room SimpleSQLiteQuery (String) and a GMA helper (int); used only by unreachable code.
package database;

public class SqlQuery {
    public SqlQuery(String query) {
    }

    public SqlQuery(int kind) {
    }
}
