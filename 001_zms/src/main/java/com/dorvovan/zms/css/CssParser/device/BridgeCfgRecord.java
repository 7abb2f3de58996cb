package com.dorvovan.zms.css.CssParser.device;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * Class for BridgeCfgRecord in a configuration file.
 * It supports dynamic binding of a record data structure to its behavior.
 */
public class BridgeCfgRecord extends Record {
    /**
     * The group and member indexes together identify one bridge configuration entry and are read
     * in that order from the instance section.
     */
    protected int groupIndex;
    protected int memberIndex;

    /**
     * Default constructor.
     */
    public BridgeCfgRecord() {
    }
    /**
     * Parameterized constructor.
     *
     * @param reader is the input source.
     */
    public BridgeCfgRecord(LineNumberReader reader) {
        super(reader);
    }

    /**
     * Creates a new object of BridgeCfgRecord.
     *
     * @param reader is the input source.
     * @return BridgeCfgRecord object.
     */
    public Record create(LineNumberReader reader) {
        return new BridgeCfgRecord(reader);
    }

    /**
     * Dynamically binds the object of this record to its type as BridgeCfgRecord.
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
            // The action line is trimmed before parsing, so surrounding spaces do not affect which
            // action is chosen.
            action = parseAction(reader.readLine().trim());
            // The timestamp line is trimmed before parsing; a non-numeric value becomes a syntax
            // error that names this profile's head section.
            timeStamp = Long.parseLong(reader.readLine().trim());
        } catch (NumberFormatException exp) {
            // The syntax error message joins the profile name and the section name directly, with
            // no separator between them.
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
        // The instance section is four lines: a start marker, the group index, the member index
        // and an end marker.
        try {
            @SuppressWarnings("unused")
            String line = reader.readLine();//skips the instance identifier start line
            // The group index must come before the member index; swapping the lines in the file
            // swaps the two values.
            groupIndex = Integer.parseInt(reader.readLine().trim());
            memberIndex = Integer.parseInt(reader.readLine().trim());
            line = reader.readLine();//skips the instance identifier end line
        } catch (NumberFormatException exp) {
            // A non-numeric index is reported as a syntax error in this profile's instance
            // attributes rather than as a NumberFormatException.
            throw createSyntaxException(getProfileName() + "Instance Attributes");
        }
    }

    /**
     * Return the groupIndex attribute of profile BridgeCfgRecord.
     *
     * @return the groupIndex attribute value.
     */
    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * Return the memberIndex attribute of profile BridgeCfgRecord.
     *
     * @return the memberIndex attribute value.
     */
    public int getMemberIndex() {
        return memberIndex;
    }

    /**
     * Sets the group index for bridge configuration.
     *
     * @param grpIndex is the bridge configuration group index.
     */
    public void setGroupIndex(int grpIndex) {
        groupIndex = grpIndex;
    }

    /**
     * Sets the member index for bridge configuration group.
     *
     * @param mIndex is the member index
     */
    public void setMemberIndex(int mIndex) {
        memberIndex = mIndex;
    }

    /**
     * Gets the name of the record.
     *
     * @return name of the record.
     */
    public String getRecordName() {
        return "BridgeCfgRecord";
    }

    /**
     * Return the profile name.
     *
     * @return the profile name.
     */
    public String getProfileName() {
        return "Bridge_Config_Entry";
    }


    /**
     * Returns the profile's instance.
     *
     * @return the instance.
     */
    public String instanceAttrsToString() {
        // The result looks like "groupIndex=3 memberIndex=7", with no spaces around the equals
        // signs.
        StringBuffer stBuf = new StringBuffer(200);
        stBuf.append("groupIndex=").append(groupIndex);
        stBuf.append(" memberIndex=").append(memberIndex);
        return stBuf.toString();
    }
}
