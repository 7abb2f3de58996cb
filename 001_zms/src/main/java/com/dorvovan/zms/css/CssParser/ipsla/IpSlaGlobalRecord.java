/*
 * Parses a record of the profile returned by getProfileName, holding a single integer global
 * index. The head supplies the action and time stamp, and the instance section supplies the index;
 * both read from the inherited reader. create, execute and the two name getters connect the record
 * to the common Record and RecordAction handling.
 */
package com.dorvovan.zms.css.CssParser.ipsla;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class IpSlaGlobalRecord extends Record {

    /**
     * Package-private with no accessors, so only code in this package reads it directly.
     */
    int globalIndex;

    /**
     * Default constructor.
     */
    public IpSlaGlobalRecord() {
        super();
    }

    public IpSlaGlobalRecord(LineNumberReader reader) {
        super(reader);
    }

    public com.dorvovan.zms.css.CssParser.common.Record create(
            LineNumberReader reader) {
        return new IpSlaGlobalRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    /**
     *  Reads a head section that carries an action (such as MODIFY,
     *  DELETE, etc.) and a time stamp.
     */
    public void readHead() throws SyntaxException, IOException {
        try {
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    public String getRecordName() {
        return "IpSlaGlobalRecord";
    }

    public String getProfileName() {
        return "DorvovanIpSLAGlobal";
    }

    /**
     * The index is parsed outside any try block, so a non-numeric value like "g1" propagates as a
     * NumberFormatException rather than a SyntaxException.
     */
    protected void readInstanceAttrs() throws SyntaxException, IOException {
        reader.readLine();
        globalIndex = Integer.parseInt(reader.readLine().trim());
        reader.readLine();
    }

    /**
     * Produces a single line with no trailing newline, for example "globalIndex = 4".
     */
    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("globalIndex = ").append(globalIndex);

        return buffer.toString();
    }
}
