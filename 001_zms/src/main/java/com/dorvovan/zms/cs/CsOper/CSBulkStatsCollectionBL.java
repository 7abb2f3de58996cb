/*
 * Gives each bulk stats collection in the request a collection id drawn from the
 * "nextCollectionId" index counter, looked up together with the IP address.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.cs.CsData.CSBulkStatsCollectionData;

import java.util.Iterator;

/**
 *	Handles the next collection Index generation for BulkStats Collection
 */

public class CSBulkStatsCollectionBL extends CSBLOper {
  
  protected void getNextIndex() throws ZMSException {
    Debug.trace("ConfigService", 3, "CSBulkStatsCollectionBL.getNextIndex() begin");
    CommonRequestElement reqElem = null;
    CSBulkStatsCollectionData data = null;
    int nextIndex = -1;
    Iterator iter = request.getKeys();
    while(iter.hasNext()) {
      Integer next = (Integer) iter.next();
      reqElem = request.getCommonRequestElement(next);
      data = (CSBulkStatsCollectionData)reqElem.getData();
      // One index is fetched per request element, so a request holding three collections asks for
      // three indexes; each element must hold CSBulkStatsCollectionData.
      nextIndex = getNextIndex("nextCollectionId", getIPAddress());
      data.setCollectionId(nextIndex);    
    }
    Debug.trace("ConfigService", 3, "CSBulkStatsCollectionBL.getNextIndex() end");
  }
}
