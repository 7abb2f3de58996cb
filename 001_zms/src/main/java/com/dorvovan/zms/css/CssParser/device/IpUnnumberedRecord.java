package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for IP_Unnumbered_Record in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class IpUnnumberedRecord extends Record {
    /**
     * The index is the instance key for this profile and is 0 until the instance section is read.
     */
    private int index = 0;

    /**
     * Default constructor.
     */
    public IpUnnumberedRecord() {
    }

    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public IpUnnumberedRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of IpUnnumberedRecord.
     *
     * @param reader is the input source.
     * @return IpUnnumberedRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new IpUnnumberedRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as IpUnnumberedRecord.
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
            // The timestamp is parsed as a long without trimming; non-numeric text becomes a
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
        // The instance section is three lines: a start marker, the index and an end marker.
        try {
            @SuppressWarnings("unused")
            String line = reader.readLine();//skips the instance identifier start line
            index = Integer.parseInt(reader.readLine().trim());
            line = reader.readLine();//skips the instance identifier end line
        } catch(NumberFormatException exp) {
            // A non-numeric index is reported as a syntax error in the instance attributes.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * Return the name of the record.
     *
     * @return the name.
     */
    public String getRecordName() {
        return "IpUnnumberedRecord";
    }

    /**
     * Return the profile name.
     *
     * @return the profile name.
     */
    public String getProfileName() {
        return "IP_Unnumbered_Record";
    }

    /**
     * Returns the profile's instance.
     *
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // The result ends with a newline, for example "index = 4" followed by "\n".
        StringBuffer stBuf = new StringBuffer();
        stBuf.append("index = ").append(index).append("\n");
        return stBuf.toString();
    }

    /**
     * Gets the index.
     *
     * @return index.
     */
    public int getIndex() {
        return this.index;
    }
}
