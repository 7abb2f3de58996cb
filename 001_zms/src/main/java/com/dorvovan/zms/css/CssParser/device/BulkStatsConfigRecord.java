package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for BulkStatsConfigRecord in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class BulkStatsConfigRecord extends Record {
    /**
     * The FTP address stays null until the instance section is read or it is set.
     */
    private String ftpAddr = null;

    /**
     * Default constructor.
     */
    public BulkStatsConfigRecord() {
    }

    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public BulkStatsConfigRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of BulkStatsConfigRecord.
     *
     * @param reader is the input source.
     * @return BulkStatsConfigRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new BulkStatsConfigRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as BulkStatsConfigRecord.
     *
     * @param action is the object of an action that has data related to this record.
     * @throws CSSException if some exception occurs.
     */
    public void execute(RecordAction action) throws CSSException {
        action.execute(this);
    }

    /**
     * Reads the head section of the record.
     *
     * @throws SyntaxException if in the input source, a syntax error is found.
     * @throws IOException if in the input source, any IO problem occurs.
     */
    public void readHead() throws SyntaxException, IOException {
        // The head section is three lines in fixed order: a start marker, the action keyword, then
        // the timestamp.
        try {
            @SuppressWarnings("unused")
            String line = reader.readLine();//skips the record start line
            action = parseAction(reader.readLine().trim());
            // The timestamp is parsed as a long without trimming; any non-numeric text becomes a
            // syntax error for the head section.
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    /**
     * Reads the instance section of the record.
     *
     * @throws SyntaxException if in the input source, a syntax error is found.
     * @throws IOException if in the input source, any IO problem occurs.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        // The instance section is three lines: a start marker, the FTP address and an end marker.
        @SuppressWarnings("unused")
        String line = reader.readLine();//skips the instance identifier start line
        // The address is kept as trimmed text and is not parsed or checked, so any string is
        // accepted.
        ftpAddr = reader.readLine().trim();
        line = reader.readLine();//skips the instance identifier end line
    }

    /**
     * Sets the FTP host address for the FTP file transfer.
     *
     * @param ftpAddr is the FTP host address.
     */
    public void setFtpAddr(String ftpAddr) {
        this.ftpAddr = ftpAddr;
    }

    /**
     * Gets the FTP host address.
     *
     * @return the FTP host address.
     */
    public String getFtpAddr() {
        return ftpAddr;
    }

    /**
     * Gets the name of the record.
     *
     * @return name of the record.
     */
    public String getRecordName() {
        return "BulkStatsConfigRecord";
    }

    /**
     * Return the profile name.
     *
     * @return the profile name.
     */
    public String getProfileName() {
        return "Bulk_Stats_Config_Profile";
    }


    /**
     * Returns the profile's instance.
     *
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // If no address has been read or set, this prints "ftpAddr = null".
        return new StringBuffer().append("ftpAddr = ").append(ftpAddr).toString();
    }
}
