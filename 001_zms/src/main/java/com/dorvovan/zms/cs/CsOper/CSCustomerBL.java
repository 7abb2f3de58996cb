/*
 * Customer business logic that runs its requests offline and refuses deletion while any subscriber
 * still refers to the customer. deleteValidate routes into validate with the DELETE type, which
 * calls checkChildren for each element. checkChildren lists Subscribers whose customerKey equals
 * the customer's instance key. A failing element stops validation by throwing the response's
 * overall status.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSCustomerData;

import java.util.Iterator;

/**
 * Business logic for the Customer entity.
 */
public class CSCustomerBL  extends CSBLOper 
{
    protected void init(CommonRequest req) throws ZMSException
    {
		super.init(req);
        // Set after super.init; checkChildren passes this flag into its LIST request.
        offline = true; 
    }

	protected void deleteValidate() throws ZMSException
	{
		validate(ZMSRequestTypes.DELETE);
	}

	/**
	 * Ensures that no subscribers exist when the customer is being deleted.
	 */
	protected void validate(byte reqType) throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSCustomerBL.validate() begin");

		CSCustomerData  superSub   = null;		
		Iterator iter = request.getKeys();
		Integer key   = null;

		while (iter.hasNext())
		{
			key = (Integer)iter.next();

			// The first element that fails records its error on the response through expHandler
			// and ends validation, so later elements are not checked.
			try  
			{
				superSub = (CSCustomerData )request.getCommonRequestElement(key).getData();

				// 92 is the delete request type
				if(reqType == ZMSRequestTypes.DELETE)
				{
					checkChildren(superSub);
				}
			} 
			catch(ZMSException zmsExp)    
			{
				expHandler(key, zmsExp);   
				throw new ZMSException(response.getOverallStatus());
			}
			catch(Exception exp)          
			{
				// Errors other than ZMSException are reported as CS_INVALID_DATA.
				expHandler(exp, key, "CS_INVALID_DATA", "unexpected error occurs during validating the request");
				throw new ZMSException(response.getOverallStatus());
			}
		}

		Debug.trace("ConfigService", 3, "CSCustomerBL.validate() end");
	}
	
	private void checkChildren(CSCustomerData superSub) throws ZMSException,
		Exception
	{
		Debug.trace("ConfigService", 3, "CSCustomerBL.checkChildren() begin");

		BaseFilter  filter  = new BaseFilter("Subscriber");
		filter.setQueryElement("customerKey",
			superSub.getInstanceKey().getCurrentValueAsString());

		CommonRequest listReq = new CommonRequest(ZMSRequestTypes.LIST, offline, session);
		listReq.addCommonRequestElement(new FilterRequestElement(superSub, filter));
		CommonResponse listRsp = sendToDs(listReq, ZMSRequestTypes.LIST);
	
		// A failed subscriber listing is rethrown with its own status rather than treated as
		// finding no subscribers.
		if(!CSBLOperUtil.isOk(listRsp))
		{
			throw new ZMSException(listRsp.getOverallStatus());
		}
	
		// (listRsp.size() > 0) implies some subscriber(s) is found
		if(listRsp.size() > 0 )  	throw new ZMSException("CS_CUSTOMER_HAS_SUBSCRIBERS");
		
		Debug.trace("ConfigService", 3, "CSCustomerBL.checkChildren() end");
	}
	
}
