package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for DSCP Mapping in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class Dscp2CosRecord extends Record {
    /**
     * The DSCP index is the instance key read from the file; the id is not read by the parser and
     * is set only through setId.
     */
    public int dscpIndex = 0;
    public int id;
 
    /**
     * Default constructor.
     */
    public Dscp2CosRecord() {}

    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public Dscp2CosRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of Dscp2CosRecord.
     *
     * @param reader is the input source.
     * @return Dscp2CosRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new Dscp2CosRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as Dscp2CosRecord.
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
        // The instance section is three lines: a start marker, the DSCP index and an end marker.
        @SuppressWarnings("unused")
        String line = reader.readLine();// skips the instance identifier start line
        // The index line is parsed without trimming and is not caught here, so any spaces or
        // non-digits leave this method as a NumberFormatException.
        dscpIndex = Integer.parseInt(reader.readLine());
        line = reader.readLine();// skips the instance identifier end line
    }

    /**
     * Sets the index of DSCP.
     *
     * @param dscpIndex index of DSCP.
     */
    public void setDscpIndex(int dscpIndex) {
        this.dscpIndex = dscpIndex;
    }

    /**
     * Returns the index of DSCP.
     *
     * @return index.
     */
    public int getDscpIndex() {
        return this.dscpIndex;
    }

    /**
     * Sets the Id of DSCP.
     *
     * @param id the ID of DSCP.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the ID of DSCP.
     *
     * @return ID.
     */
    public int getId() {
         return this.id;
    }

    /**
     * Returns the name of the record.
     *
     * @return the name.
     */
    public String getRecordName() {
        return "Dscp2CosRecord";
    }

    /**
     * Return the name of the profile.
     *
     * @return the name.
     */
    public String getProfileName() {
        return "DSCP_Profile";
    }

    /**
     * Returns the profile's instance.
     *
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // Only the DSCP index is printed; the id does not appear in the result.
        return new StringBuffer().append("dscpIndex = ").append(dscpIndex).toString();
    }
}
