/*
 * Deletes a bridge-over-ATM logical bridge. init prepares an AAL5 VCL delete handler when the end
 * point for the bridge's VPI and VCI can be removed with it, and validate checks the delete.
 * doExecute removes the secure paths first. Next it removes the shared floating path if this is
 * the last type 6 bridge using it, then the bridge itself from the device and database, and
 * finally the VCL if that end point is free. init must run before validate and doExecute, because
 * both read aal5.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.handler;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.atm.entity.VclEndPointEntity;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.DeleteAal5ProxyVclHandler;
import com.dorvovan.zms.cs.CsProv.components.atm.handler.DeleteAal5VclHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.entity.BridgePathEntity;
import com.dorvovan.zms.cs.CsProv.components.bridge.validator.BridgeOatmValidator;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public
class DeleteBridgeOatmHandler extends BridgeOatmHandler
{

    public
    DeleteBridgeOatmHandler()
    {
    }

    public DeleteBridgeOatmHandler(TransactionOper oper,
                                   CSBridgeLogicalData bridge)
    {
        super(oper, bridge);
    }

    @Override
    public void init(TransactionOper oper, CSEntityData data)
    {
        super.init(oper, data);
        // This is called after super.init so that the bridge entity it reads already exists.
        createAal5Handler(data);

    }

    @Override
    protected final void createAal5Handler(CSEntityData data)
    {
        CSBridgeLogicalData bridge = getBridgeEntity().getBridge();
        // On software at VERSION_1_13 or later, more than one logical interface on the same line
        // group, VPI and VCI means the VCL is shared. In that case aal5 stays null and the end
        // point is not deleted here.
        if (!isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_1_13))
        {
            LogicalInterfaceEntity[] list = LogicalInterfaceEntity.findAll(oper,
                                                                           getBridgeEntity().getDevHandle(),
                                                                           bridge.getLineGroupId().getCurrentValue(),
                                                                           bridge.getVpi().getCurrentValue(),
                                                                           bridge.getVci().getCurrentValue());
            if (list != null && list.length > 1)
            {
                this.aal5 = null;
                return;
            }
        }

        // The VCL is loaded by VPI, VCI and line group. AAL type 3 always uses the plain AAL5
        // delete handler; other types use the proxy handler only on software before VERSION_1_13.
        CSVclAtmEndPointData vcl = VclEndPointEntity.loadAtmVclByVpiVci(oper,
                                                                        getBridgeEntity().getDevHandle(),
                                                                        bridge.getVpi().getCurrentValue(),
                                                                        bridge.getVci().getCurrentValue(),
                                                                        bridge.getLineGroupId().getCurrentValue());
        if (vcl != null)
        {
            if (vcl.getVccAalType().getCurrentValue() == 3)// aal type 5
            {
                this.aal5 = new DeleteAal5VclHandler(oper,
                                                     (CSAal5VclAtmEndPointData) vcl);
            } else
            {
                if (isDeviceVersionLessThan(ZMSDeviceVersions.VERSION_1_13))
                {
                    this.aal5 =
                        new DeleteAal5ProxyVclHandler(oper,
                                                      (CSOtherVclAtmEndPointData) vcl);
                } else
                {

                    this.aal5 = new DeleteAal5VclHandler(oper,
                                                         (CSAal5VclAtmEndPointData) vcl);
                }
            }
        } else
        {
            // No end point was found, so nothing is removed after the bridge.
            this.aal5 = null;
        }

    }

    @Override
    public
    void doExecute() throws CommandException, DbAccessException, NwsAccessException
    {
        CSBridgeLogicalData bridge;

        bridge = getBridgeEntity().getBridge();
        
        // Secure paths are removed while the bridge still exists, before the bridge delete below.
        if (getBridgeEntity().getBridge().isSecure()) {
           deleteSecureBridgePaths();
        }
        
        //If the bridge to be deleted is a flow through bridge, delete the floating bridge path
        if(bridge.getBridgeType().getCurrentValue() == 6)
        {
        	CSBridgePathData floatingBP = BridgePathEntity.getFloatingBridgePath(getBridgeEntity().getTransOper(), getBridgeEntity().getDevHandle(),
        			bridge.getVlanId().getCurrentValue(), bridge.getStagId().getCurrentValue());
        	// The floating path is shared by the type 6 bridges that have the same VLAN and S-tag.
        	// It is deleted only when this bridge is the only one counted.
        	if (floatingBP != null && getNumBridgesWithSameVlanSlan() == 1) {
        		//delete floating bridge path
                DeleteBridgePathHandler bpDeleteHandler = new DeleteBridgePathHandler();
                bpDeleteHandler.init(oper, floatingBP);                
	            bpDeleteHandler.doExecute();
        	}
        }

        // The device delete comes before the database delete.
        entity.deleteFromDevice();
        entity.deleteFromDB();

        // aal5 is null when the VCL is shared or missing, and that skips this step.
        if (aal5 != null) {
            // if we find that vcl end point has no more filtering entities, remove it
            if (aal5.getVclForLogical().isFree()) {
                aal5.doExecute();
            }
        }
    }

    @Override
    public
    void validate() throws ValidationException
    {
        // The validator receives aal5 and phy, and either may be null. phy stays null unless
        // initEntities has run.
        new BridgeOatmValidator(getBridgeEntity(), aal5, phy).deleteValidate();
    }

}
