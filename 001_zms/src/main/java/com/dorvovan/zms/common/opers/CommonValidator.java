/*
 * Validates request elements after an ADS step and records failures in the client's
 * CommonResponse. The public validate walks the ADS response by key. An element that the ADS step
 * failed, or that fails the optional entity check, gets that status copied to the client element
 * and is removed from the ADS response. The other elements are checked attribute by attribute
 * against a metadata table named after the object. Attributes missing from the table are flagged,
 * and the rest go to the optional attribute validator.
 */
package com.dorvovan.zms.common.opers;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.PSFilterHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

public class CommonValidator
{
	/**
	 * Checks each element that the ADS response marks successful, first against entityValidate and
	 * then attribute by attribute against metadata. Failed elements receive the failing status and are
	 * removed from adsRsp.
	 */
	public static void validate (BaseResponse adsRsp, CommonRequest req, CommonResponse rsp, 
			EntityValidateItf entityValidate, AttrValidateItf attrValidate)
			throws Exception
	{
		Debug.trace("CommonService", 2,"In CommonValidator.validate()");

		// An empty request is rejected before the ADS response is examined, whereas an empty ADS
		// response simply returns without changes.
		if (req.size() == 0)
		{
			throw new ZMSException("COMMON_NO_DATA");
		}   
		
		EntityData entityData = null;
		BaseResponseElement adsRspElement = null;
		
		byte reqType = req.getReqType();
		
		if (adsRsp.size() != 0)
		{
			Iterator i = adsRsp.getKeys();
			Integer key = null;
			CommonResponseElement rspElem = null;
			CommonRequestElement reqElem = null;
			
			while (i.hasNext())
			{
				key = (Integer)i.next();
				adsRspElement = adsRsp.getResponseElement(key);
				// The element to validate is rebuilt from the object held in the ADS response, not
				// taken from req; req supplies only the request type.
				reqElem = new CommonRequestElement((BaseData)adsRspElement.getObject());

				// Obtain pointer to the associated OperationStatus
				rspElem = (CommonResponseElement)rsp.getResponseElement(key);
				
				// rsp must hold an element at every key present in the ADS response, since its
				// status and error attributes are written without a null check.
				if (adsRspElement.getStatus().getStatus() == OperationStatus.SUCCESS)  
				{
					entityData = (EntityData)reqElem.getData();
					
					OperationStatus status = null;
					
					// Without an entity validator, successful elements go straight to the
					// attribute check; with one, only the elements it passes do.
					if(entityValidate != null) {
						status = entityValidate.validate(reqType, reqElem);
						
						if (status.getStatus() != OperationStatus.SUCCESS)
						{
							// The failing validation status is copied to the client element.
							rspElem.setStatus(status);
							i.remove();
							continue;
						}
						// Attribute errors are only recorded on rspElem, so an element with
						// failing attributes still stays in adsRsp.
						validate(reqType, reqElem, rspElem, attrValidate);
					}
					else {
						validate(reqType, reqElem, rspElem, attrValidate);						
					}
				}
				else
				{
					// After the loop adsRsp holds only elements that passed both the ADS step and
					// any entity check.
					rspElem.setStatus(adsRspElement.getStatus());
					i.remove();
				}
			}
		}			
	}
									
    
	/**
	 * Checks each attribute of the element's data against the table named objectName plus MD,
	 * adding an error attribute to rspElement for each one the table lacks or attrValidate
	 * rejects; a null element, data or handle, or a missing table, adds no errors.
	 */
	protected static void validate(byte reqType, CommonRequestElement reqElement, CommonResponseElement rspElement, AttrValidateItf attrValidate) throws Exception
	{
		String htName = null;
		
		if (reqElement != null)
		{
			com.dorvovan.zms.common.basics.BaseData data = reqElement.getData();
			
			if (data != null && data.getHandle() != null)
			{
				String objectName = data.getObjectName();   
				
				htName = objectName + "MD";
				/**
				 *  Filters use the metadata of the object type they filter
				 */
				if (htName.equals("FilterMD"))
				{
					// Filters are checked against the table of the type they filter; for example,
					// a filter handle whose object type value is Port uses PSPortMD.
					htName = "PS" + ((PSFilterHandle)data.getHandle()).getObjectType().getCurrentValue() + "MD";
				}
				else if (htName.equals("FilterGroupMD"))
				{
					htName = "PSFilterGroupMD";
				}
				DSMetaOper mdOper = new DSMetaOper();
				Hashtable mdHT = null;
				mdHT = mdOper.getMetaData(htName);
				// With no table found the element is only traced, so none of its attributes are
				// checked.
				if (mdHT != null)     // check for MDHashtable validity
				{
					DSMetaData md = null;
					String attrName = null;
					ZAnyType value = null;
					OperationStatus status = null;
					Hashtable attrList = data.makeAttrList();
					Enumeration e = attrList.elements();
					while (e.hasMoreElements())
					{
						value = (ZAnyType)e.nextElement();
						attrName = value.getAttrName();
						md = (DSMetaData)mdHT.get(attrName);
						// Is the attribute applicable to the object ? 
						if (md == null)
						{ 
							Debug.trace("CommonService", 1, "In CommonValidator.validate(), Attribute " + attrName  + " not applicable to object " + objectName);
							// This applicability error is recorded even when no attribute
							// validator was supplied.
							status = new OperationStatus(OperationStatus.FAILURE, "COMMON_ATTR_NOT_APPLICABLE");
							rspElement.addErrAttr(attrName, status);
							// Remove the attr from the attrlist to avoid further processing of the non-applicable attr
							attrList.remove(attrName);
							continue;
						}
						
						// Without an attribute validator only applicability is checked, and every
						// listed attribute passes.
						if(attrValidate != null) {
						    status = attrValidate.validate(md, value);
							if (status.getStatus() != OperationStatus.SUCCESS)
							{
								rspElement.addErrAttr(attrName, status);
								Debug.trace("CommonService", 1, "In CommonValidator.validate(), Error: " + status.getErrorName() + " on " + attrName);
								// Remove the attr from the attrlist to avoid further processing
								attrList.remove(attrName);
							}
						}
					}
				} 
				else
				{
					Debug.trace("CommonService", 1, "In CommonValidator.validate(), Unable to obtain MD Hashtable  " + htName );
				}
							
			}
		}
	}


}
