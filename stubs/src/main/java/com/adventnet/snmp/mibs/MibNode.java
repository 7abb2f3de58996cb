/*
 * Stands in for AdventNet SNMP API com.adventnet.snmp.mibs.MibNode: one named node of a loaded MIB.
 */
package com.adventnet.snmp.mibs;

import java.io.Serializable;
import java.util.Vector;

public class MibNode implements Serializable {

    private final String label;
    final int[] oid;
    MibNode parent;
    LeafSyntax syntax;
    String access;
    String macro;
    Vector<String> indexNames;
    String augments;
    final Vector<String> objects = new Vector<String>();

    MibNode(String label, int[] oid) {
        this.label = label;
        this.oid = oid;
    }

    public String getLabel() {
        return label;
    }

    /** the numbered OID with a leading dot, e.g. ".1.3.6.1.2.1.1.3" */
    public String getNumberedOIDString() {
        StringBuilder sb = new StringBuilder();
        for (int i : oid) sb.append('.').append(i);
        return sb.toString();
    }

    /** the OID by labels, e.g. ".iso.org.dod.internet.mgmt.mib-2.system.sysUpTime" */
    public String getOIDString() {
        return (parent == null ? "" : parent.getOIDString()) + "." + label;
    }

    public int[] getOID() {
        return oid.clone();
    }

    public MibNode getParent() {
        return parent;
    }

    public LeafSyntax getSyntax() {
        return syntax;
    }

    public String getAccess() {
        return access;
    }

    /** the index nodes of this table entry, or of the entry this column belongs to; null for others */
    public Vector getIndexes(MibOperations mibOps) {
        MibNode entry = this;
        if (entry.indexNames == null && entry.augments == null && parent != null) entry = parent;
        if (entry.augments != null) {
            MibNode augmented = mibOps.getMibNode(entry.augments);
            if (augmented != null) entry = augmented;
        }
        if (entry.indexNames == null) return null;
        Vector<MibNode> nodes = new Vector<MibNode>();
        for (String n : entry.indexNames) {
            MibNode node = mibOps.getMibNode(n);
            if (node != null) nodes.add(node);
        }
        return nodes;
    }

    public String toString() {
        return label;
    }
}
