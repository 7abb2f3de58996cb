/*
 * Fetches template lists and single-template data for callers that take results through a notify
 * callback. Each getTemplates overload starts a CZSListDelegate request rooted at the root handle.
 * A private TemplateListListener copies the returned list, narrows it with CZSTemplateListFilter
 * when a base object is given, and passes the resulting Vector to the caller's listener.
 * getDataForTemplate sends a GET for one template through the config service and tells the
 * component container when the request is sent and when the response arrives. GetTemplateListener
 * forwards the first data item, but only when the response validates.
 */
package com.dorvovan.zms.cz.service.base.template;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.List;
import java.util.Vector;

/**
 * Retrieves template lists and template data.
 *
 */
public class CZSTemplateRetriever 
{
	
	
	//*************************************************
	// BEGIN
	// public void getTemplates(String templateType,
	//                         CZFWNotifyListener listener,
	//                         CZFWBaseObject object,
	//                         CZFWRequestContainer container)
	//*************************************************
	public void getTemplates(String templateType,
			                     CZFWNotifyListener listener,
			                     CZFWBaseObject object,
                           CZFWRequestContainer container)
	{
		// The request lists templates of the given type under the root handle; the container is
		// attached so the delegate can report the request to it.
		CZSListDelegate delegate = new CZSListDelegate(new RootHandle(), templateType);
        delegate.setRequestContainer(container);
		// The caller's listener is wrapped so it receives the filtered list rather than the raw
		// result; the wrapper is registered before list() starts the request.
		delegate.addNotificationListener(new TemplateListListener(object, listener));
		delegate.list();
	}
	//*************************************************
	// END
	// public void getTemplates(String templateType,
	//                         CZFWNotifyListener listener,
	//                         CZFWBaseObject object,
	//                         CZFWRequestContainer container)
	//*************************************************
	
	
	//*************************************************
	// BEGIN
	// public void getTemplates(CZFWNotifyListener listener,
	//                         CZFWBaseObject object,
	//                         CZFWRequestContainer container)
	//*************************************************
	public void getTemplates(CZFWNotifyListener listener, 
	                          CZFWBaseObject object, 
	                          CZFWRequestContainer container)
	{
	    // object must be non-null here, since it supplies both the template type and the filtering
	    // context.
	    getTemplates(object.getTemplateTypeString(), listener, object, container);
	}
	//*************************************************
	// END
	// public void getTemplates(CZFWNotifyListener listener,
	//                         CZFWBaseObject object,
	//                         CZFWRequestContainer container)
	//*************************************************    

    //*************************************************
    // BEGIN
    // public void getTemplates(BaseFilter filter,
    //                           CZFWNotifyListener listener, 
    //                           CZFWBaseObject object,
    //                           CZFWRequestContainer container)
    //*************************************************
    public void getTemplates(BaseFilter filter,
                               CZFWNotifyListener listener,
                               CZFWBaseObject object,
                               CZFWRequestContainer container)
    {
        // Same flow as the type-based overload, except that the caller's filter decides what is
        // listed.
        CZSListDelegate delegate = new CZSListDelegate(new RootHandle(), filter);
        delegate.setRequestContainer(container);
        delegate.addNotificationListener(new TemplateListListener(object, listener));
        delegate.list();
    }
    //*************************************************
    // END
    // public void getTemplates(BaseFilter filter,
    //                           CZFWNotifyListener listener, 
    //                           CZFWBaseObject object,
    //                           CZFWRequestContainer container)
    //*************************************************
	
	
	//*************************************************
	// BEGIN
	// private class TemplateListListener implements CZFWNotifyListener
	//*************************************************	
	private class TemplateListListener implements CZFWNotifyListener 
	{
		/**
		 * May be null, in which case the list is passed on unfiltered.
		 */
		private CZFWBaseObject object;
		private CZFWNotifyListener listener;
		
		public TemplateListListener(CZFWBaseObject object, CZFWNotifyListener listener)
		{
			this.object = object;
			this.listener = listener;
		}

		@SuppressWarnings("unchecked")
		public void notify(Object list) {
			// A null result ends processing here, and the caller's listener is never notified.
			if(list == null) {
				// No list was returned.
				return;
			}
			
			// FILTER THE TEMPLATE DATA LIST.
			Vector templateList = new Vector(); 
			// The result must be a List; its entries are copied into a new Vector, so filtering
			// works on a Vector and does not touch the delegate's own list.
			templateList.addAll((List)list);
			if (object != null)
			{
				// Filtering is delegated to the base object's filterTemplates, so which templates
				// survive depends on that object.
				CZSTemplateListFilter filter = new CZSTemplateListFilter(object);
				templateList = filter.filterTemplateList(templateList);
			}
			
			
			// Notify the original caller with the filtered list.
			listener.notify(templateList);
		}
	}
	//*************************************************
	// END
	// private class TemplateListListener implements CZFWNotifyListener
	//*************************************************


    //*************************************************
    // BEGIN
    // public void getDataForTemplate(CSTemplateData templateData,
    //                                 CZFWNotifyListener listener,
    //                                 CZFWComponentContainer container)
    //*************************************************
    public void getDataForTemplate(CSTemplateData templateData,
                                     CZFWNotifyListener listener,
                                     CZFWComponentContainer container)
    {
        CZSServiceRequest request = new CZSServiceRequest();
        CZSServiceRequestElement reqElem = 
            new CZSServiceRequestElement(templateData);
        // The "Data" filter is attached to the single request element built from templateData.
        reqElem.setFilter(new BaseFilter("Data"));
        request.add(reqElem);
        
        CZSConfigService configService = CZSConfigService.instance();
        // The response is handled by GetTemplateListener, which carries both the container and the
        // caller's listener.
        configService.makeRequest(request, 
            new GetTemplateListener(container, listener), 
            ZMSRequestTypes.GET);
        
        // Marks the request as sent on the container; it is balanced by receivedPanelResponse in
        // GetTemplateListener.update.
        container.sentPanelRequest();
    }
    //*************************************************
    // END
    // public void getDataForTemplate(CSTemplateData templateData,
    //                                 CZFWNotifyListener listener,
    //                                 CZFWComponentContainer container)
    //*************************************************
    
    
    //*************************************************
    // BEGIN
    // private class GetTemplateListener implements CZSServiceResponseListener
    //*************************************************
    private class GetTemplateListener implements CZSServiceResponseListener
    {
        private CZFWComponentContainer container;
        private CZFWNotifyListener listener;
        
        
        //*************************************************
        // BEGIN
        // public GetTemplateListener(CZFWComponentContainer container,
        //                            CZFWNotifyListener listener)
        //*************************************************
        public GetTemplateListener(CZFWComponentContainer container,
                                    CZFWNotifyListener listener)
        {
            // Kept so the response handler can report receipt to the same container that was told
            // about the request.
            this.container = container;
            this.listener = listener;
        }
        //*************************************************
        // END
        // public GetTemplateListener(CZFWComponentContainer container,
        //                            CZFWNotifyListener listener)
        //*************************************************
        
        
        //*************************************************
        // BEGIN
        // public void update(CZSServiceResponse response)
        //*************************************************
        public void update(CZSServiceResponse response)
        {
            // Called before validation, so the container counts the response as received even when
            // it is invalid.
            container.receivedPanelResponse();
            // An invalid response never reaches the listener; validation is done against the
            // container's parent dialog.
            if(CZFWServiceResponseValidator.isValid(container.getParentDialog(), response))
            {
                // Only the first data item of the response is forwarded, matching the single
                // element the request asked for.
                listener.notify(response.getData(0));
            }
        }
        //*************************************************
        // END
        // public void update(CZSServiceResponse response)
        //*************************************************
    }
    //*************************************************
    // END
    // private class GetTemplateListener implements CZSServiceResponseListener
    //*************************************************

}
