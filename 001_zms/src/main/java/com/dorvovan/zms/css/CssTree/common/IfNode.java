/*
 * Base for interface nodes. It holds the interface's position (shelf, slot, port, subPort) and its
 * ifIndex and lgId, and copies a fixed set of interface attributes from the string attribute table
 * into the node's interface data.
 */
package com.dorvovan.zms.css.CssTree.common;

import com.dorvovan.zms.cs.CsData.CSInterfaceData;

public abstract class IfNode extends TreeNode {
    
    public int ifIndex=0;
    public int lgId=0;
    public int shelf=0;
    public int slot=0;
    public int port=0;
    public int subPort=0;
    
    protected IfNode() {
        ifIndex=0;
    }
    
    public void setIfAttrs() {
        String attr=null;        
        // Assumes data has already been created as a CSInterfaceData; any other type throws
        // ClassCastException.
        CSInterfaceData itf = (CSInterfaceData) data;
        
        // The "dorvovanIfIndex" attribute sets the data's ifIndex, not this node's ifIndex field.
        // An absent attribute leaves the data value unchanged, and non-numeric text throws
        // NumberFormatException.
        attr = (String)attrs.get("dorvovanIfIndex");
        if (attr != null) {
            itf.setIfIndex(Integer.parseInt(attr));
        }
        attr = (String)attrs.get("ifType");
        if (attr != null) {
            itf.setIfType(Integer.parseInt(attr));
        }        
        attr = (String)attrs.get("ifAdminStatus");
        if (attr != null) {
            itf.setIfAdminStatus(Integer.parseInt(attr));
        }
        attr = (String)attrs.get("ifTypeExtension");
        if (attr != null) {
            itf.setIfTypeExtension(Integer.parseInt(attr));
        }
    }
    
    
    public String toString() {
        // Produces "[name:shelf-slot-port-subPort, ifIndex=n, lgId=n]"; shelf 1, slot 1, port 2,
        // subPort 0 prints as "1-1-2-0".
        StringBuffer buf = new StringBuffer(55);
        buf.append('[');
        buf.append(getNodeName()).append(":");
        buf.append(shelf).append('-');
        buf.append(slot).append('-');
        buf.append(port).append('-');
        buf.append(subPort);
        buf.append(", ifIndex=").append(ifIndex);
        buf.append(", lgId=").append(lgId);
        buf.append(']');
        return buf.toString();
    }


}
