// Stands in for weblogic.jdbc.common.OracleClobImpl (WebLogic Server, not served by any registry):
// the CLOB the host's pool hands out from ResultSet.getClob; it wraps the database's own Clob.
package weblogic.jdbc.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OracleClobImpl implements Clob {
    private final Clob clob;
    private final ResultSet row;
    private final Object column;

    /** The CLOB of column (index or label) of the current row of row, or of no row when row is null. */
    public OracleClobImpl(Clob clob, ResultSet row, Object column) {
        this.clob = clob;
        this.row = row;
        this.column = column;
    }

    /** WebLogic's name for a writer that replaces the CLOB's text; the text reaches the CLOB on close. */
    public Writer getCharacterOutputStream() throws SQLException {
        return new StringWriter() {
            public void close() throws IOException {
                try {
                    if (row != null && row.getConcurrency() == ResultSet.CONCUR_UPDATABLE) {
                        Reader in = new StringReader(toString());
                        if (column instanceof Integer) {
                            row.updateClob((Integer) column, in);
                        } else {
                            row.updateClob((String) column, in);
                        }
                        row.updateRow();
                    } else {
                        clob.truncate(0);
                        clob.setString(1, toString());
                    }
                } catch (SQLException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    public long length() throws SQLException { return clob.length(); }
    public String getSubString(long pos, int length) throws SQLException { return clob.getSubString(pos, length); }
    public Reader getCharacterStream() throws SQLException { return clob.getCharacterStream(); }
    public InputStream getAsciiStream() throws SQLException { return clob.getAsciiStream(); }
    public long position(String searchstr, long start) throws SQLException { return clob.position(searchstr, start); }
    public long position(Clob searchstr, long start) throws SQLException { return clob.position(searchstr, start); }
    public int setString(long pos, String str) throws SQLException { return clob.setString(pos, str); }
    public int setString(long pos, String str, int offset, int len) throws SQLException { return clob.setString(pos, str, offset, len); }
    public OutputStream setAsciiStream(long pos) throws SQLException { return clob.setAsciiStream(pos); }
    public Writer setCharacterStream(long pos) throws SQLException { return clob.setCharacterStream(pos); }
    public void truncate(long len) throws SQLException { clob.truncate(len); }
    public void free() throws SQLException { clob.free(); }
    public Reader getCharacterStream(long pos, long length) throws SQLException { return clob.getCharacterStream(pos, length); }
}
