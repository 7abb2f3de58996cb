/*
 * Fetches VDSL physical status by sending one consolidated get request to the Network Service;
 * getOper stores the first request element's attribute list, which getNwsAttrList then returns
 * whatever data it is given.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Vector;

public class CSVdslPhysicalStatusBL extends CSBLOper
{

   protected void getOper()
         throws ZMSException
   {
      initNetworkService();

      // Only element 0 is read, so its list stands for every element; until this runs,
      // getNwsAttrList returns null.
      origNwsAttrList = ((CSEntityData)request.getCommonRequestElement( 0 ).getData()).
            getNwsAttrList();
      
      // send the get request as is for all the attribute in a consolidated
      // message
      NWSRequest nwsReq = createNwsGetRequest( request );
      CommonResponse nwsRsp = sendToNwS( nwsReq, false );

      processNwsResponse( nwsRsp );
   }
   
   protected Vector getNwsAttrList( CSEntityData data )
   throws ZMSException
   {
      return origNwsAttrList;
   }
   
   Vector origNwsAttrList = null;

}
