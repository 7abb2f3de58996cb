/*
 * Stops Sonet physical data from being modified so that it changes the clock source of a port that
 * the system clock relies on. modifyValidate walks every request element and passes its data to
 * validateClockSource. That method queries SystemClock entries and throws on the first conflict.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSonetPhysicalData;

import java.util.Iterator;

/*
 * DESCRIPTION:  This business logic class handles the physical layer configuration data for 
 * ...........   Sonet interface type.
 * 
 */
public class CSSonetPhysicalBL extends CSPhysicalBL
{
   /*
    * Nothing to add for this physical type.
    */
   protected void processAddRelatives()
   {
   }
   
   protected void validateClockSource(CSPhysicalData physData) throws ZMSException
   {
      Debug.trace("ConfigService",3,"CSSonetPhysicalBL.validateClockSource()...begin");
      ZInteger clockSource = physData.getClockSource();
      // Only a clock source changed to the value 2 triggers the lookup. A null, unchanged or other
      // value skips it.
      if(clockSource != null && clockSource.hasChanged() && clockSource.getCurrentValue() == 2)
      {
         BaseFilter filter = new BaseFilter("SystemClock");
         filter.setQueryElement("physicalKey", physData.getInstanceKey().getCurrentValueAsString());
         filter.setQueryElement("clockEligibility", String.valueOf(1));
         
         // Counts the SystemClock entries whose physicalKey is this port's instance key and whose
         // clockEligibility is 1. Any match means the port is an eligible system clock source, so
         // the change is refused.
         int count = getCount(new CSRootData(), filter);
         if (count > 0)
         {
            throw new ZMSException("CS_USED_AS_SYSTEM_CLOCK_SOURCE");
         }
      }
      Debug.trace("ConfigService",3,"CSSonetPhysicalBL.validateClockSource()...end");
   }
   
   protected void modifyValidate() throws ZMSException
   {
      Debug.trace("ConfigService",3,"CSSonetPhysicalBL.modifyValidate() begin");
      CSSonetPhysicalData phyData = null;
      for(Iterator iter = request.getKeys(); iter.hasNext();)
      {
         // Each element's data is cast to the Sonet type, so data of another class ends the loop
         // with a ClassCastException.
         phyData =   (CSSonetPhysicalData)request.getCommonRequestElement( 
                     (Integer) iter.next()).getData();
         validateClockSource(phyData);
      }
      Debug.trace("ConfigService",3,"CSSonetPhysicalBL.modifyValidate() end");
   }
}
