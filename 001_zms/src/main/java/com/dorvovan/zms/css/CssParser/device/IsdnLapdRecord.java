package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for IsdnLAPDRecord in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class IsdnLapdRecord extends Record {
    /**
     * The index is the instance key read from the file and can also be set directly.
     */
    protected int index;

    /**
     * Default constructor.
     */
    public IsdnLapdRecord() {
    }

    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public IsdnLapdRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of IsdnLapdRecord.
     *
     * @param reader is the input source.
     * @return IsdnLapdRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new IsdnLapdRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as IsdnLapdRecord.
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
        } catch(NumberFormatException exp) {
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
            // A non-numeric index is reported as a syntax error that names the profile returned by
            // getProfileName.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * Return the index attribute value.
     *
     * @return index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Set the value for index attribute.
     *
     * @param index is the value for the attribute.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Returns the name of the record.
     *
     * @return the name of the record.
     */
    public String getRecordName() {
        // The record name returned here is the name of this record type.
        return "IsdnLapdRecord";
    }

    /**
     * Returns the name of the profile.
     *
     * @return the name of the profile.
     */
    public String getProfileName() {
        // The profile name returned here is the profile of this record type.
        return "Isdn_Lapd_Entry";
    }

    /**
     * Returns the object instance.
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // The result has the form "index = 2", with no trailing newline.
        return new StringBuffer().append("index = ").append(index).toString();
    }
}
