/*
 * Models a DSL physical port whose kind is set by an object-type string, which serves both as its
 * node name and as the selector for the data record createData builds. It owns profile,
 * alarm-config, fast and interleaved children plus one ATM node, and execute walks them with the
 * ATM subtree last. updateAttrs zeroes the bond-group fields and marks the port reserved when the
 * ATM node holds any PVCs, while IP and bridge calls are forwarded to the ATM node.
 */
package com.dorvovan.zms.css.CssTree.physical;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.AdslPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.GBondPhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.bridge.BridgeNode;
import com.dorvovan.zms.css.CssTree.device.DeviceNode;
import com.dorvovan.zms.css.CssTree.logical.AtmNode;
import com.dorvovan.zms.css.CssTree.logical.IpNode;
import com.dorvovan.zms.css.CssTree.profile.AdslProfileNode;
import com.dorvovan.zms.css.CssTree.profile.BondGroupAlarmConfigNode;
import com.dorvovan.zms.css.CssTree.profile.DSLAlarmProfileNode;

public class AtmPhyNode extends PhyNode implements AtmPhy
{

	/**
	 * Returned as the node name and matched in createData; only "Adsl_Physical" and
	 * "GBond_Physical" produce a data record.
	 */
	protected String objType = "Unknown";

	protected DSLAlarmProfileNode alarmProfile;

	protected AdslProfileNode configProfile;

	protected AdslFastPhyNode fastNode;

	protected AdslInterleavedPhyNode interleavedNode;

	protected BondGroupAlarmConfigNode bgAlarmConfig;


	/**
	 * Public constructor.
	 * 
	 * @param objectType
	 */
	public AtmPhyNode(String objectType)
	{
		super();
		objType = objectType;
	}

	
	
	/**
	 * Pre-order walk: this node through the executeAction hook, then the profiles, bond-group
	 * alarm config, fast and interleaved nodes. The ATM node comes last and recurses into its own
	 * children rather than being visited only once.
	 */
	public void execute(NodeAction action) throws CSSException
	{
		// Execute the current action
		executeAction(action);

		// Execute the action for children of this node.
		if (alarmProfile != null)
			action.execute(alarmProfile);
		if (configProfile != null)
			action.execute(configProfile);
		if (alarmProfile != null)
			action.execute(alarmProfile);

		if (bgAlarmConfig != null)
			action.execute(bgAlarmConfig);

		if (fastNode != null)
			action.execute(fastNode);
		if (interleavedNode != null)
			action.execute(interleavedNode);

		// atm is under adsl
		if (atmNode != null)
			atmNode.execute(action);
	}

	/**
	 * Hook for subclasses to change how this node itself is visited without changing the child
	 * order.
	 */
	protected void executeAction(NodeAction action) throws CSSException
	{
		action.execute(this);
	}

	public String getNodeName()
	{
		return objType;
	}

	/**
	 * Add a child node to this node.
	 * 
	 * @param node
	 *            the updating node.
	 */
	public void addProfile(DSLAlarmProfileNode node)
	{
		// Each addProfile or addChild replaces the previous child of that kind, so only one of
		// each is kept.
		node.setParent(this);
		alarmProfile = node;
	}

	public void addProfile(AdslProfileNode node)
	{
		node.setParent(this);
		configProfile = node;
	}


	public void addChild(AdslFastPhyNode node)
	{
		node.setParent(this);
		fastNode = node;
	}

	public void addChild(AdslInterleavedPhyNode node)
	{
		node.setParent(this);
		interleavedNode = node;
	}

	public AtmNode getAtmNode()
	{
		return atmNode;
	}


	/****************************************/
	/* functions below will delegate to atm */
	/****************************************/

	public void addAtmNode(AtmNode atm)
	{
		atm.setParent(this);
		atmNode = atm;
	}


	public void addIpNode(IpNode ip) throws CSSException
	{
		atmNode.addIpNode(ip);
	}


	public void addBridgeNode(BridgeNode bridge) throws CSSException
	{
		atmNode.addBridgeNode(bridge);
	}


	public IpNode getIpNode(int vpi, int vci)
	{
		// Returns null when no ATM node is set, unlike addIpNode and addBridgeNode, which need
		// one.
		if (atmNode != null)
			return atmNode.getIpNode(vpi, vci);
		else
			return null;
	}

	public BridgeNode getBridgeNode(int vpi, int vci)
	{
		if (atmNode != null)
			return atmNode.getBridgeNode(vpi, vci);
		else
			return null;
	}

	public CSEntityData createData()
	{
		CardHandle cardHandle = (CardHandle) parent.data.getHandle();

		// The object type picks the handle and data classes; both take their group id and parent
		// from the card's data, which must already exist.
		if (this.objType.equals("Adsl_Physical"))
		{
			AdslPhysicalHandle handle = new AdslPhysicalHandle();
			handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
			handle.setParentHandle(cardHandle);
			data = new CSAdslPhysicalData(handle);
		}
		else if (objType.equals("GBond_Physical"))
		{
			GBondPhysicalHandle handle = new GBondPhysicalHandle();
			handle.setGroupId(cardHandle.getGroupId().getCurrentValue());
			handle.setParentHandle(cardHandle);
			data = new CSGBondPhysicalData(handle);
		}
		else
		{
			// Unsupported types only trace; data is left as it was and returned unchanged.
			Debug.trace("ConfigSyncService", 1, "object type " + objType + " is not supported in AtmPhyNode class.  card = " + cardHandle);
		}
		
		if (data != null)
		    data.createAllAttributes();

		return data;
	}


	// /////////////////////////////////////////////////////////////
	// methods used in subclass to access nodes in the same level
	protected DeviceNode getDeviceNode()
	{
		// Assumes the port sits under a card that sits directly under the device.
		return (DeviceNode) parent.parent;
	}


	public DSLAlarmProfileNode getAlarmProfile()
	{
		return alarmProfile;
	}


	public AdslProfileNode getConfigProfile()
	{
		return configProfile;
	}


	public AdslFastPhyNode getFastNode()
	{
		return fastNode;
	}


	public AdslInterleavedPhyNode getInterleavedNode()
	{
		return interleavedNode;
	}


	// Set data object attributes
	public void updateAttrs()
	{
		super.updateAttrs();
		
		// update bond group info
		data.setAttrValue("bondGroupIdx", "0");
		data.setAttrValue("bondGroupLgIdx", "0");
		
		// update reserve state of the physical node if pvc's are present under this port
		if (atmNode != null && (atmNode.aal2s.size() > 0 || atmNode.aal5s.size() > 0 || atmNode.others.size() > 0))
		{
			if (data instanceof CSXdslPhysicalData)
			{
				CSXdslPhysicalData phy = (CSXdslPhysicalData)data;
				phy.setReserveState(3);
			}
		}
		
	}

	public static final String getObjectType(int ifType, int ifTypeExt)
	{
		String objType = null;
		// Only ifType 1 with ifTypeExt 31 maps to "GBond_Physical"; for example, (1, 30) or (6,
		// 31) gives null.
		switch (ifType)
		{
		case 1:
			switch (ifTypeExt)
			{
			case 31:
				objType = "GBond_Physical";
			}
		}

		return objType;
	}


	public String toString()
	{
		StringBuffer buf = new StringBuffer(super.toString());
		// Drops the superclass string's last character and re-adds ']' after the object type; for
		// example, "[ifIndex=5]" becomes "[ifIndex=5, objTyp=GBond_Physical]".
		buf.deleteCharAt(buf.length() - 1);
		buf.append(", objTyp=").append(objType);
		buf.append(']');
		return buf.toString();
	}


	public void addProfile(BondGroupAlarmConfigNode node)
	{
		node.setParent(this);
		bgAlarmConfig = node;
	}


	/**
	 * Private; subclasses reach it through getAtmNode.
	 */
	private AtmNode atmNode = null;

}
