/*
 * Names a port record for this card type. The constructors bind one object type's table, view and
 * delete table. After the port base class runs, setDataAttrs builds a shelf-card-port name and
 * puts a short label in front for port numbers 1 to 6.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10gCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10gFacPortData;

public class CSGM6400GmtrFacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400GmtrFacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400GmtrFac_Port"));
	}

	public CSGM6400GmtrFacPortAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmtrFac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
  
  protected void setDataAttrs(BaseData dataObj, long transId)
  {
    super.setDataAttrs(dataObj, transId);

    // The data and the "Card" handle are cast to the Gmcr10g types, so a port object of any other
    // class throws ClassCastException here.
    CSGM6400Gmcr10gFacPortData cardPortData = (CSGM6400Gmcr10gFacPortData)dataObj;
    
    GM6400Gmcr10gCardHandle cardHandle = (GM6400Gmcr10gCardHandle)cardPortData.getEntityHandle().getHandle("Card");
    
    // Get shelf and card
    int shelfId = cardPortData.getEntityHandle().getHandle("Shelf").getHandleId();     
    int cardId = cardHandle.getHandleId();
    
    // Get the port id
    int portId = cardPortData.getPortId().getCurrentValue();

    StringBuffer name = new StringBuffer();

    // Set the port name
    name.append(shelfId).append("-");
    name.append(cardId).append("-");
    name.append(portId);
    
    // Each label is inserted at index 0, ahead of the numbers: shelf 2, card 3, port 2 gives "RC :
    // 2-3-2", while port 7 gets no label.
    if ( portId == 1 ) {
      name.insert(0,"T1 : ");
    } else if ( portId == 2 ) {
      name.insert(0,"RC : ");
    } else if ( portId == 3 ) {
      name.insert(0,"TS1 : ");
    } else if ( portId == 4 ) {
      name.insert(0,"TS2 : ");
    } else if ( portId == 5 ) {
      name.insert(0,"R1 : ");
    } else if ( portId == 6 ) {
      name.insert(0,"TC : ");
    }

    cardPortData.setName(name.toString());
  }  
  
}
