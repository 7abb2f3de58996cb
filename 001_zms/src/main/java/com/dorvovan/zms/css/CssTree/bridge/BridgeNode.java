/*
 * Models a bridge as a logical tree node that owns three Hashtables of children: bridge paths, STP
 * bind configs and dynamic OMCI CPE connections, each filed under the child's own hash key.
 * addChild links a child here and stores it, and the get methods rebuild the same key from its
 * parts to find it again. execute hands an action this node and then each child table. createData
 * must run before updateAttrs, which fills the CSBridgeLogicalData built there and creates path
 * data on demand for paths that lack it.
 */
package com.dorvovan.zms.css.CssTree.bridge;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.SyntaxException;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeConnectionNode;
import com.dorvovan.zms.css.CssTree.logical.LgNode;
import com.dorvovan.zms.css.CssTree.logical.LogicalNode;

import java.util.Hashtable;

public final class BridgeNode extends LogicalNode
{
	public static final String NODE_NAME       = "BridgeNode";
	/**
	 * Copied into the data as the lower ifIndex and used for the SSP string; stays 0 unless set.
	 */
	public int lowIfIndex = 0;
	/**
	 * Keyed by BridgePathNode.getHashKey, so a path with an equal key replaces the earlier one.
	 */
	private Hashtable paths = new Hashtable();
	private Hashtable stpBindConfigs = new Hashtable();
	private Hashtable cpeConnections = new Hashtable();
	public static final String VPI      = "bridgeIfVpi";
	public static final String VCI      = "bridgeIfVci";
	public BridgeNode()
	{
		super();
	}
	
	/**
	 * A missing bridgeIfVpi attribute gives 0, while a value that does not parse, such as "abc",
	 * raises SyntaxException naming the bridge's shelf/slot/port/subport/lgId/ifIndex and the bad
	 * text.
	 */
	public int getBridgeIfVpi() throws SyntaxException{
		int retValue = 0;
    	String zVpi = (String)attrs.get(VPI);
    	try {
    		if(zVpi!=null){
    			retValue = Integer.parseInt(zVpi);
    		}
    		return (retValue);
    	} catch (NumberFormatException exp) {
    		StringBuffer stBuf = new StringBuffer();
    		stBuf.append("Bridge : shelf/slot/port/subport/lgId/ifIndex=" );
    		stBuf.append(shelf).append("/");
    		stBuf.append(slot).append("/");
    		stBuf.append(port).append("/");
    		stBuf.append(subPort).append("/");
    		stBuf.append(lgId).append("/");
    		stBuf.append(ifIndex).append("\n");    			
    		stBuf.append(VPI).append("=").append(zVpi);
    		throw new SyntaxException(stBuf.toString());
    	}
    }
    
    /**
     * Same rules as getBridgeIfVpi, applied to bridgeIfVci.
     */
    public int getBridgeIfVci() throws SyntaxException{
    	int retValue = 0;
    	String zVci = (String)attrs.get(VCI);
    	try {
    		if(zVci!=null){
    			retValue = Integer.parseInt(zVci);
    		}
    		return (retValue);
    	} catch (NumberFormatException exp) {
    		StringBuffer stBuf = new StringBuffer();
    		stBuf.append("Bridge : shelf/slot/port/subport/lgId/ifIndex=" );
    		stBuf.append(shelf).append("/");
    		stBuf.append(slot).append("/");
    		stBuf.append(port).append("/");
    		stBuf.append(subPort).append("/");
    		stBuf.append(lgId).append("/");
    		stBuf.append(ifIndex).append("\n");    			
    		stBuf.append(VCI).append("=").append(zVci);
    		throw new SyntaxException(stBuf.toString());
    	}
    }

    public String getNodeName()
	{
		return (NODE_NAME);
	}
	/**
	 * The bridge itself reaches the action before any of its child tables.
	 */
	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
		action.execute(paths);
		action.execute(stpBindConfigs);
		action.execute(cpeConnections);
	}

	public final CSEntityData createData()
	{
		// The parent node's data must already exist, because its handle supplies the group id and
		// the device link.
		EntityHandle parentHandle = parent.data.getEntityHandle();
		BridgeLogicalHandle handle = new BridgeLogicalHandle();
		handle.setGroupId(parentHandle.getGroupId().getCurrentValue());
		String parentName = parentHandle.getObjectName();
		// If "Device" appears in the parent's object name after its first character, the parent
		// handle is taken as the device; otherwise it is asked for its "Device" handle.
		if(parentName.indexOf("Device")>0){
			handle.setParentHandle(parentHandle);
		}else{
			EntityHandle devHandle = parentHandle.getHandle("Device");
			handle.setParentHandle(devHandle);
		}
		data = new CSBridgeLogicalData(handle);
		data.createAllAttributes();
		return (data);
	}
	
	/**
	 * Each flood flag and the bridge type are set in separate try blocks, so a missing or
	 * non-numeric value is traced and skipped without blocking the remaining fields.
	 */
	public void updateAttrs(){
		super.updateAttrs();
		CSBridgeLogicalData bridge = (CSBridgeLogicalData)data;
		bridge.setLowerIfIndex(lowIfIndex);
		DeviceNode dev = this.getDeviceNode(this);
		if(dev!=null){
			// The line group key is set only when the device exists and has a line group with data
			// for this lgId.
			LgNode lgNode = dev.getLgNode(this.lgId);
	        if((lgNode != null) && (lgNode.data != null)){
	        	CSLineGroupData lg = (CSLineGroupData)lgNode.data;
	        	bridge.setLineGroupKey(lg.getInstanceKey().getCurrentValue());
	        }
		}
		bridge.setSSP(getSSPString(lowIfIndex));
		
		try{
			int floodUnknown = Integer.parseInt(getAttrValue("floodUnknown").trim());
			bridge.setFloodUnknown(floodUnknown);
		}
		catch(Exception e){
			Debug.trace("ConfigSyncService", 1, e + " occurred while retrieving the floodUnknown value for " + data);
		}
		try{
			int floodMulticast = Integer.parseInt(getAttrValue("floodMulticast").trim());
			bridge.setFloodMulticast(floodMulticast);
		}
		catch(Exception e){
			Debug.trace("ConfigSyncService", 1, e + " occurred while retrieving the floodUnknown value for " + data);
		}
		try{
			// Bridge type comes from this bridge plus all its path data, which may create data for
			// paths here.
			bridge.setBridgeType(CSBridgeLogicalData.getBridgeType(bridge, getAllBridgePathData()));
		}
		catch(Exception e){
			Debug.trace("ConfigSyncService", 1, e + " occurred while retrieving the floodUnknown value for " + data);
		}
		
	}

	/**
	 * Setting the parent first lets the path's createData reach the device through this node.
	 */
	public void addChild(BridgePathNode node)
	{
		node.setParent(this);
		paths.put(node.getHashKey(), node);
	}
	
	public void addChild(StpBindConfigNode node)
	{
		node.setParent(this);
		stpBindConfigs.put(node.getHashKey(), node);
	}
	
	public void addChild(DynOmciCpeConnectionNode node)
	{
		node.setParent(this);
		cpeConnections.put(node.getHashKey(), node);
	}
	
	public DynOmciCpeConnectionNode getDynOmciCpeConnection(int gemPortIfIndex, int tpType, int tpIndex, int vlanId, int slanId){
	String key = DynOmciCpeConnectionNode.getHashKey(
			gemPortIfIndex, 
			tpType, 
			tpIndex, 
			vlanId, 
			slanId);
	return (DynOmciCpeConnectionNode)cpeConnections.get(key);
	}

	public BridgePathNode getBridgePath(int ifIndex, int type, int vId, String addr, int sId)
	{
		String key = BridgePathNode.getHashKey(ifIndex, type, vId, addr, sId);
		return (BridgePathNode)paths.get(key);
	}
	
	public StpBindConfigNode getStpBindConfig(int lineGroupId, int instanceId)
	{
		String key = StpBindConfigNode.getHashKey(lineGroupId, instanceId);
		return (StpBindConfigNode)stpBindConfigs.get(key);
	}
	
	/**
	 * Returns null, not an empty array, when no paths exist; getAllBridgePathData maps that to an
	 * empty array.
	 */
	public BridgePathNode[] getAllBridgePath()
	{
		BridgePathNode[] nodes = null;
		if(paths.size()>0){
			nodes = (BridgePathNode[])paths.values().toArray(new BridgePathNode[paths.size()]);
		}
		return nodes;
	}
	
	public CSBridgePathData[] getAllBridgePathData()
	{
		BridgePathNode[] nodes = getAllBridgePath();
		if(nodes==null){
			return new CSBridgePathData[0];
		}
		
		CSBridgePathData[] bridgePaths = new CSBridgePathData[nodes.length];
		for(int i=0; i<nodes.length; i++){
			// updateAttrs must follow createData, since it casts the data field that createData
			// sets.
			if(nodes[i].data==null){
				bridgePaths[i] = (CSBridgePathData)nodes[i].createData();
				nodes[i].updateAttrs();
			}
			else{
				bridgePaths[i] = (CSBridgePathData)nodes[i].data;
			}
		}
		
		return bridgePaths;
	}
	
	/**
	 * True when either value is non-zero; for example VPI 0 and VCI 35 gives true, and both
	 * attributes absent gives false.
	 */
	public boolean isOnVcl() throws SyntaxException{
		return ((getBridgeIfVpi()!=0)||(getBridgeIfVci()!=0));
	}
}
