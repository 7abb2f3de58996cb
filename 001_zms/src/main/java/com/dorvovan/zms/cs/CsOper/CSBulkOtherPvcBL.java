/*
 * Supplies the other-VCL variant of bulk PVC creation by overriding two methods of CSBulkPvcBL.
 * One builds a CSOtherVclAtmEndPointData from the default OtherVcl template, with its handle
 * placed under the ATM logical entity of the given physical entity. The other returns a
 * CSOtherVclAtmEndPointBL.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;

import java.util.Iterator;

/**
 * CSBulkOtherPvcBL.java creates other VCL pvcs automatically from a simple pvc request.
 * 
 */

public class CSBulkOtherPvcBL extends CSBulkPvcBL {


  /* ----------------------------------------------------------------------
   * Protected methods
   ----------------------------------------------------------------------*/
  
	/**
	 * Retrieve the default PVC template, and initialize a data object
	 * @param phyData  -- the physical entity the pvc is created on
	 * @param inPvc  -- the requested pvc
	 */
	protected CSVclAtmEndPointData createPvcFromDefaultTemplate(
		CSPhysicalData phyData, 
		CSVclAtmEndPointData inPvc)
		throws ZMSException 
	{

		Debug.trace("ConfigService", 3,
			 "CSBulkOtherPvcBL.createPvcFromDefaultTemplate() - begin");
			 
		CSOtherVclAtmEndPointData pvcData = null;
		CSTemplateData pvcTmpl = null;

		// get default pvc template
		BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPointTemplate");
		// The default template is the one whose templateCategory is 0.
		filter.setQueryElement( "templateCategory",
			Integer.toString(0) );
		CommonResponse resp = getViaFilter(filter);
		// A failed query and an empty result both end in the same CS_MISSING_DEFAULT_PVC error
		// (see the else branch below).
		if (!CSBLOperUtil.isOk(resp))  {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		}
		CommonResponseElement respElem = null;
		Iterator iter = resp.getKeys();
		// Only the first key the iterator yields is used, so if several templates have category 0,
		// the rest are ignored.
		if (iter.hasNext()) {
			Integer next = (Integer) iter.next();
			respElem = resp.getCommonResponseElement(next);
			pvcTmpl = (CSTemplateData) respElem.getData();

			pvcData = new CSOtherVclAtmEndPointData();
			pvcData.createAllAttributes();
			// The new data object gets all its attributes first, and then takes its values from
			// the template's attribute list.
			pvcData.extractFromAttrList(pvcTmpl.makeDataAttrList());

			// now set parent, etc.
			CSATMLogicalData atm = getATMLogical(phyData);
			StringBuffer buf = new StringBuffer(64);
			buf.append(phyData.getEntityHandle().getTypeString());
			buf.append("-ATMLogical-OtherVclAtmEndPoint");
			// Every colon in the whole string becomes a hyphen; for example, a type string "a:b"
			// gives "a-b-ATMLogical-OtherVclAtmEndPoint".
			String relString = buf.toString().replace(':', '-');
			ATMLogicalHandle atmHandle = (ATMLogicalHandle)(atm.getEntityHandle());
			int group = atmHandle.getGroupId().getCurrentValue();
			// The handle uses the ATM logical entity's group id and an id of 0.
			OtherVclAtmEndPointHandle otherhandle =new OtherVclAtmEndPointHandle(atmHandle, group, 0);
			otherhandle.setRelString(relString);
			pvcData.setHandle(otherhandle);

			Debug.trace("ConfigService", 3,
				 "CSBulkOtherPvcBL.createPvcFromDefaultTemplate() - end");
			 return pvcData;
		} else  {
			throw new ZMSException("CS_MISSING_DEFAULT_PVC");
		}
	}

	/**
	* Creates a BL class.
	*/
	protected CSVclAtmEndPointBL createBL() {
		return new CSOtherVclAtmEndPointBL();
	}

}
