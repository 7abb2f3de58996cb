/*
 * Base of every configuration tree node. It holds the requested action, a string attribute table,
 * the node's data object and a parent link. Subclasses supply a name, a way to run a NodeAction
 * over themselves, data creation and attribute transfer. Parent links let a node find its device
 * by walking upward through each node's data handle.
 */
package com.dorvovan.zms.css.CssTree.common;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class TreeNode {
    public static final String EOL = "\n";
    
    // 90 = add, 91 = modify, 92 = delete
    public byte                action = ZMSRequestTypes.ADD;
    /**
     * Null until a caller assigns a table, so addAttr and getAttrValue need it set first.
     */
    public Hashtable           attrs  = null;
    /**
     * Set by createData in each subclass; child nodes read their parent's data to build their own
     * handles.
     */
    public CSEntityData        data   = null;
    /**
     * Assigned through setParent when a container adds the child.
     */
    public TreeNode            parent = null;
    public abstract String     getNodeName();
    public abstract void       execute(NodeAction action) throws CSSException;
    public abstract CSEntityData    createData();
    public abstract void       updateAttrs();

    protected TreeNode() {
    }

    public final void addAttr(String name, String val) {
        attrs.put(name, val);
    }

    public final String getAttrValue(String name) {
        return (String)attrs.get(name);
    }

    public void setParent(TreeNode node) {
        parent = node;
    }

    public final String dataToString() {
        StringBuffer stBuf = new StringBuffer();
        
        if (data != null) {
            // The output is the object name, then handle attributes, then data attributes, one
            // "name = value" line each; with no data it is just "NULL DATA".
            stBuf.append(data.getObjectName()).append(EOL);
            addAttrListToString(data.getHandle().makeAttrList(), stBuf);
            addAttrListToString(data.makeDataAttrList(), stBuf);
        }
        else {
            stBuf.append("NULL DATA");
        }
        
        return stBuf.toString();
    }
    
    public static final void addAttrListToString(Hashtable ht, StringBuffer stBuf) {
        String      name;
        ZSimpleType value;
        // Hashtable key order is unspecified, so line order can differ between runs. Every value
        // must be a ZSimpleType, or the cast fails.
        Enumeration keys = ht.keys();
            
        while (keys.hasMoreElements()) {
            name = (String)keys.nextElement();
            value = (ZSimpleType) ht.get(name);
            stBuf.append(name).append(" = ");
            stBuf.append(value.getCurrentValueAsString()).append(EOL);
        }
            
    }
    
    public String getActionString() {
        String retValue=null;
        
        // Any code other than the three request types gives "UNKNOWN".
        switch (action) {
            case ZMSRequestTypes.ADD:
                retValue = "ADD";
                break;
            case ZMSRequestTypes.MODIFY:
                retValue = "MODIFY";
                break;
            case ZMSRequestTypes.DELETE:    
                retValue = "DELETE";
                break;
            default:
                retValue = "UNKNOWN";
        }
        return retValue;
    }
    
    /**
     * Walks up the parent chain from the given node, not from this one. It returns the first node
     * whose handle super type is "Device", and returns null as soon as a node, its data or its
     * handle is missing.
     */
    public DeviceNode getDeviceNode(TreeNode node) {
        if (node == null) {
            return null;
        }
        if (node.data == null) {
            return null;
        }
        
        BaseHandle handle = node.data.getHandle();
        if (handle == null) {
            return null;
        }
        
        if (handle.getSuperType().equals("Device")) {
            return (DeviceNode) node;
        }
        
        return getDeviceNode(node.parent);
    }
}
