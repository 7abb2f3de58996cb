/*
 * Names a port record of this card type. The constructors bind one object type's table, view and
 * delete table. After the port base class runs, setDataAttrs joins the frame, shelf and card with
 * dashes and ends the name with a label chosen from the port number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmsmx2g5CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmsmx2g5FacPortData;

public class CSGM6400Gmsmx2g5FacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400Gmsmx2g5FacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmsmx2g5Fac_Port"));
	}

	public CSGM6400Gmsmx2g5FacPortAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmsmx2g5Fac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}

  protected void setDataAttrs(BaseData dataObj, long transId)
  {
    super.setDataAttrs(dataObj, transId);

    CSGM6400Gmsmx2g5FacPortData cardPortData = (CSGM6400Gmsmx2g5FacPortData)dataObj;
    
    GM6400Gmsmx2g5CardHandle cardHandle = (GM6400Gmsmx2g5CardHandle)cardPortData.getEntityHandle().getHandle("Card");
    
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
    // Any number up to 16, including zero and negatives, gets a "Ch" prefix, so port 5 on frame 1,
    // shelf 2, card 3 gives "1-2-3-Ch5".
    if ( portId <= 16 ) {
      name.append("Ch" + portId);
    } else if ( portId == 17 ) { 
      name.append("Line");
    } else {
      // Numbers above 17 stay plain; for example, 18 gives "1-2-3-18".
      name.append(portId);
    }
    cardPortData.setName(name.toString());
  }  
  
}
