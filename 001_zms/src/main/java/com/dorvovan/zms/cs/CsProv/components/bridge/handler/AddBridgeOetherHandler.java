package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.validator.BridgeOetherValidator;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LgEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.properties.ZMSProperties;

/**
 * Creates ethernet type bridges that reside over a physical entity
 * or its line group.
 */
public class AddBridgeOetherHandler extends BridgeHandler {
	
	/** true if using alternate bridge naming convention, false otherwise */
	protected static boolean useAltBridgeName = false;
	/**
	 * Zero means unset; only nonzero values are copied onto the bridge and added to its name.
	 */
	private int vdslVpi = 0;
	private int vdslVci = 0;
	
	static {
		// The property is read once per class load; a missing property would make startsWith fail
		// during class initialization.
		String altProp = ZMSProperties.getProperty("CS", "use-alternate-bridge-name");
		// Any value starting with t or T, such as "true" or "True", turns on alternate naming.
		if(altProp.startsWith("t") || altProp.startsWith("T")) {
			useAltBridgeName = true;
		}
	}
	
	public AddBridgeOetherHandler() {
		super();
	}
	
	public AddBridgeOetherHandler(TransactionOper oper, CSBridgeInterfaceData bridge) {
		this.oper = oper;
		expHandler = new DefaultExpHandler(this.oper);
		expHandler.setRollback(true);
		createBridgeEntity(bridge);
	}
	
	
	public AddBridgeOetherHandler(TransactionOper oper, CSBridgeLogicalData newBridgeData) {
		init(oper, newBridgeData);
	}
	
	
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		BridgeEntity be = getBridgeEntity();
		LgEntity lg = null;
		getExceptionHandler().setRollback(true);
		be.setIfIndex();
		String baseName;
		CSBridgeLogicalData blData = be.getBridge();
		if(phy != null) {
			lg = phy.getLgEntity();
			// With a physical present, the bridge is stacked on that physical's line group rather
			// than its own.
			be.stackBind(lg);	// need to make sure the parent line group is set
			// need to set the vpi and vci values manually
			if (this.vdslVpi != 0) {
				blData.setVpi(this.vdslVpi);
			}
			if (this.vdslVci != 0) {
				blData.setVci(this.vdslVci);
			}
			CSPhysicalData phyData = phy.getPhyData();
			// Redundant GPON bridges also record the port's ifIndex as their lower ifIndex.
			if(phyData.getTypeAsString().equals("GponPort_Physical")) {
				if(isRedundantGponSupported() ) {
					blData.setLowerIfIndex(phy.getPhyData().getIfIndex().getCurrentValue());
				}
			}
		} else {
			lg = be.getLgEntity();
			blData.setAttrValue("lineGroupKey", lg.getLgData().getInstanceKey().getCurrentValueAsString());
		}
		// parentName keeps the bare line group name for the alternate name, while baseName may
		// gain vpi/vci suffixes, e.g. "lg1" becomes "lg1-0-35".
		String parentName = baseName = lg.getLgData().getName().getCurrentValue();
		int blVpi = blData.getVpi().getCurrentValue();
		int blVci = blData.getVci().getCurrentValue();
		// need to do this if a vpi and/or vci is set
		if (this.vdslVpi != 0 || this.vdslVci != 0) {
			baseName = baseName + "-" + this.vdslVpi + "-" + this.vdslVci;
		} else if (blVpi != 0 || blVci != 0) {
			baseName = baseName + "-" + blVpi + "-" + blVci;
		}
		// fix name for bond groups
		if (this.curData != null && this.curData instanceof CSBridgeInterfaceData) {
			CSPhysicalData parent = ((CSBridgeInterfaceData)this.curData).getPhysical();
			if (TypeUtils.isBondGroup(parent)) {
				baseName = parentName = parent.getName().getCurrentValue();
				baseName += "-" + parent.getIfTypeString();
			}
			else if (baseName != null && baseName.indexOf("Line Group") > -1) {
				baseName = parent.getName().getCurrentValue() + "-" + parent.getIfTypeString();
			}
		}
		String bridgeName = getBridgeName(baseName);
		// Names longer than 35 characters fall back to the alternate form built from the parent
		// name.
		if(AddBridgeOetherHandler.useAltBridgeName || bridgeName.length() > 35) {
			bridgeName = getAltBridgeName(parentName);
		}
		be.addToDB();
		be.addToDevice();
		addFloatingBridgePath(be);
		be.updateName(bridgeName);
	}
	
	/*
	 * If the user did not set the name of the bridge make the best attempt at coming up 
	 * with a unique name.
	 */
	protected String getAltBridgeName(String baseName) {
		// A user-given name always wins; otherwise the base name is used, suffixed -01 through -99
		// until no Logical on the device has it.
		BridgeEntity be = getBridgeEntity();
		CSBridgeLogicalData blData = (CSBridgeLogicalData)be.getData();
		String userSpecifiedName = blData.getName().getCurrentValue();
		if(userSpecifiedName != null && !userSpecifiedName.equals("")) {
			return userSpecifiedName;
		}
		EntityHandle devH = blData.getEntityHandle().getHandle("Device");
		BaseFilter filter = new BaseFilter("Logical");
		String bridgeName = baseName;
		filter.setQueryElement("name", bridgeName);
		BaseData[] rsp = be.listFromDB(devH, filter);
		if(rsp != null && rsp.length != 0) {
			boolean isUnique = false;
			// If all 99 suffixes are taken, the loop ends and "-99" is returned even though it
			// already exists.
			for(int i = 1; !isUnique && i < 100; ++i) {
				if(i < 10) {
					bridgeName = baseName + "-0"+String.valueOf(i);
				} else {
					bridgeName = baseName + "-"+String.valueOf(i);
				}
				filter.setQueryElement("name", bridgeName);
				rsp = be.listFromDB(devH, filter);
				if(rsp == null || rsp.length == 0) {
					isUnique = true;
				}
			}
			return bridgeName;
		}
		return baseName;
	}
	
	public void validate() throws ValidationException {
		new BridgeOetherValidator(getBridgeEntity(), phy).addValidate();
	}
	
	/**
	 * Returns the VDSL VPI set on this handler, 0 if not set
	 * 
	 * @return	VPI for the bridge, 0 if not set
	 */
	public int getVdslVpi() {
		return this.vdslVpi;
	}
	
	public void setVdslVpi(int vpi) {
		this.vdslVpi = vpi;
	}
	
	/**
	 * Returns the VDSL VCI set on this handler, 0 if not set
	 * 
	 * @return	VCI for the bridge, 0 if not set
	 */
	public int getVdslVci() {
		return this.vdslVci;
	}
	
	public void setVdslVci(int vci) {
		this.vdslVci = vci;
	}
	
}
