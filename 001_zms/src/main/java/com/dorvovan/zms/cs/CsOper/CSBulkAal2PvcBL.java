/*
 * Builds an AAL2 PVC endpoint for bulk provisioning by starting from the default AAL2 template and
 * then laying the AAL2 attributes of the caller's input PVC over it. It also supplies a
 * CSAal2VclAtmEndPointBL, so the AAL2 variant of the bulk PVC flow works on AAL2 endpoints.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.Aal2VclAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;

import java.util.Iterator;

public class CSBulkAal2PvcBL extends CSBulkPvcBL {

    /**
     * Requires inPvc to be a CSAal2VclAtmEndPointData, since it is cast without a check further
     * down. Throws CS_MISSING_DEFAULT_PVC when the template lookup fails or returns no element.
     */
    protected CSVclAtmEndPointData createPvcFromDefaultTemplate(CSPhysicalData phyData, CSVclAtmEndPointData inPvc) throws ZMSException
    {
      Debug.trace("ConfigService", 3, "CSBulkAal2PvcBL.createPvcFromDefaultTemplate() - begin");

      CSAal2VclAtmEndPointData pvcData = null;
      CSTemplateData pvcTmpl = null;
      
      // look up the default AAL2 PVC template
      BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPointTemplate");
      // The template category is passed as the string "0", not as an int.
      filter.setQueryElement("templateCategory", Integer.toString(0));
      CommonResponse resp = getViaFilter(filter);
      if (!CSBLOperUtil.isOk(resp))
        throw new ZMSException("CS_MISSING_DEFAULT_PVC");
        
      CommonResponseElement respElem = null;
      Iterator iter = resp.getKeys();
      // Only the first template element is used; any further matches are ignored.
      if (iter.hasNext())
      {
        Integer next = (Integer)iter.next();
        respElem = resp.getCommonResponseElement(next);
        pvcTmpl = (CSTemplateData)respElem.getData();
        
        pvcData = new CSAal2VclAtmEndPointData();
        pvcData.createAllAttributes();
        // The template's attribute list seeds every attribute before the handle and the input
        // overrides are applied.
        pvcData.extractFromAttrList(pvcTmpl.makeDataAttrList());
        
        CSATMLogicalData atm = getATMLogical(phyData);
        StringBuffer buf = new StringBuffer(64);
        buf.append(phyData.getEntityHandle().getTypeString());
        buf.append("-ATMLogical");
        buf.append("-Aal2VclAtmEndPoint");
        // The relation string joins the physical's type string with fixed suffixes and turns every
        // colon into a dash. For example, a type string "X:Y" gives
        // "X-Y-ATMLogical-Aal2VclAtmEndPoint".
        String relString = buf.toString().replace(':', '-');

        ATMLogicalHandle atmHandle = (ATMLogicalHandle)atm.getEntityHandle();
  	    int group = atmHandle.getGroupId().getCurrentValue();
  	    // The new handle is a child of the ATM logical handle and reuses that logical's group id.
  	    Aal2VclAtmEndPointHandle otherhandle = new Aal2VclAtmEndPointHandle(atmHandle, group, 0);
  	    otherhandle.setRelString(relString);
  	    pvcData.setHandle(otherhandle);
  	    
  	    // This cast throws ClassCastException if the input PVC is not an AAL2 endpoint.
  	    CSAal2VclAtmEndPointData inAal2 = (CSAal2VclAtmEndPointData)inPvc;
  	    // These fifteen setters override the template values with the input's AAL2 settings; all
  	    // other attributes keep their template values.
  	    pvcData.setAal2VclAudioProfileIdentifier(inAal2.getAal2VclAudioProfileIdentifier().getCurrentValue());
  	    pvcData.setAal2VclMaxCpsSduSize(inAal2.getAal2VclMaxCpsSduSize().getCurrentValue());
  	    pvcData.setAal2VclMaxLengthFrame(inAal2.getAal2VclMaxLengthFrame().getCurrentValue());
  	    pvcData.setAal2VclMaxNumberMultiplexChannels(inAal2.getAal2VclMaxNumberMultiplexChannels().getCurrentValue());
  	    pvcData.setAal2VclMaxSDULength(inAal2.getAal2VclMaxSDULength().getCurrentValue());
  	    pvcData.setAal2VclPCMEncoding(inAal2.getAal2VclPCMEncoding().getCurrentValue());
  	    pvcData.setAal2VclSscsDefaultType(inAal2.getAal2VclSscsDefaultType().getCurrentValue());
  	    pvcData.setAal2VclTrunkType(inAal2.getAal2VclTrunkType().getCurrentValue());
  	    pvcData.setAtmVccAal2AppId(inAal2.getAtmVccAal2AppId().getCurrentValue());
  	    pvcData.setAtmVccAal2SigVccI(inAal2.getAtmVccAal2SigVccI().getCurrentValue());
  	    pvcData.setAtmVccAal2VccI(inAal2.getAtmVccAal2VccI().getCurrentValue());
  	    pvcData.setAudioService(inAal2.getAudioService().getCurrentValue());
  	    pvcData.setCas(inAal2.getCas().getCurrentValue());
  	    pvcData.setFrameMode(inAal2.getFrameMode().getCurrentValue());
  	    pvcData.setRasTimer(inAal2.getRasTimer().getCurrentValue());
  	    
      }
      else
        throw new ZMSException("CS_MISSING_DEFAULT_PVC");
        
      Debug.trace("ConfigService", 3, "CSBulkAal2PvcBL.createPvcFromDefaultTemplate() - end");
      return pvcData;
    }

    protected CSVclAtmEndPointBL createBL() {
        return new CSAal2VclAtmEndPointBL();
    }
}
