/*
 * Models one GPON ONU in the configuration tree: it builds its data from the parent OLT's handle
 * and passes actions on to its GPON port children and to five keyed groups of dynamic OMCI CPE
 * children. Children join through the add methods, which make this node their parent and file them
 * by sub-port or by hash key. A later child with the same key replaces the earlier one. execute
 * calls the superclass's execute first, then each child group in a fixed order: ports, Ethernet,
 * IP, PWE, RF, VoIP.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeEthSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeIpNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpePweSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeRfSubscriberNode;
import com.dorvovan.zms.css.CssTree.dynOmci.DynOmciCpeVoipSubscriberNode;

import java.util.HashMap;
import java.util.Map;

public class GponOnuNode extends NonAtmPhyNode {

	public GponOnuNode() {
		super("GponOnu_Physical");
	}

	/**
	 * The parent's data must already exist with a GponOltPhysicalHandle, or the cast fails. The
	 * new handle takes this node's sub-port as its id and the OLT's current group id, so ONUs
	 * under one OLT share its group.
	 */
	public final CSEntityData createData() {
		GponOltPhysicalHandle oltHandle = (GponOltPhysicalHandle)parent.data.getHandle();
		GponOnuPhysicalHandle handle = new GponOnuPhysicalHandle();
		handle.setHandleId(subPort);
		handle.setGroupId(oltHandle.getGroupId().getCurrentValue());
		handle.setParentHandle(oltHandle);
		data = new CSGponOnuPhysicalData(handle);
		data.createAllAttributes();
		return data;
	}
	
	/**
	 * Runs the inherited update first, then has the ONU data work out its MAC address; the cast
	 * assumes data was built by createData.
	 */
	public void updateAttrs() {
		super.updateAttrs();
		CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)data;
		onu.calculateAndSetOntMacAddress();
	}
	
	public void execute(NodeAction action) throws CSSException {
		super.execute(action);
		
		// The order of these calls sets the order in which child groups receive the action.
		if (gponPortMap != null)	action.execute(gponPortMap.values());
		if (dynOmciCpeEthSub != null ) action.execute(dynOmciCpeEthSub.values());
		if (dynOmciCpeIp != null)	action.execute(dynOmciCpeIp.values());
		if (dynOmciCpePweSub != null ) action.execute(dynOmciCpePweSub.values());
		if (dynOmciCpeRfSub != null ) action.execute(dynOmciCpeRfSub.values());
		if (dynOmciCpeVoipSub != null ) action.execute(dynOmciCpeVoipSub.values());
	}

	protected void executeAction(NodeAction action) throws CSSException {
		action.execute(this);
	}

	public void addGponPortNode(GponPortNode gport) {
		gport.setParent(this);
		// Keyed by sub-port, so a second port with the same sub-port replaces the first in the
		// map.
		gponPortMap.put(new Integer(gport.subPort), gport);
	}

	public void addDynOmciCpeEthSubNode(DynOmciCpeEthSubscriberNode subNode) {
		subNode.setParent(this);
		// The key is a fresh copy of the child's hash key, and an equal key replaces the earlier
		// child; the other add methods below follow the same rule.
		dynOmciCpeEthSub.put(new String(subNode.getHashKey()), subNode);
	}
	
	public void addDynOmciCpeIpNode(DynOmciCpeIpNode ipNode){
		ipNode.setParent(this);
		dynOmciCpeIp.put(new String(ipNode.getHashKey()), ipNode);
	}
	
	public void addDynOmciCpePweSubNode(DynOmciCpePweSubscriberNode subNode) {
		subNode.setParent(this);
		dynOmciCpePweSub.put(new String(subNode.getHashKey()), subNode);
	}

	public void addDynOmciCpeRfSubNode(DynOmciCpeRfSubscriberNode subNode) {
		subNode.setParent(this);
		dynOmciCpeRfSub.put(new String(subNode.getHashKey()), subNode);
	}

	public void addDynOmciCpeVoipSubNode(DynOmciCpeVoipSubscriberNode subNode) {
		subNode.setParent(this);
		dynOmciCpeVoipSub.put(new String(subNode.getHashKey()), subNode);
	}

	/**
	 * Returns null when no port with that sub-port was added.
	 */
	public GponPortNode getGponPortNode(int subPortId) {
		return (GponPortNode)gponPortMap.get(new Integer(subPortId));
	}

	/**
	 * The array follows HashMap iteration order, not sub-port order.
	 */
	public GponPortNode[] getGponPorts() {
		return (GponPortNode[])gponPortMap.values().toArray(new GponPortNode[gponPortMap.size()]);
	}
	
	private Map gponPortMap = new HashMap(5);
	private Map dynOmciCpeEthSub = new HashMap(5);
	private Map dynOmciCpePweSub = new HashMap(5);
	private Map dynOmciCpeRfSub = new HashMap(5);
	private Map dynOmciCpeVoipSub = new HashMap(5);
	private Map dynOmciCpeIp = new HashMap(5);
}
