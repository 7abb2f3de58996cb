package com.dorvovan.zms.css.CssParser.ig;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Holds one V52_User_Port profile entry parsed from the configuration stream. The address stays -1
 * and the type stays 0 until readInstanceAttrs replaces them.
 */
public class V52UserPortRecord extends Record {
    private String igName = null;
    private int type = 0;
    private int address = -1;

    /**
     * Default constructor
     */
    public V52UserPortRecord() {
    }

    /**
     * @param reader line number reader
     */
    public V52UserPortRecord(LineNumberReader reader) {
        // The base class keeps this reader, and readInstanceAttrs pulls its lines from it.
        super(reader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#create(LineNumberReader)
     * @param reader
     */
    public Record create(LineNumberReader reader) {
        // Acts as a factory: a prototype built with the default constructor makes a new
        // reader-bound instance for each record.
        return new V52UserPortRecord(reader);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#execute(com.dorvovan.zms.css.CssAction.RecordAction)
     * @param action
     */
    public void execute(RecordAction action)
            throws CSSException {
        action.execute(this);
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#readHead()
     */
    public void readHead()
            throws SyntaxException, IOException {
        // The header holds only the action time, with no extra fields to read.
        readHeadWithActionTimeOnly();
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#readInstanceAttrs()
     */
    protected void readInstanceAttrs()
            throws SyntaxException, IOException {
        // Reads five lines in a fixed order: a label, the name, the address, the type and a
        // description. Address comes before type here, although instanceAttrsToString prints type
        // first. Reordering these reads would shift every field.
        try {
            //Read in TP_Name
            reader.readLine();

            //Read in TP_Name_String
            igName = reader.readLine().trim();

            //Read in Address
            address = Integer.parseInt(reader.readLine().trim());

            //Read in Type
            type = Integer.parseInt(reader.readLine().trim());

            //Read in Description
            reader.readLine();
        } catch (NumberFormatException exp) {
            // A non-numeric address or type becomes a SyntaxException. A missing line makes
            // readLine return null, so trim throws a NullPointerException that this catch does not
            // handle.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * Set Interworking Group name for this V52 User Port
     */
    public void setIgName(String name) {
        igName = name;
    }

    /**
     * Get Interworking Group name for this V52 User Port
     */
    public String getIgName() {
        return igName;
    }

    /**
     * Get user port type
     */
    public final int getType() {
        return type;
    }

    /**
     * Set user port address
     */
    public final void setAddress(int addr) {
        address = addr;
    }

    /**
     * Get user port address
     */
    public final int getAddress() {
        return address;
    }

    /**
     * Set user port type
     */
    public final void setType(int type) {
        this.type = type;
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getRecordName()
     */
    public String getRecordName() {
        return "V52UserPortRecord";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#getProfileName()
     */
    public String getProfileName() {
        return "V52_User_Port";
    }

    /**
     * @see com.dorvovan.zms.css.CssParser.common.Record#instanceAttrsToString()
     */
    public String instanceAttrsToString() {
        StringBuffer stBuf = new StringBuffer();

        // Prints the fields one per line for diagnostics.
        stBuf.append("igName = ").append(igName).append("\n");
        stBuf.append("type = ").append(type).append("\n");
        stBuf.append("address = ").append(address).append("\n");

        return stBuf.toString();
    }
}
