/*
 * Sends a SYNC request for the selected object's data to the fault service. validate first applies
 * the inherited OMCI rules. For a GponOnu_Physical selection, it then disables the action when
 * both the ONT trap-enable value and the physical trap-enable value are missing or equal 2.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;

import java.awt.event.ActionEvent;
import java.util.Vector;

public class CZSOmciOntAlarmSyncAction extends CZSOmciAbstractAction 
{
    public CZSOmciOntAlarmSyncAction(String name, CZSService service) 
    {
        super("OmciOntAlarmSync", name, service);
    }
  
	protected void validate() 
    {
		// The inherited rules run first. This method can only disable the action further and never
		// enables it.
		super.validate();

		CZFWBaseObject obj = getContext().getSelection(0);
		BaseData data = obj.getData();
		
		if (data != null
						&& data.getHandle().getTypeAsString().equals("GponOnu_Physical"))
		{
			CSGponOnuPhysicalData phy = (CSGponOnuPhysicalData) obj.getData();
			ZInteger zOntTraps = phy.getOntTrapEnable();
			ZInteger zOntPhyTraps = phy.getOntPhysicalTrapEnable();
			// For example, an ONT trap value of 2 with a null physical trap value disables the
			// action. If either value is present and not 2, the inherited state stands.
			if ((zOntTraps == null || zOntTraps.getCurrentValue() == 2) 
					&& (zOntPhyTraps == null || zOntPhyTraps.getCurrentValue() == 2))
			{
				setGrayOutPopup(false);
				setEnabled(false);
			}
		}
    }
		
    protected void handleAction(ActionEvent e) 
    {
    	// A one-element list carries the first selected object's data. The listener is null, so no
    	// response is handled here.
    	Vector dataList = new Vector(1);
    	dataList.add(getContext().getFirst().getData());
    	
    	CZSServiceRequest request = new CZSServiceRequest(dataList);
			
        CZSFaultService.instance().makeRequest(request, null, ZMSRequestTypes.SYNC);
    }
}
