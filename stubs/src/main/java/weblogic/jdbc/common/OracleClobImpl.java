// Stands in for weblogic.jdbc.common.OracleClobImpl (WebLogic Server, not served by any registry):
// the CLOB the host's pool hands out from ResultSet.getClob; it wraps the database's own Clob.
package weblogic.jdbc.common;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.SQLException;

public class OracleClobImpl implements Clob {
    private final Clob clob;

    public OracleClobImpl(Clob clob) {
        this.clob = clob;
    }

    /** WebLogic's name for a writer that replaces the CLOB's text from its start. */
    public Writer getCharacterOutputStream() throws SQLException {
        clob.truncate(0);
        return clob.setCharacterStream(1);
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
