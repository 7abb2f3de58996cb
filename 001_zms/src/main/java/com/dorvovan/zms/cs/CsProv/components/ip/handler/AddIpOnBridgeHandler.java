/*
 * Adds an IP interface that sits on a bridge. Before the inherited add steps run, it builds a
 * bridge from the IP data and a bridge template and provisions it through AddBridgeOetherHandler.
 * It then points the IP's lower ifIndex at the port's line group id, and the parent's doExecute
 * names, stores and pushes the interface. Failures while building or adding the bridge are
 * rethrown as CommandException.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgeOetherHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.BridgeHandler;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.IpOnBridgeValidator;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.DefaultExpHandler;
import com.dorvovan.zms.cs.CsProv.exceptions.ExecutionException;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddIpOnBridgeHandler extends AddIpOetherHandler {
    
    public AddIpOnBridgeHandler()
    {
    }
    
    /**
     * Repeats the parent's setup here, since the implicit super call is the no-argument
     * constructor.
     */
    public AddIpOnBridgeHandler(TransactionOper oper, CSIpInterfaceData ipf){
    	this.oper = oper;
    	expHandler = new DefaultExpHandler(this.oper);
    	initEntities(ipf);
    	
       phy = new PhyEntity(this.oper, ipf.getPhysical());
    }
    
    public void validate()
	throws ValidationException
	{
    	new IpOnBridgeValidator(getIpEntity(), phy).addValidate();
	}
    
    public void doExecute()
    throws CommandException, DbAccessException, NwsAccessException{
    	
    	// The bridge is created first, so a failure there stops the add before any IP record is
    	// stored; the returned bridge data is not used.
    	createBridge();
    	CSIpLogicalData ipLogical = (CSIpLogicalData)getIpEntity().getData();
    	// Replaces the lower ifIndex chosen in initEntities with the port's line group id before
    	// the parent stores the record.
    	ipLogical.setLowerIfIndex(phy.getPhyData().getLineGroupId().getCurrentValue());
        super.doExecute();
    }
    
    private CSBridgeLogicalData createBridge() throws CommandException {
    	CSBridgeLogicalData bridge = null;
        CSIpLogicalData ip = getIpEntity().getIp();
        try {
            // Bridge type 6 is used when the IP data carries none; the type also selects the
            // template name.
            int bridgeType = 6;
            if(ip.getBridgeType()!=null)
            	bridgeType =ip.getBridgeType().getCurrentValue();
            bridge = (CSBridgeLogicalData) getIpEntity()
					.getTemplateData("Bridge_LogicalTemplate",
							BridgeHandler.getBridgeTemplateName(bridgeType, 1));
			DeviceHandle devH = getIpEntity(). getDevHandle();
			// New bridge handle in the device's group, with id 0 and the device as parent.
			BridgeLogicalHandle bridgeH = new BridgeLogicalHandle(
					devH.getGroup(), 0, devH);
			bridge.setHandle(bridgeH);
			bridge.setBridgeType(bridgeType);  
			
	        // Line Group Id
	        int lineGroupId = ip.getLineGroupId().getCurrentValue();
	        // Without a physical entity, the port is looked up under the device among
	        // IpOnBridgeProxy_Physical records by line group id.
	        if(phy == null){
	        	BaseFilter filter = new BaseFilter("IpOnBridgeProxy_Physical");
	        	filter.setQueryElement("lineGroupId", lineGroupId);
	        	CSPhysicalData phyData = (CSPhysicalData)AbstractEntity.getFromDB(oper, devH, filter);
	        	phy = new PhyEntity(oper, phyData);
	        }
	        
	        bridge.setName(""); //set the name blank
	        // Access VLAN ID
	        bridge.setAttrValue("vlanId", ip.getVlanId().getCurrentValueAsString());
	        // Access VLAN STAG ID
	        bridge.setAttrValue("bridgeIfStagId", ip.getStagId().getCurrentValueAsString());
	        // lower ifIndex
		bridge.setAttrValue("lowerIfIndex", phy.getPhyData().getLineGroupId().getCurrentValueAsString());
		// Line Group Key
		bridge.setAttrValue("lineGroupKey", phy.getPhyData().getLineGroupKey().getCurrentValueAsString());
		// line group id
		bridge.setAttrValue("lineGroupId", Integer.toString(lineGroupId));
			//Set partition
			bridge.setSSP(ip.getSSP().getCurrentValue());
			// learn IP, max unicast
			bridge.setLearnIp(1);
			// Learn-IP on and a unicast limit of 16 are fixed for every bridge made here.
			bridge.setMaxUnicast(16);
      }
      catch (RuntimeException e) {
          // Any runtime error while filling the bridge becomes a CS_OPER_ERROR CommandException
          // that refers to the IP data.
          String msg = new StringBuffer().append(e).append(" occurred while setting bridge values for IpOnBridge instance:\n").toString();
           throw new CommandException("CS_OPER_ERROR", msg, ip);
       }
       
		try {
			AddBridgeOetherHandler bridgeHandler = new AddBridgeOetherHandler(oper, bridge);
			return (CSBridgeLogicalData) bridgeHandler.execute();
		}catch (ExecutionException ee) {
          String msg = new StringBuffer().append(ee).append(" occurred while creating bridge for IpOnBridge. ").toString();
          // A bridge handler failure keeps its own error name and refers to the bridge, while
          // other runtime errors refer to the IP data.
          throw new CommandException(ee.getErrorName(), msg, bridge);
		}catch (RuntimeException e) {
          String msg = new StringBuffer().append(e).append(" occurred while adding bridge profile for IpOnBridge. ").toString();
          throw new CommandException("CS_OPER_ERROR", msg, ip);
		}
     }
  }
