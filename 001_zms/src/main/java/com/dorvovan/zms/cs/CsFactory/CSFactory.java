/*
 * Chooses and builds the business-logic (CSBLOper) and base operation (CSBaseOper) objects for a
 * configuration request. Request-level overloads use only the first element. Element and data
 * overloads pick the template or entity utility by whether the handle's object name contains
 * "Template", and filter requests first map known filter types to fixed BL classes. String
 * overloads build a class name and instantiate it by reflection; some overloads throw ZMSException
 * on failure while others log and return null.
 */
package com.dorvovan.zms.cs.CsFactory;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSTemplateUtil;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;
import com.dorvovan.zms.cs.CsOper.CSBridgeLogicalBL;
import com.dorvovan.zms.cs.CsOper.CSBridgePathBL;
import com.dorvovan.zms.cs.CsOper.CSFindBL;
import com.dorvovan.zms.cs.CsOper.CSGponOnuGenProfileVariableBL;
import com.dorvovan.zms.cs.CsOper.CSGponOnuSpecProfileVariableBL;
import com.dorvovan.zms.cs.CsOper.CSIpLogicalBL;

public class CSFactory {

	// ************************************************************************************
	// createBLOper Methods
	// ************************************************************************************
	public static CSBLOper createBLOper(CommonRequest req) throws ZMSException {
		CSBLOper blOper = null;
		ZMSException exp = null;

		// An empty request has no element to inspect; element 0 alone decides the operation for
		// the whole request.
		if (req.size() == 0) {
			throw new ZMSException("CS_NO_CREATE_BLOPER");
		}

		blOper = createBLOper(req.getCommonRequestElement(0));
		return (blOper);
	}

	public static CSBLOper createBLOper(CommonRequestElement reqElement) throws ZMSException {
		// A null element yields null rather than an exception; so does a handle whose object name
		// is null, since the try block is then skipped.
		if (reqElement == null) {
			return null;
		}

		CSBLOper blOper = null;
		ZMSException exp = null;
		String tempName, correctName;
		tempName = correctName = "";

		BaseHandle handle = reqElement.getHandle();
		BaseData  data = reqElement.getData();

		tempName = handle.getObjectName();
		
		if (tempName != null) {
			try {
				int dotting;
				// Searching backward from the end finds any occurrence, so this is true whenever
				// "Template" appears anywhere in the name, not just at its end.
				dotting=tempName.lastIndexOf("Template", tempName.length());
				if(dotting >= 0){
					// template 
					blOper = CSTemplateUtil.createBL((CSTemplateData) data);
				} else {
					// device 
					blOper = CSEntityDataUtil.createBL((CSEntityData) data);
				}
			} catch (Exception e) { 
				// Any failure in the try, including a cast of data to the wrong class, becomes
				// CS_NO_CREATE_BLOPER; unlike createBL there is no fallback to the entity path.
				Debug.trace("ConfigService", 1,
						"Incorrect object name: " + tempName);
				Debug.katch("ConfigService", e);
				throw new ZMSException("CS_NO_CREATE_BLOPER");
			} 
		}	

		return blOper;
	}

	public static CSBLOper createBLOper(String name) throws ZMSException {
		CSBLOper blOper = null;
		ZMSException exp = null;

		// For name "Find" this yields the package part from TypeUtils.getClassPath followed by
		// "CSFindBL"; newInstance needs that class to have a public no-argument constructor.
		String objName = TypeUtils.getClassPath("com.dorvovan.zms.cs.CsOper.", name) + "CS" + name + "BL";
		Debug.trace("ConfigService", 3, "Creating: " + objName);
		try {
			blOper = (CSBLOper) Class.forName(objName).newInstance();
		} catch (Exception e) {
			
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_NO_CREATE_BLOPER");
		}

		return (blOper);
	}
	
	public static CSBLOper createBL(CommonRequestElement reqElement)
	{
		if (reqElement instanceof FilterRequestElement)
		{
			BaseFilter filter = ((FilterRequestElement)reqElement).getFilter();
			if (filter != null)
			{
				// Only these six filter types get fixed BL classes; any other type, a null filter,
				// or an element that is not a filter falls through to the data-based choice.
				if (filter.getType().equals("Find"))
					return new CSFindBL();
				else if (filter.getType().equals("Bridge_Logical"))
					return new CSBridgeLogicalBL();
				else if (filter.getType().equals("BridgePath"))
					return new CSBridgePathBL();
				else if (filter.getType().equals("Ip_Logical"))
					return new CSIpLogicalBL();
				else if (filter.getType().equals("GponOnuGenProfileVariable"))
					return new CSGponOnuGenProfileVariableBL();
				else if (filter.getType().equals("GponOnuSpecProfileVariable"))
					return new CSGponOnuSpecProfileVariableBL();
			}
		}
		return createBL(reqElement.getData());
	}

	public static CSBLOper createBL(BaseData d)
	{
		CSBLOper blOper = null;
		
		String name = null;
		try {
			BaseHandle handle = d.getHandle();
			name = handle.getObjectName();

			// Unlike createBLOper, the template path is only tried: if it throws, for instance
			// because d is not a CSTemplateData, the entity utility is used instead.
			if (-1 != name.indexOf("Template"))
			{
				try {
					blOper = CSTemplateUtil.createBL((CSTemplateData)d);
				} catch (Exception e1) {
					blOper = CSEntityDataUtil.createBL((CSEntityData)d);
				}
			} 
			else
				blOper = CSEntityDataUtil.createBL((CSEntityData)d);
 
		}
		catch (Exception ex) 
		{
			// Errors, including a null d, handle or name, are logged and the method returns null,
			// so callers must check the result.
			StringBuffer buf = new StringBuffer();
			buf.append("Error Creating BLOper for ");
			buf.append(name);
			buf.append(" caused the following error: ");
			buf.append(ex.toString());
			Debug.trace("ConfigService", 1, buf.toString());
			Debug.katch("ConfigService", ex);
		}
		return blOper;
	}
	// ************************************************************************************
	// createBaseOper Methods
	// ************************************************************************************
	public static CSBaseOper createBaseOper(CommonRequest req) throws ZMSException {

		CSBaseOper baseOper = null;
		ZMSException exp = null;

		// Same rule as createBLOper: only the first element is used.
		if (req.size() == 0) {
			throw new ZMSException("CS_NO_CREATE_BASEOPER");
		}

		baseOper = createBaseOper(req.getCommonRequestElement(0));
		return (baseOper);
	}

	public static CSBaseOper createBaseOper(CommonRequestElement reqElement) {
		CSBaseOper baseOper = null;

		try {
			// Template selection mirrors createBL(BaseData), falling back to the entity utility;
			// every failure, including a null element, is logged and yields null.
			BaseData data = reqElement.getData();
			BaseHandle handle = data.getHandle();
			String name = handle.getObjectName();
			if (-1 != name.indexOf("Template")){
				try {
					baseOper = CSTemplateUtil.createBaseOper((CSTemplateData)data);
				} catch (Exception e1) {
					baseOper = CSEntityDataUtil.createBaseOper((CSEntityData)data);
				}
			} else {
				baseOper = CSEntityDataUtil.createBaseOper((CSEntityData)data);
			}

		} catch (Exception ex) {
			Debug.trace("ConfigService", 1, "Error Creating BaseOper " + ex.toString());
			Debug.katch("ConfigService", ex);
		}

		return baseOper;
	}

	public static CSBaseOper createBaseOper(String name) throws ZMSException {
		CSBaseOper baseOper = null;
		ZMSException exp = null;
		// Same naming scheme as createBLOper(String) with a "BaseOper" suffix, so name "Find" ends
		// in "CSFindBaseOper".
		String objName = TypeUtils.getClassPath("com.dorvovan.zms.cs.CsOper.", name) + "CS" + name + "BaseOper";
		Debug.trace("ConfigService", 3, "Creating: " + objName);
		try {
			baseOper = (CSBaseOper) Class.forName(objName).newInstance();
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			throw new ZMSException("CS_NO_CREATE_BASEOPER");
		}

		return (baseOper);
	}


}
