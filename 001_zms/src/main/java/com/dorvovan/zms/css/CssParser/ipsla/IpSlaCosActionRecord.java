/*
 * Parses a record of the profile returned by getProfileName, whose only attribute is an action
 * index kept as text. Unlike records that read only an action time, readHead here parses an action
 * word through parseAction and a numeric time stamp into the inherited fields. create returns a
 * new record on the given reader, execute passes this record to RecordAction, and the accessor
 * pair lets other code read or replace the index.
 */
package com.dorvovan.zms.css.CssParser.ipsla;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

/**
 * IpSlaCosActionRecord reflects the profile DorvovanIpSLACosActionEntry,
 * <code>DorvovanIpSLACosActionEntry</code> object's field.
 * 
 */
public class IpSlaCosActionRecord extends Record {

    //the object's field
    private String actionIndex;

    /**
     * Default constructor.
     */
    public IpSlaCosActionRecord() {
        super();
    }

    public IpSlaCosActionRecord(LineNumberReader reader) {
        super(reader);
    }

    public com.dorvovan.zms.css.CssParser.common.Record create(
            LineNumberReader reader) {
        return new IpSlaCosActionRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    /** 
     *  Reads a head section that carries an action (such as MODIFY,
     *  DELETE, etc.) and a time stamp.
     */
    public void readHead() throws SyntaxException, IOException {
        // Reads three lines: a skipped line, the action, and the time stamp. The time stamp line
        // is passed to Long.parseLong untrimmed, so it must hold only the number. A line like "
        // 100" fails and becomes a SyntaxException.
        try {
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    /**
     * No parsing happens, so any text is accepted as the index and no SyntaxException can arise
     * from these lines.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        reader.readLine();
        actionIndex = reader.readLine().trim();
        reader.readLine();
    }

    /**
     * @param actionIndex The actionIndex to set.
     */
    public void setActionIndex(String actionIndex) {
        this.actionIndex = actionIndex;
    }

    /**
     * @return Returns the actionIndex.
     */
    public String getActionIndex() {
        return actionIndex;
    }

    public String getRecordName() {
        return "IpSlaCosActionRecord";
    }

    public String getProfileName() {
        return "DorvovanIpSLACosActionEntry";
    }

    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("actionIndex = ").append(actionIndex);

        return buffer.toString();
    }
}
