/*
 * Parses a Static_Route record into an index, destination, mask, next hop, interface number and
 * route type. The head goes through readHeadWithActionTimeOnly. The instance section has a
 * variable length because the route type line may be missing, in which case the section ends one
 * line earlier. create, execute and the name getters wire the record into the shared Record and
 * RecordAction flow, and instanceAttrsToString prints all six values on one line.
 */
package com.dorvovan.zms.css.CssParser.ip;

import com.dorvovan.zms.css.CssAction.RecordAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssParser.common.Record;

import java.io.IOException;
import java.io.LineNumberReader;

public final class IpStaticRouteRecord extends Record {

    public int rdIndex;

    public String dest;

    public String netMask;

    public String nextHop;

    public int ifNumber;

    /**
     * Holds 1 until readInstanceAttrs runs; both branches there then set it explicitly.
     */
    public int routeType = 1;

    /**
     * Default constructor.
     */
    public IpStaticRouteRecord() {
        super();
    }

    public IpStaticRouteRecord(LineNumberReader reader) {
        super(reader);
    }

    public Record create(LineNumberReader reader) {
        return new IpStaticRouteRecord(reader);
    }

    public void execute(RecordAction recordAction) throws CSSException {
        recordAction.execute(this);
    }

    public String getRecordName() {
        return "IpStaticRouteRecord";
    }

    public String getProfileName() {
        return "Static_Route";
    }

    public void readHead() throws SyntaxException, IOException {
        // readHead with actionTime only
        readHeadWithActionTimeOnly();
    }

    protected void readInstanceAttrs() throws SyntaxException, IOException {
        try {
            reader.readLine();
            rdIndex = Integer.parseInt(reader.readLine().trim());

            // IP addresses are kept as strings
            dest = reader.readLine().trim();
            netMask = reader.readLine().trim();
            nextHop = reader.readLine().trim();
            ifNumber = Integer.parseInt(reader.readLine().trim());

            // Test if the routeType exists. 
            // If routeType doesn't exist, set the routeType default value
            String line = reader.readLine();
            // Any line without "EndInstance" is taken as the route type, stored one lower than
            // written, so "3" gives 2. Only in that case is the closing line still unread, so it
            // is consumed here. Otherwise the line just read was the closing one. A null line at
            // end of stream throws a NullPointerException at indexOf.
            if (line.indexOf("EndInstance") < 0) {
                routeType = Integer.parseInt(line.trim()) - 1;
                reader.readLine(); // "EndInstance"
            } else {
                routeType = 1; // default value
            }
        } catch (NumberFormatException exp) {
            throw createSyntaxException(getProfileName()
                    + "Instance Attributes");
        }
    }

    public String instanceAttrsToString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("rdIndex=").append(rdIndex);
        buffer.append(", dest=").append(dest);
        buffer.append(", netMask=").append(netMask);
        buffer.append(", nextHop=").append(nextHop);
        buffer.append(", ifNumber=").append(ifNumber);
        buffer.append(", routeType=").append(routeType);
        return buffer.toString();
    }
}
