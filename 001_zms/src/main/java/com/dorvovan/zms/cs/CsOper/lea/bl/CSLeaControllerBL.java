/*
 * Handles provisioning requests for controller entities and adds a listing path for the relay
 * ports under them. The inherited add, modify, delete and get loops wrap each request element in
 * the controller entity built here. A relay port list is read from the data store, each port gets
 * its controller's community name, IP and name, and a single-row result is refreshed from the
 * device.
 */
package com.dorvovan.zms.cs.CsOper.lea.bl;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSLeaControllerData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaControllerEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaProvEntity;
import com.dorvovan.zms.cs.CsOper.lea.entity.LeaRelayPortEntity;

/**
 * A <code>CSLeaControllerBL</code> handles all Lea controller requests.
 */
public class CSLeaControllerBL extends CSLeaProvEntityBL{
	protected LeaProvEntity createProvEntity(CSEntityData entity) throws ZMSException, Exception {
		return new LeaControllerEntity((CSLeaControllerData)entity);
	}
	
	/**
	 * List Controller table or its RelayPort table
	 * @throws ZMSException ZMS Exception
	 */
	public void listOper() throws ZMSException {
		// Only the first request element's filter type picks the path, compared exactly, so any
		// other type goes to the generic list.
		FilterRequestElement reqElem =
			(FilterRequestElement)request.getCommonRequestElement(0);
		String objType=reqElem.getFilter().getType();
		if(objType.equals("LeaRelayPort")) { // for RelayPort table
			getRelayPorts(reqElem);
		}else {
   			super.listOper();
		}
	}
	
    private void getRelayPorts(FilterRequestElement element) {
		CSLeaControllerData controller = null;
		CSLeaRelayPortData port = null;
		CSEntityData data = (CSEntityData) element.getData();
		String phyKey = (String) element.getFilter().getQueryMap().get("adslPhyKey");

		if (phyKey != null && !phyKey.equals("0")){	// list under the root with a fixed group id
			RootHandle root = new RootHandle();
			root.setGroupId(99999);
			data = new CSRootData(root);
		}		
		try{
			response = this.listChildren(data, element.getFilter());
			if (CSBLOperUtil.isOk(response) && response.size() > 0){
				port = (CSLeaRelayPortData)response.getCommonResponseElement(0).getData();
                // The controller is read once, from the parent of the first port's handle, and its
                // values are copied onto every returned port.
                controller = (CSLeaControllerData)this.getCSEntityFromDs(port.getEntityHandle().getParentHandle());
				for (int i = 0; i < response.size(); i++){
					port = (CSLeaRelayPortData)response.getCommonResponseElement(i).getData();
					port.setCommName(controller.getCommName().getCurrentValue());
					port.setDeviceIP(controller.getIpAddr().getCurrentValue());
					port.setDeviceName(controller.getName().getCurrentValue());					
				}
				
				if (response.size() == 1){	// for get one RelayPort row instance
					// With one row, port is that row, and the device IP and community name set
					// above are what the device query uses to reach it.
					LeaRelayPortEntity portEntity = new LeaRelayPortEntity(port);
					portEntity.getFromDevice(this);
					response.getCommonResponseElement(0).setData(portEntity.data);
				}
			}
		}catch(ZMSException exp){
			// A data store or device failure goes into the overall status, so the caller gets a
			// response rather than an exception.
			response.setOverallStatus(new OperationStatus(exp));
		}
	}	
	
}
