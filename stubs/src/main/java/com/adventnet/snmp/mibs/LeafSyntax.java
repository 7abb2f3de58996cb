/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.mibs.LeafSyntax: the SYNTAX of a MIB object
 * (its SNMP type, as the SnmpAPI type constants, and its enumerated labels).
 */
package com.adventnet.snmp.mibs;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class LeafSyntax implements Serializable {

    private final String name;
    private final byte type;
    final Map<Integer, String> labels = new LinkedHashMap<Integer, String>();
    boolean fixedLength;

    LeafSyntax(String name, byte type) {
        this.name = name;
        this.type = type;
    }

    LeafSyntax copy(String newName) {
        LeafSyntax s = new LeafSyntax(newName, type);
        s.labels.putAll(labels);
        s.fixedLength = fixedLength;
        return s;
    }

    public byte getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /** the enumerated label of the value, or null */
    public String getLabel(int value) {
        return labels.get(value);
    }

    /**
     * Splits an instance suffix (e.g. ".3.4.97.98.99.100") into the values of the given index
     * nodes: one sub-identifier for numbers, four for IpAddress, a length and that many for
     * strings and OIDs (the last index takes the rest when the length does not fit).
     */
    public Vector decodeInstanceString(String instance, Vector indexNodes) {
        Vector<SnmpVar> values = new Vector<SnmpVar>();
        Vector<Long> subs = new Vector<Long>();
        StringTokenizer st = new StringTokenizer(instance, ".");
        while (st.hasMoreTokens()) {
            subs.add(Long.valueOf(st.nextToken().trim()));
        }
        int pos = 0;
        for (int n = 0; n < indexNodes.size() && pos < subs.size(); n++) {
            MibNode node = (MibNode) indexNodes.get(n);
            LeafSyntax s = node.getSyntax();
            byte t = s == null ? SnmpAPI.INTEGER : s.getType();
            boolean last = n == indexNodes.size() - 1;
            if (t == SnmpAPI.STRING || t == SnmpAPI.OBJID || t == SnmpAPI.BITSTRING) {
                int len = subs.get(pos).intValue();
                int from = pos + 1;
                if (from + len > subs.size() || (last && from + len != subs.size())) {
                    len = subs.size() - pos;
                    from = pos;
                }
                if (t == SnmpAPI.OBJID) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = from; i < from + len; i++) sb.append('.').append(subs.get(i));
                    values.add(new SnmpOID(sb.length() == 0 ? ".0" : sb.toString()));
                } else {
                    byte[] b = new byte[len];
                    for (int i = 0; i < len; i++) b[i] = (byte) subs.get(from + i).longValue();
                    values.add(new SnmpString(b));
                }
                pos = from + len;
            } else if (t == SnmpAPI.IPADDRESS && pos + 4 <= subs.size()) {
                values.add(new SnmpString(subs.get(pos) + "." + subs.get(pos + 1) + "." + subs.get(pos + 2) + "." + subs.get(pos + 3)));
                pos += 4;
            } else {
                values.add(new SnmpInt(subs.get(pos).intValue()));
                pos++;
            }
        }
        return values;
    }

    public String toString() {
        return name;
    }
}
