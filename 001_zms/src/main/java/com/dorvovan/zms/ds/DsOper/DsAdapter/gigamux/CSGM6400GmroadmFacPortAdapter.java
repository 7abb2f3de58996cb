/*
 * Names a port record of this card type by its chassis position. The constructors bind one object
 * type's table, view and delete table. Once the port base class has filled its attributes,
 * setDataAttrs writes the frame, shelf, card and port numbers as one dash-joined name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmroadmCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmroadmFacPortData;

public class CSGM6400GmroadmFacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400GmroadmFacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400GmroadmFac_Port"));
	}

	public CSGM6400GmroadmFacPortAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmroadmFac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}

  protected void setDataAttrs(BaseData dataObj, long transId)
  {
    super.setDataAttrs(dataObj, transId);

    CSGM6400GmroadmFacPortData cardPortData = (CSGM6400GmroadmFacPortData)dataObj;
    
    // The cast throws ClassCastException if the port's "Card" handle belongs to another card type.
    GM6400GmroadmCardHandle cardHandle = (GM6400GmroadmCardHandle)cardPortData.getEntityHandle().getHandle("Card");
    
    // Get frame, shelf and card
    int frameId = cardHandle.getLocation();
    int shelfId = cardPortData.getEntityHandle().getHandle("Shelf").getHandleId();     
    int cardId = cardHandle.getHandleId();
    
    // Get the port id
    int portId = cardPortData.getPortId().getCurrentValue();

    StringBuffer name = new StringBuffer();

    // Set the port name
    name.append(frameId).append("-");
    name.append(shelfId).append("-");
    name.append(cardId).append("-");
    name.append(portId);

    cardPortData.setName(name.toString());
  }
  
}
