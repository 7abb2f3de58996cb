/*
 * Holds one or more list elements, each pairing a parent (a handle or a data object) with a
 * filter, along with the name of the requesting service. The constructors and both add methods all
 * go through addElement, which wraps the parent in a request element. The indexed getters read
 * elements back in the order they were added. The no-argument getters read the first element.
 */
package com.dorvovan.zms.cz.service.list.oper;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

public class CZSListServiceRequest extends CZSServiceRequest {

	/**
	 * Constructor for CZSListServiceRequest.
	 */
	public CZSListServiceRequest() {
	}
	
	/**
	 * Constructor for CZSListServiceRequest.
	 */
	public CZSListServiceRequest(String requestingService) {
		super(requestingService);
	}

	public CZSListServiceRequest(BaseHandle parent, BaseFilter filter) {
		// With no explicit name, the requesting service defaults to the configuration service's
		// request name.
		this(parent, filter, CZSConfigService.instance().getServiceRequestName());
	}
	
	public CZSListServiceRequest(BaseData parent, BaseFilter filter) {
		this(parent, filter, CZSConfigService.instance().getServiceRequestName());
	}
	
	public CZSListServiceRequest(BaseHandle parent, BaseFilter filter, String requestingService) {
		super(requestingService);
		addElement(parent, filter);
	}
	
	public CZSListServiceRequest(BaseData parent, BaseFilter filter, String requestingService) {
		super(requestingService);
		addElement(parent, filter);
	}	
	
	public void add(BaseHandle parent, BaseFilter filter) {
		addElement(parent, filter);
	}

	public void add(BaseData parent, BaseFilter filter) {
		addElement(parent, filter);
	}	
	
	public BaseHandle getParent(int index){
		// Only the upper bound is checked: an index at or past the element count returns null
		// instead of failing.
		if (index >= getRequestElements().size()) {
			return null;
		}
		// Reads the handle back from the data object stored in the element. For handle-based
		// elements, that is the data object addElement created from the handle.
		return ((CZSServiceRequestElement) getRequestElements().get(index)).getData().getHandle();
	}
	
	public String getType(int index) {
		if (index >= getRequestElements().size()) {
			return null;
		}
		return ((CZSServiceRequestElement) getRequestElements().get(index)).getFilter().getType();
	}
	
	/**
	 * Shortcut for the first element; returns null when nothing was added.
	 */
	public BaseHandle getParent(){
		return getParent(0);
	}
	
	public String getType() {
		return getType(0);
	}

	private void addElement(BaseHandle parent, BaseFilter filter) {
		CZSServiceRequestElement reqElem = null;
		// A handle parent first needs a data object built from it. If building or adding throws,
		// the exception is only logged and the element is skipped, so the request can hold fewer
		// elements than add calls.
		try {
			reqElem = 
				new CZSServiceRequestElement(ZMSDataFactory.createDataByHandle(parent));
			reqElem.setFilter(filter);
			add (reqElem);
		} catch (Exception e) {
			CZFWLog.addException(e);
		}
	}	
	
	/**
	 * A data parent is used directly with no exception handling, so any failure reaches the
	 * caller.
	 */
	private void addElement(BaseData parent, BaseFilter filter) {
		CZSServiceRequestElement reqElem = null;
		reqElem = 
			new CZSServiceRequestElement(parent);
		reqElem.setFilter(filter);
		add (reqElem);
	}		
}
