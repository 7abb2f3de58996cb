package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;

import java.util.Iterator;

/**
 * <p>Title:CSBulkAal5PvcBL</p>
 * <p>Description: This class does AAL5 Pvc creation and addition.</p>
 *
 */
public class CSBulkAal5PvcBL extends CSBulkPvcBL
{
   /**
    * This method creates an AAL5 PVC using the default Aal5 VCL template.
    * 
    * NOTE: The created data does not have a valid index value.
    *
    * @param phyData
    * @param inPvc
    * @return CSVclAtmEndPointData
    * @throws ZMSException
    */
   protected CSVclAtmEndPointData 
               createPvcFromDefaultTemplate(CSPhysicalData phyData, CSVclAtmEndPointData inPvc) 
      throws ZMSException
   {
      Debug.trace("ConfigService", 3, "CSBulkAal5PvcBL.createPvcFromDefaultTemplate() - begin");
   
      CSAal5VclAtmEndPointData pvcData = null;
      CSTemplateData pvcTmpl = null;
   
      BaseFilter filter = new BaseFilter("Aal5Vcl_AtmEndPointTemplate");
      filter.setQueryElement("templateCategory", 
                             Integer.toString(0));
      
      CommonResponse resp = getViaFilter(filter);
      
      // A failed query and an empty result both end as CS_MISSING_DEFAULT_PVC.
      if(CSBLOperUtil.isOk(resp) == false)    // Get/Retrieve failed
      {
         throw new ZMSException("CS_MISSING_DEFAULT_PVC");
      }
          
      // Get the first match from the response. 
      CommonResponseElement respElem = null;
      Iterator iter = resp.getKeys();
      // Only the first returned template is used; if there are more, which one comes first depends
      // on the response's key order.
      if (iter.hasNext())
      {
         Integer next = (Integer)iter.next();
         respElem = resp.getCommonResponseElement(next);
         pvcTmpl = (CSTemplateData)respElem.getData();
         
         // Create pvcData
         pvcData = new CSAal5VclAtmEndPointData();
         pvcData.createAllAttributes();
         // The template supplies every attribute; only the handle and the three AAL5 fields below
         // are replaced.
         pvcData.extractFromAttrList(pvcTmpl.makeDataAttrList());
                 
         /*
          * Get the parent (ATM Logical) of the Aal5Vcls on the specified phyData
          */
         CSATMLogicalData atm = getATMLogical(phyData);
         
         /*
          * Set a relString of the form <phyType>-ATMLogical-Aal5VclAtmEndPoint
          * on a new handle for the PVC.
          */
         StringBuffer buf = new StringBuffer(64);
         buf.append(phyData.getEntityHandle().getTypeString());
         buf.append("-ATMLogical-Aal5VclAtmEndPoint");
         // Colons in the type string become dashes, so the whole relString is joined by dashes.
         String relString = buf.toString().replace(':','-');
         ATMLogicalHandle atmHandle = (ATMLogicalHandle)atm.getEntityHandle();
         int group = atmHandle.getGroupId().getCurrentValue();
         // Index 0 is a placeholder, so the returned PVC has no valid index until it is added.
         Aal5VclAtmEndPointHandle otherhandle = new Aal5VclAtmEndPointHandle(atmHandle, group, 0);
         otherhandle.setRelString(relString);
         pvcData.setHandle(otherhandle);

         // Update specific attribute to new given values
         CSAal5VclAtmEndPointData inAal5 = (CSAal5VclAtmEndPointData)inPvc;
         pvcData.setCpcsRxSduSize(inAal5.getCpcsRxSduSize().getCurrentValue());
         pvcData.setCpcsTxSduSize(inAal5.getCpcsTxSduSize().getCurrentValue());
         pvcData.setEncapsType(inAal5.getEncapsType().getCurrentValue());
      }
      else
      {
         throw new ZMSException("CS_MISSING_DEFAULT_PVC");
      }
       
      Debug.trace("ConfigService", 3, 
                  "CSBulkAal5PvcBL.createPvcFromDefaultTemplate() - end");
      return pvcData;
   }
   
   protected CSVclAtmEndPointBL createBL()
   {
      return new CSAal5VclAtmEndPointBL();
   }
}
