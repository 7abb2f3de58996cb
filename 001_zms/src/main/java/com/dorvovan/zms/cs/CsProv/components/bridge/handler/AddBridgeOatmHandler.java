/*
 * Builds and provisions a bridge carried over an ATM virtual circuit. createAal5Handler picks how
 * the bridge gets its VCL. It can bind to a VCL already on the device, matched by VPI, VCI and
 * line group, and leave aal5 null. Otherwise it prepares a handler that will create a new AAL5 or
 * proxy VCL. doExecute then either creates that VCL and stacks the bridge on it, or, when aal5 is
 * null, builds a default VCL handler from the bridge's logical data. The bridge is then written to
 * the database and then the device, given a floating path, and renamed.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBridgeInterfaceData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.Aal5Handler;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.AddAal5ProxyVclHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.AddAal5VclHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.DefaultAal5VclHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgeEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.validator.BridgeOatmValidator;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddBridgeOatmHandler extends BridgeOatmHandler {

	public AddBridgeOatmHandler() {
		super();
	}

	/**
	 * Keeps the interface data as curData and enables rollback before initEntities builds the
	 * entities from it.
	 */
	public AddBridgeOatmHandler(TransactionOper oper, CSBridgeInterfaceData bridge) {
		this.oper = oper;
		curData = bridge;
		expHandler = new DefaultExpHandler(this.oper);
		expHandler.setRollback(true);
		initEntities(bridge);
	}
	
	/**
	 * aal5 is cleared so that doExecute and validate fall back to a default VCL handler built from
	 * the logical data.
	 */
	public AddBridgeOatmHandler(TransactionOper oper, CSBridgeLogicalData bridgeData) {
		super(oper, bridgeData);
		this.aal5 = null;
	}
	
	protected final void createAal5Handler(CSEntityData bridge) {
		CSBridgeInterfaceData bridgeInterface = (CSBridgeInterfaceData)bridge;
		// Looking up an existing VCL is done only on devices at version 1.13 or later; older
		// devices always get a new VCL handler.
		if(!isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_1_13)){
			CSVclAtmEndPointData vclData = VclEndPointEntity.loadAtmVclByVpiVci(
				                oper, 
				                getBridgeEntity().getDevHandle(), 
				                bridgeInterface.getAtmVcl().getVpi().getCurrentValue(),
				                bridgeInterface.getAtmVcl().getVci().getCurrentValue(), 
				                bridgeInterface.getPhysical().getLineGroupId().getCurrentValue());
			if(vclData != null){
				getBridgeEntity().stackBind(vclData);
				// With aal5 null, doExecute creates no second VCL and takes the default-handler
				// branch instead.
				aal5 = null;
				return;
			}
		}
		// An AAL5 VCL (object name Aal5VclAtmEndPoint) gets the AAL5 handler; any other VCL kind
		// takes the proxy branch, whose handler reads it as an other-VCL.
		if(bridgeInterface.getAtmVcl().getObjectName().indexOf("Aal5") >= 0) {
			aal5 = new AddAal5VclHandler(oper, bridgeInterface);
			// Any positive maximum video stream count marks the new VCL as carrying video.
			if(bridgeInterface.getMaxVideoStreams() > 0){
				((AddAal5VclHandler)aal5).setVideo(true);
			} 
		} else {
			aal5 = new AddAal5ProxyVclHandler(oper, bridgeInterface);
			if(bridgeInterface.getMaxVideoStreams() > 0){
				((AddAal5ProxyVclHandler)aal5).setVideo(true);
			} 
		}
		// A PPPoA bridge has encapsulation type 1 set on its VCL data before execution.
		if(bridgeInterface.getIsPPPoA() == 1) {
			CSAal5VclAtmEndPointData data = (CSAal5VclAtmEndPointData)((AddAal5VclHandler)aal5).getVclForLogical().getData();
			data.setEncapsType(1);
		}
	}
	
	public void doExecute() throws CommandException, DbAccessException, NwsAccessException {
		BridgeEntity be = getBridgeEntity();
		getExceptionHandler().setRollback(true);
		// The ifIndex is assigned before the VCL or the bridge is written anywhere.
		be.setIfIndex();
		if(aal5 != null) {
			aal5.doExecute();
			// The VCL is created first so that it exists when the bridge is stacked on it.
			getBridgeEntity().stackBind(aal5.getVclForLogical());
		} else {
			aal5 = new DefaultAal5VclHandler(oper, (CSBridgeLogicalData)getBridgeEntity().getData());
			// The bridge takes the line group key of the default VCL's end point.
			be.getBridge().setAttrValue("lineGroupKey", aal5.getVclForLogical().getVclEndPoint().getLineGroupKey().getCurrentValueAsString());
		}
		// The name is derived from the VCL's logical base name, but it is applied only after the
		// device add.
		String bridgeName = getBridgeName(aal5.getLogicalBaseName());
		be.addToDB();
		be.addToDevice();
		addFloatingBridgePath(be);
		be.updateName(bridgeName);
	}

	public void validate() throws ValidationException {
		// A default handler made here is local, so validation does not change which branch
		// doExecute later takes.
		Aal5Handler tmpAal5 = aal5;
		if(tmpAal5 == null) {
			tmpAal5 = new DefaultAal5VclHandler(oper, (CSBridgeLogicalData)getBridgeEntity().getData());
		}
		new BridgeOatmValidator(getBridgeEntity(), tmpAal5, phy).addValidate();
		if(tmpAal5 != null) {
			tmpAal5.validate();
		}
	}
}
