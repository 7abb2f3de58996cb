/*
 * Names a port record after its place in the chassis. The constructors tie the adapter to one
 * object type's table, view and delete table. After the port base class runs, setDataAttrs joins
 * the frame, shelf, card and port numbers with dashes.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmrbCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmrbFacPortData;

public class CSGM6400GmrbFacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400GmrbFacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400GmrbFac_Port"));
	}

	public CSGM6400GmrbFacPortAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		// These are set after super, so they replace whatever the base constructor assigned. All
		// three share one converted name.
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmrbFac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}

  protected void setDataAttrs(BaseData dataObj, long transId)
  {
    super.setDataAttrs(dataObj, transId);

    CSGM6400GmrbFacPortData cardPortData = (CSGM6400GmrbFacPortData)dataObj;
    
    GM6400GmrbCardHandle cardHandle = (GM6400GmrbCardHandle)cardPortData.getEntityHandle().getHandle("Card");
    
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
    // For example, frame location 1, shelf 2, card 3 and port 4 give "1-2-3-4".
    name.append(portId);

    cardPortData.setName(name.toString());
  }

}
