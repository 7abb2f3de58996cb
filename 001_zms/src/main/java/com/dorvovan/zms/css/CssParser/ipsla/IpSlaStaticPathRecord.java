/*
 * Parses a record of the profile returned by getProfileName into an rdIndex and a target address,
 * both kept as strings. readHead fills the inherited action and time stamp. readInstanceAttrs
 * reads a fixed seven-line section and joins four separate octet lines into dotted form. create
 * wraps a reader in a new instance, execute passes this record to RecordAction, and getters and
 * setters expose both values.
 */
package com.dorvovan.zms.css.CssParser.ipsla;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public class IpSlaStaticPathRecord extends Record {

    private String targetIP;
    private String rdIndex;

    /**
     * Default constructor.
      */
    public IpSlaStaticPathRecord() {
        super();
    }

    public IpSlaStaticPathRecord(LineNumberReader reader) {
        super(reader);
    }

    public com.dorvovan.zms.css.CssParser.common.Record create(
            LineNumberReader reader) {
        return new IpSlaStaticPathRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    /** 
       * Reads a head section that carries an action (such as MODIFY,
       * DELETE, etc.) and a time stamp.
       */
    public void readHead() throws SyntaxException, IOException {
        // Uses the same three-line head layout as the other records in this package, and a
        // non-numeric time stamp becomes a SyntaxException.
        try {
            reader.readLine();
            action = parseAction(reader.readLine().trim());
            timeStamp = Long.parseLong(reader.readLine());
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName() + "Head Section");
        }
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException {
        reader.readLine();
        rdIndex = reader.readLine().trim();
        // the target IP comes as four octets, one per line
        targetIP = reader.readLine().trim() + ".";
        targetIP += reader.readLine().trim() + ".";
        targetIP += reader.readLine().trim() + ".";
        targetIP += reader.readLine().trim();
        reader.readLine();
    }

    /**
       * @param targetIP The targetIP to set.
       */
    public void setTargetIP(String targetIP) {
        this.targetIP = targetIP;
    }

    /**
       * @return Returns the targetIP.
       */
    public String getTargetIP() {
        return targetIP;
    }

    /**
      * @param rdIndex The rdIndex to set.
      */
    public void setRdIndex(String rdIndex) {
        this.rdIndex = rdIndex;
    }

    /**
      * @return Returns the rdIndex.
      */
    public String getRdIndex() {
        return rdIndex;
    }

    public String getRecordName() {
        return "IpSlaStaticPathRecord";
    }

    public String getProfileName() {
        return "DorvovanIpSLAStaticPathEntry";
    }

    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ipAddr = ").append(targetIP);

        return buffer.toString();
    }
}
