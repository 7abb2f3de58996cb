package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for CommunityRecord in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class CommunityRecord extends Record {
    /**
     * The community name is the instance key for this profile and stays null until it is read or
     * set.
     */
    private String name = null;

    /**
     * Default constructor.
     */
    public CommunityRecord() {
    }

    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public CommunityRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of CommunityRecord.
     *
     * @param reader is the input source.
     * @return CommunityRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new CommunityRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as CommunityRecord.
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
        // The instance section is three lines: a start marker, the community name and an end
        // marker.
        @SuppressWarnings("unused")
        String line = reader.readLine();//skips the instance identifier start line
        // The name is kept as trimmed text and is not checked, so an empty line gives an empty
        // name.
        name = reader.readLine().trim();
        line = reader.readLine();//skips the instance identifier end line
    }


    /**
     * Sets the community name.
     *
     * @param name is the community name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the community name.
     *
     * @return the community name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the name of the record.
     *
     * @return name of the record.
     */
    public String getRecordName() {
        return "CommunityRecord";
    }

    /**
     * Return the profile name.
     *
     * @return the profile name.
     */
    public String getProfileName() {
        return "Community_Profile";
    }


    /**
     * Returns the profile's instance.
     *
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // If no name has been read or set, this prints "name = null".
        return new StringBuffer().append("name = ").append(name).toString();
    }
}
