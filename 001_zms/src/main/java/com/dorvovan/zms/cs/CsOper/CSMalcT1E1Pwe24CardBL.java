/*
 * Card BL for a T1/E1 card that carries PWE standard config entries. It reports a single T1 or E1
 * physical type based on line type. It can also delete, in one offline request, every PweStdConfig
 * entry tied to the ifIndex of the given physicals.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

import java.util.Iterator;
import java.util.Vector;

public class CSMalcT1E1Pwe24CardBL extends CSXdslCardBL {
  

  /**
   * The card is the first element of the current request; line type 2 selects E1_Physical and any
   * other type selects T1_Physical.
   */
  protected String[] getPortList() {
     String[] list = {"T1_Physical"};
        
     CSCardData card = (CSCardData) request.getCommonRequestElement(0).getData();
     int lineType = card.getCardLineType().getCurrentValue();
     if (lineType == 2){
      list[0] = "E1_Physical";
     }
     
     return(list);
  }
  
  /**
   * Only delegates to the parent's preAddOper.
   */
  protected void preAddOper() throws ZMSException {
    
    super.preAddOper();
  }
  /**
   * remove pwe standard config entries
   */

  public void performRemovePweStdConfigEntries(Vector physicals) throws ZMSException{
    
    Debug.trace("ConfigService", 3, "CSPweStdConfigCardBL.performRemovePweStdConfigEntries() begin");  
    // An empty vector returns before anything is listed or deleted.
    if(physicals.size() <= 0)
      return;
    CSDeviceData device = getDeviceData();
    CommonRequest deletePSCEntryReq = null;
    CommonResponse rsp = null;
    // One DELETE request, copied from the incoming one, collects the entries of every physical so
    // they are removed in a single call.
    deletePSCEntryReq = request.createCopy();
    deletePSCEntryReq.setReqType(ZMSRequestTypes.DELETE);
    for(Iterator it = physicals.iterator(); it.hasNext();)
    {
      CSPhysicalData currPhy = (CSPhysicalData)it.next();
      StringBuffer buf = new StringBuffer();
      EntityHandle phyHandle = currPhy.getEntityHandle();
      EntityHandle cardHandle = phyHandle.getHandle("Card");
      EntityHandle shelfHandle = cardHandle.getParentHandle();
      buf.append("% ").append(shelfHandle.getHandleId()).append(".");
      buf.append(cardHandle.getHandleId()).append(".%");
      BaseFilter filter = new BaseFilter("PweStdConfig");
      // Entries are matched on the device by the physical's ifIndex alone.
      filter.setQueryElement("ifIndex", currPhy.getIfIndex().getCurrentValue());
      try{
        rsp = listChildren(device, filter);
      }
      catch(Exception e){
        Debug.katch("ConfigService", e);
        throw new ZMSException("CS_CARD_LIST_PWE_STD_CONFIG_ERROR");
      }
      if(!CSBLOperUtil.isOk(rsp))
        throw new ZMSException(rsp.getOverallStatus());
      // Every entry found is added, and a physical with none adds nothing.
      for(int i=0;i<rsp.size();i++){
        deletePSCEntryReq.addCommonRequestElement(new CommonRequestElement(rsp.getCommonResponseElement(i).getData()));
      }
    }
    // The delete runs only if at least one entry was found, through a new CSPweStdConfigBL
    // initialised from this BL and set offline together with the request.
    if(deletePSCEntryReq.size()>0)
    {
      CSPweStdConfigBL pscBl = new CSPweStdConfigBL();
      initBL(pscBl);
      pscBl.setOffline(true);
      try
      {
        deletePSCEntryReq.setOffline(true);
        rsp = pscBl.delete(deletePSCEntryReq);

      }
      catch(Exception e){
        Debug.katch("ConfigService", e);
        // A ZMSException passes through unchanged; any other exception is wrapped with its text.
        if(e instanceof ZMSException)
          throw (ZMSException)e;
        throw new ZMSException(e.toString());
      }
      if(!CSBLOperUtil.isOk(rsp))
        throw new ZMSException(rsp.getOverallStatus());
    }
    Debug.trace("ConfigService", 3, "CSPweStdConfigCardBL.performRemovePweStdConfigEntries() end");

  }
}
