package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for IUA server record in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class IuaServerRecord extends Record {
    /**
     * The application index and the server index together form the instance key, and the file
     * gives them in that order.
     */
    protected int applIndex;
    protected int serverIndex;

    /**
     * Default constructor.
     */
    public IuaServerRecord() {
    }

    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public IuaServerRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of IuaServerRecord.
     *
     * @param reader is the input source.
     * @return IuaServerRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new IuaServerRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as IuaServerRecord.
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
        // The instance section is four lines: a start marker, the application index, the server
        // index and an end marker.
        try {
            @SuppressWarnings("unused")
            String line = reader.readLine();//skips the instance identifier start line
            // The application index must come before the server index; swapping the lines in the
            // file swaps the two values.
            applIndex = Integer.parseInt(reader.readLine().trim());
            serverIndex = Integer.parseInt(reader.readLine().trim());
            line = reader.readLine();//skips the instance identifier end line
        } catch(NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * Return the applIndex attribute value.
     *
     * @return applIndex.
     */
    public int getApplIndex() {
        return applIndex;
    }

    /**
     * Return the serverIndex attribute value.
     *
     * @return serverIndex.
     */
    public int getServerIndex() {
        return serverIndex;
    }

    /**
     * Sets the applIndex attribute.
     *
     * @param descIndex is the value for the applIndex attribute.
     */
    public void setTrafficDescrIndex(int descIndex) {
        // This setter changes only the application index; the server index has no setter.
        applIndex = descIndex;
    }

    /**
     * Returns the name of the record.
     *
     * @return the name.
     */
    public String getRecordName() {
        return "IuaServerRecord";
    }

    /**
     * Returns the profile name.
     *
     * @return the name.
     */
    public String getProfileName() {
        return "Iua_Server_Entry";
    }

    /**
     * Returns the object's instance.
     *
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // Both indexes are printed after the label, separated by a slash; for example applIndex 1
        // and serverIndex 3 give "trafficDescIndex = 1/3".
        return new StringBuffer().append("trafficDescIndex = ").append(applIndex).append("/").append(serverIndex).toString();
    }
}
