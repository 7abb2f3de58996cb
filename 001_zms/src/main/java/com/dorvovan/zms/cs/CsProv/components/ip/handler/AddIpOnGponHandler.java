/*
 * Adds an IP interface directly on a GPON port. The physical side is a GponPhyEntity built from
 * the port. Its own doExecute replaces the inherited one: it takes line group, key and lower
 * ifIndex from the port, names the interface after the port, then stores, pushes and announces it
 * with no software-version check.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.handler;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.exceptions.DbAccessException;
import com.dorvovan.zms.common.exceptions.NwsAccessException;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpInterfaceData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.validator.IpOnGponValidator;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.GponPhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public class AddIpOnGponHandler extends AddIpOetherHandler {

	public AddIpOnGponHandler(TransactionOper oper, CSGponPortPhysicalData gponPort){
    	// Sets only oper and the physical entity; initEntities and the exception handler setup are
    	// not run here.
    	this.oper = oper;
		createPhyEntity(gponPort);
    }
    
    public AddIpOnGponHandler(TransactionOper oper, CSIpInterfaceData ipf, CSGponPortPhysicalData gponPort){
    	super(oper, ipf);
		// Runs after super so the GPON entity replaces the PhyEntity the parent built.
		createPhyEntity(gponPort);
    }
    
    public void validate()
	throws ValidationException
	{
		new IpOnGponValidator(getIpEntity(), phy).addValidate();
	}
	
	protected void createPhyEntity(CSPhysicalData phyData){
		phy = new GponPhyEntity(oper, phyData);
	}
	
	@Override
    public void doExecute()
    throws CommandException, DbAccessException, NwsAccessException
	{                                                                 
        getExceptionHandler().setRollback(true);

		IpEntity ipEntity = getIpEntity();
		ipEntity.setIfIndex();
        
        CSPhysicalData phyData = phy.getPhyData();
        CSIpLogicalData ipData = ipEntity.getIp(); 
        
        // VPI and VCI are always zero here, whatever the setters were given.
        ipData.setVpi(0); 
        ipData.setVci(0);
        ipData.setLineGroupId(phyData.getLineGroupId().getCurrentValue());
        ipData.setLineGroupKey(phyData.getLineGroupKey().getCurrentValue());
        ipData.setLowerIfIndex(phy.getPhyData().getIfIndex().getCurrentValue());
        
        String parentName = phyData.getName().getCurrentValue();
        // Port P of type T with VLAN 200 gives "P-T-200"; with a zero address the ifIndex is added
        // as well, such as "P-T-200-7".
        String name = parentName + "-" + phyData.getIfTypeString();
        
    	int vlanId = getIpEntity().getIp().getVlanId().getCurrentValue();
		if ( vlanId>0 ) name += "-"+vlanId;
		
		if (ipData.getAddr().isZero()){
			name += "-"+ipEntity.getIp().getIfIndex().getCurrentValue();
		}
		
		if(useAltIpName || name.length() > 35){
    		name = getAltIpName(parentName);
    	}
    	
    	ipEntity.getData().setName(name);
        ipEntity.addToDB();
        ipEntity.addToDevice();
        ipEntity.updateName(name);
        
        oper.addNotifyEvent(getIpEntity().getData(), ZMSRequestTypes.ADD);
    }
	
}
