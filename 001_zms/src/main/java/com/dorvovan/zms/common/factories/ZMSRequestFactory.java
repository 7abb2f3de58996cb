/*
 * Builds BaseRequest objects from a request type, a session and either a data object or a handle;
 * every successful path returns a CommonRequest holding exactly one request element. Handle
 * overloads first turn the handle into a data object through ZMSDataFactory. GET and LIST use a
 * FilterRequestElement, and ADD, MODIFY and DELETE use a plain CommonRequestElement. The boolean
 * overloads delegate to their base overload and then set the offline flag on its result.
 */
package com.dorvovan.zms.common.factories;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;

/**
* The <code>ZMSRequestFactory</code> class provides static 
* methods used to create requests for data objects, either
* from a data object or from a handle only.
*/

public class ZMSRequestFactory
{
	public ZMSRequestFactory()
	{

	}

	/**
	* Create a request for GET or DELETE request for an object
	* based on it's handle.
	*/

	public static BaseRequest createRequest(byte reqType, BaseHandle handle, SessionData session)
		throws Exception
	{
		CommonRequest req = null;
		// Type codes are bytes compared by value, and any type other than GET or DELETE falls
		// through to the exception.
		if( reqType == ZMSRequestTypes.GET )
		{
			// A missing data class for the handle's object name surfaces here as a plain Exception
			// from ZMSDataFactory.
			BaseData data = ZMSDataFactory.createDataByHandle(handle);
			// A filter of type "Data" is the default when the caller gives no filter; the
			// data-object GET path builds the same one.
			BaseFilter filter = new BaseFilter("Data");
			CommonRequestElement reqElement = new FilterRequestElement(data, filter);
			req = new CommonRequest(reqType, session);
			req.addCommonRequestElement( reqElement );
		}
		else if( reqType == ZMSRequestTypes.DELETE )
		{
			BaseData data = ZMSDataFactory.createDataByHandle(handle);
			// DELETE needs no filter, so the data object, which holds only the handle, is wrapped
			// directly.
			CommonRequestElement reqElement = new CommonRequestElement(data);
			req = new CommonRequest(reqType, session);
			req.addCommonRequestElement( reqElement );
		}
		else
		{
			String exp = "createRequest(type,handle,session)"
				+"is for GET/DELETE requests only";
			throw new Exception(exp);
		}
		return req;
	}

	public static BaseRequest createRequest(byte reqType, boolean offline, 
		BaseHandle handle, SessionData session)
		throws Exception
	{
		// The type check and any exception come from the base overload, so the offline flag is set
		// only on a request that was built.
		BaseRequest req = createRequest( reqType, handle, session );
		req.setOffline(offline);
		return req;
	}
	/**
	* Create a request for ADD, MODIFY, GET or DELETE for a data
	* object.
	*/
	public static BaseRequest createRequest(byte reqType, BaseData data, SessionData session)
		throws Exception
	{
		CommonRequest req = null;
		// ADD and MODIFY wrap the caller's own data object directly, with no factory lookup.
		if( reqType == ZMSRequestTypes.ADD ||  reqType == ZMSRequestTypes.MODIFY )
		{
			CommonRequestElement reqElement = new CommonRequestElement(data);
			req = new CommonRequest(reqType, session);
			req.addCommonRequestElement( reqElement );
		}
		else if( reqType == ZMSRequestTypes.GET )
		{
			BaseFilter filter = new BaseFilter("Data");
			CommonRequestElement reqElement = new FilterRequestElement(data, filter);
			req = new CommonRequest(reqType, session);
			req.addCommonRequestElement( reqElement );
		}
		else if( reqType == ZMSRequestTypes.DELETE )
		{
			CommonRequestElement reqElement = new CommonRequestElement(data);
			req = new CommonRequest(reqType, session);
			req.addCommonRequestElement( reqElement );
		}
		else
		{
			String exp = "createRequest(type, data, session)"
				+"is for ADD/MODIFY/GET/DELETE requests only";
			throw new Exception(exp);
		}
		return req;
	}
	
	public static BaseRequest createRequest(byte reqType, boolean offline, 
		BaseData data, SessionData session)
		throws Exception
	{
		BaseRequest req = createRequest( reqType, data, session );
		req.setOffline(offline);
		return req;
	}

	// create a LIST or GET request
	public static BaseRequest createRequest(byte reqType, BaseHandle handle,
		BaseFilter filter, SessionData session )
		throws Exception
	{
		CommonRequest req = null;
		// Only GET and LIST accept a caller filter; for example, DELETE passed here throws even
		// with a valid handle.
		if( reqType == ZMSRequestTypes.GET || reqType == ZMSRequestTypes.LIST )
		{
			BaseData data = ZMSDataFactory.createDataByHandle(handle);
			FilterRequestElement reqElement = new FilterRequestElement(data, filter);
			req = new CommonRequest(reqType, session);
			req.addCommonRequestElement( reqElement );
		}
		else
		{
			String exp = "createRequest(type, data, session)"
				+"is for LIST and GET requests only";
			throw new Exception(exp);
		}
		return req;
	}
	public static BaseRequest createRequest(byte reqType, BaseData data,
		BaseFilter filter, SessionData session)
		throws Exception
	{
		CommonRequest req = null;
		if( (reqType == ZMSRequestTypes.GET) || (reqType == ZMSRequestTypes.LIST) )
		{
			// The data object is used directly, so this overload does no class lookup.
			FilterRequestElement reqElement = new FilterRequestElement(data, filter);
			req = new CommonRequest(reqType, session);
			req.addCommonRequestElement( reqElement );
		}
		else
		{
			String exp = "createRequest(type, data, session)"
				+"is for LIST and GET requests only";
			throw new Exception(exp);
		}
		return req;
	}
	// create a LIST or GET request
	public static BaseRequest createRequest(byte reqType, boolean offline, BaseHandle handle,
		BaseFilter filter, SessionData session )
		throws Exception
	{
		// Delegates to the handle-and-filter overload, so only GET or LIST requests reach
		// setOffline.
		BaseRequest req = createRequest( reqType, handle, filter, session );
		req.setOffline(offline);
		return req;
	}
}
