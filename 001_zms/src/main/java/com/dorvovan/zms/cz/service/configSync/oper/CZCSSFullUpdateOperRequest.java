/*
 * Sends one full-update request to the config sync bean. makeRequest builds a CSS_FULL_UPDATE
 * CSSRequest with the user's session and copies the service request's data into it. It then calls
 * processUpdate on the service stub and returns that response. While simulating, or when any step
 * throws, it returns null instead.
 */
package com.dorvovan.zms.cz.service.configSync.oper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.css.CssBean.ConfigSyncService;
import com.dorvovan.zms.css.CssMessage.CSSRequest;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceOperRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * CZCSSFullUpdateOperRequest.
 * <br>.
 * 
 */
public class CZCSSFullUpdateOperRequest extends CZSServiceOperRequest {

	public CZCSSFullUpdateOperRequest (CZSService service,
									   CZSServiceRequest request,
									   CZSServiceResponseListener listenerObject)
	{
        super(service, request, listenerObject);
	}
	
	public BaseResponse makeRequest()
	{
		BaseResponse resp = null;
		if (!CZAAppController.SIMULATING)
		{
			try
			{
			    SessionData sess = CZUser.instance.getSessionData();
				CSSRequest cssRequest = new CSSRequest(ZMSRequestTypes.CSS_FULL_UPDATE,
													   true,
								                       sess,
													   0);
                                                   
            	// The request's elements are filled in before processUpdate is called, so the bean
            	// receives the caller's data.
            	setRequestElements(getServiceRequest().getData(), 
                                   cssRequest);
				// If the stub is not a ConfigSyncService, the cast throws and the catch below
				// turns this into a null response.
				ConfigSyncService css = 
					(ConfigSyncService) getService().getServiceStub();
				
	            resp = css.processUpdate(cssRequest);
			}
	        catch(Exception e)
	        {
	        	// Errors are only printed to standard output; the caller sees a null response.
	        	System.out.println("Exception making full update request" + e.toString());
	        }
		}
		
        return resp;
	}
}
