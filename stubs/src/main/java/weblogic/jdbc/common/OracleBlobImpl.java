// Stands in for weblogic.jdbc.common.OracleBlobImpl (WebLogic Server, not served by any registry):
// the BLOB the host's pool hands out from ResultSet.getBlob; it wraps the database's own Blob.
package weblogic.jdbc.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;

public class OracleBlobImpl implements Blob {
    private final Blob blob;
    private final ResultSet row;
    private final Object column;

    /** The BLOB of column (index or label) of the current row of row, or of no row when row is null. */
    public OracleBlobImpl(Blob blob, ResultSet row, Object column) {
        this.blob = blob;
        this.row = row;
        this.column = column;
    }

    /** WebLogic's name for a stream that writes the BLOB's bytes from its start; they reach the BLOB on close. */
    public OutputStream getBinaryOutputStream() throws SQLException {
        return new ByteArrayOutputStream() {
            public void close() throws IOException {
                try {
                    if (row != null && row.getConcurrency() == ResultSet.CONCUR_UPDATABLE) {
                        InputStream in = new ByteArrayInputStream(toByteArray());
                        if (column instanceof Integer) {
                            row.updateBlob((Integer) column, in);
                        } else {
                            row.updateBlob((String) column, in);
                        }
                        row.updateRow();
                    } else {
                        blob.setBytes(1, toByteArray());
                    }
                } catch (SQLException e) {
                    throw new IOException(e);
                }
            }
        };
    }

    public long length() throws SQLException { return blob.length(); }
    public byte[] getBytes(long pos, int length) throws SQLException { return blob.getBytes(pos, length); }
    public InputStream getBinaryStream() throws SQLException { return blob.getBinaryStream(); }
    public long position(byte[] pattern, long start) throws SQLException { return blob.position(pattern, start); }
    public long position(Blob pattern, long start) throws SQLException { return blob.position(pattern, start); }
    public int setBytes(long pos, byte[] bytes) throws SQLException { return blob.setBytes(pos, bytes); }
    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException { return blob.setBytes(pos, bytes, offset, len); }
    public OutputStream setBinaryStream(long pos) throws SQLException { return blob.setBinaryStream(pos); }
    public void truncate(long len) throws SQLException { blob.truncate(len); }
    public void free() throws SQLException { blob.free(); }
    public InputStream getBinaryStream(long pos, long length) throws SQLException { return blob.getBinaryStream(pos, length); }
}
