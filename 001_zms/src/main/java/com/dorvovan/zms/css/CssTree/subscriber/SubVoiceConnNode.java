/*
 * Models one subscriber voice connection in the configuration tree, holding up to two endpoint
 * nodes in fixed slots and reading its settings as strings from the inherited attrs map. Execute
 * applies an action to the connection first and then to each present endpoint, so this node's
 * createData runs before the endpoints build their data from its handle. createData needs the
 * parent subscriber node's data already built, and updateAttrs needs createData done and a
 * DeviceNode as grandparent.
 */
package com.dorvovan.zms.css.CssTree.subscriber;

import com.dorvovan.zms.common.handles.SubVoiceConnHandle;
import com.dorvovan.zms.common.handles.SubscriberPortHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;

public final class SubVoiceConnNode extends TreeNode {
	
    public static final String NODE_NAME = "SubVoiceConnNode";
	
    public static final String CONN_TYPE = "subVoiceConnectionType";
	
    public static final String POINT_ONE_INDEX = "subVoiceEndPoint1AddressIndex";
	
    public static final String POINT_TWO_INDEX = "subVoiceEndPoint2AddressIndex";
	
    public static final String HUNT_GROUP = "subVoiceHuntGroup";
	
    public int subId = 0;
	
    public int lgId = 0;
	
    public int connId = 0;
	
    /**
     * Slot 0 holds endpoint 1 and slot 1 holds endpoint 2; an empty slot is null.
     */
    public SubVoiceEptNode[] endPoints = new SubVoiceEptNode[2];
	
    /**
     * Creates a new <code>SubVoiceConnNode</code> instance.
     *
     */
    protected SubVoiceConnNode() {
        // DO NOTHING
    }
	
    // endpoint numbers are 1-based
    public SubVoiceEptNode getVoiceEpt(int endPointOne) {
        return (endPoints[endPointOne - 1]);
    }
	
    /**
     * A null endpoint is ignored and leaves the slot unchanged; a second add for the same endpoint
     * number replaces the earlier endpoint.
     */
    public void addChild(int endPoint, SubVoiceEptNode ept) {
        if (ept != null) {
            ept.setParent(this);
            endPoints[endPoint - 1] = ept;
        }
    }
	
    public int getConnType () {
        // Integer.parseInt throws NumberFormatException when the attribute is absent, and the same
        // holds for the two index getters below.
        return (Integer.parseInt(
            (String)attrs.get(CONN_TYPE)));
    }
	
    public int getPointOneIndex () {
        return (Integer.parseInt((String)attrs.get(POINT_ONE_INDEX)));
    }
	
    public int getPointTwoIndex () {
        return (Integer.parseInt((String)attrs.get(POINT_TWO_INDEX)));
    }
	
    public boolean isHuntGroup () {
        String str = (String)attrs.get(HUNT_GROUP);
        // A missing attribute falls back to 2, so only the string "1" marks a hunt group; "0" or
        // an absent value both give false.
        int hg = 2;
        
        if (str != null) {
            hg = Integer.parseInt(str);
        }
        return (hg == 1 ? true : false);
    }
	
    /**
     * A hunt group needs at least one endpoint, any other connection needs both.
     *
     * @return a <code>boolean</code> value
     */
    public boolean isValid () {
        boolean val;
        
        if (isHuntGroup()) {
            val = (endPoints[0] != null || endPoints[1] != null);
        } else {
            val = (endPoints[0] != null && endPoints[1] != null);
        }
        return (val);
    }
		
    public String getNodeName() {
        return (NODE_NAME);
    }
	
    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
        for (int i = 0; i < 2; i++) {
            if (endPoints[i] != null) {
                // Setting the parent again covers endpoints placed straight into the public array,
                // whose createData reads the parent's data.
                endPoints[i].setParent(this);
                endPoints[i].execute(action);
            }
        }
    }
	
    public CSEntityData createData() {
        SubscriberPortHandle subHandle =
            ((SubscriberPortHandle)parent.data.getHandle());
        SubVoiceConnHandle handle = new SubVoiceConnHandle();
        // The connection handle takes the subscriber's group id and is linked under the subscriber
        // port handle.
        handle.setGroupId(subHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(subHandle);
        
        CSSubVoiceConnData vConn = new CSSubVoiceConnData(handle);
        vConn.createAllAttributes();
        data = vConn;
        return (data);
    }
	
    public void updateAttrs() {
        CSSubVoiceConnData vConn = ((CSSubVoiceConnData)data);
        vConn.setConnectionIndex(connId);
        vConn.setLgId(lgId);
        vConn.setId(subId);
        vConn.setEsaMode(getDeviceNode().isEsaConnection(this));
    }
	
    protected DeviceNode getDeviceNode() {
        return ((DeviceNode)parent.parent);
    }
}
