/*
 * Represents a subscriber port in the configuration tree, keeping its data and voice connections
 * in two maps keyed by interface index and connection id. Execute applies an action to the
 * subscriber before its connection maps, so the port data exists when connection nodes build
 * handles under it. createData needs the parent device node's data, and updateAttrs writes the ids
 * and a device role chosen from the device type.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

import java.util.Hashtable;

public final class SubscriberNode extends TreeNode {
	
    public static final String NODE_NAME = "SubscriberNode";
	
    public int subId = 0;
	
    public int lgId = 0;
	
    public Hashtable dataConns = new Hashtable();
	
    public Hashtable voiceConns = new Hashtable();
	
	
    /**
     * Creates a new <code>SubscriberNode</code> instance.
     *
     */
    protected SubscriberNode() {
        //DO NOTHING
    }
	
    public void addChild(SubVoiceConnNode conn) {
        conn.setParent(this);
        // The key is read at insertion, so connId must be set before adding; a later change leaves
        // the old key, and an equal id replaces the previous connection.
        voiceConns.put(new Integer(conn.connId), conn);
    }
	
    public void addChild(SubDataConnNode conn) {
        conn.setParent(this);
        dataConns.put(new Integer(conn.ifIndex), conn);
    }
	
    public SubVoiceConnNode getVoiceConn(int connId) {
        // Returns null when no connection was added under that id.
        return ((SubVoiceConnNode)voiceConns.get(new Integer(connId)));
    }
	
    public SubDataConnNode getDataConn(int ifIndex) {
        return ((SubDataConnNode)dataConns.get(new Integer(ifIndex)));
    }
	
    public static String getHashKey(int subId, int lgId) {
        // For example subId 5 and lgId 2 give "5-2".
        return (new StringBuffer().append(subId).append("-").
                append(lgId).toString());
    }
	
    public String getNodeName() {
        return (NODE_NAME);
    }
	
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
        // The maps are passed whole, data connections before voice connections.
        action.execute(dataConns);
        action.execute(voiceConns);
    }
    
    public CSEntityData createData() {
        DeviceHandle devHandle = (DeviceHandle)parent.data.getHandle();
        SubscriberPortHandle handle = new SubscriberPortHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        
        CSSubscriberPortData sub = new CSSubscriberPortData(handle);
        sub.createAllAttributes();
        data = sub;
        return (data);
    }
    
    public void updateAttrs() {
        CSSubscriberPortData sub = (CSSubscriberPortData)data;
        sub.setLgId(lgId);
        sub.setId(subId);
        
        // device role code depends on the kind of device the port belongs to
        int devRole = 0;
        DeviceHandle devHandle = 
            (DeviceHandle)sub.getEntityHandle().getParentHandle();
        // The first matching type check wins, and a device matching none keeps role 0.
        if (TypeUtils.isBAN(devHandle)) {
            devRole = 12;
        } else if (TypeUtils.isSechtor(devHandle)) {
            devRole = 8;
        } else if (TypeUtils.isMALC(devHandle)) {
            devRole = 1;
        } else if (TypeUtils.isZEdge(devHandle)) {
            devRole = 1;
        } else if (TypeUtils.isZRG(devHandle)) {
            devRole = 1;
        }
        sub.setDeviceRole(devRole);
    }
}
