/*
 * Lists the children of a parent handle through the list service and hands the result to
 * notification listeners. Callers set a parent and a filter (or an object type, which builds a
 * filter) and call list. The response arrives in update, which validates it, caches the item
 * vector and each item's child list keyed by handle hierarchy string, and then notifies. The
 * object type and filter setters keep the two in step, and dispose drops all state.
 */
package com.dorvovan.zms.cz.service.list.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.cz.framework.utils.CZFWListProvider;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWUtils;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.utils.CZSBaseDelegate;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class CZSListDelegate 
	extends CZSBaseDelegate
	implements CZFWListProvider {
	/**
	 * Constructor for CZSListDelegate.
	 */
	public CZSListDelegate() {
		super();
		// Each constructor takes the requesting service name from the configuration service;
		// setRequestingService can replace it afterwards.
		this.requestingService = CZSConfigService.instance().getServiceRequestName();
	}	
		
	/**
	 * Constructor for CZSListDelegate.
	 */
	public CZSListDelegate(BaseHandle parent, String objectType) {
		this();
		setParent(parent);
		setObjectType(objectType);
		setFilter(new BaseFilter(objectType));
		this.requestingService = CZSConfigService.instance().getServiceRequestName();
	}
	
	public CZSListDelegate(BaseHandle parent, BaseFilter filter) {
		this();
		setParent(parent);
		setFilter(filter);
		this.requestingService = CZSConfigService.instance().getServiceRequestName();
	}
	

	public CZSListDelegate(CZSListDelegate that) {
		// Copies only the parent and object type. A custom filter, the cached lists and an
		// overridden requesting service are not carried over, and the filter is rebuilt from the
		// type.
		this(that.getParent(), that.getObjectType());
	}
	
	public void list() {
		// If parent or filter is null, nothing is sent, so update is not called for this
		// requestMade.
		requestMade();
		if ((parent != null) && (filter != null)) {
			CZSListServiceRequest request = 
				new CZSListServiceRequest(parent, filter, requestingService);
			
			// The delegate registers itself as the listener, so the service's answer comes back
			// through update.
			CZSListService.instance().list(request, this);
			
		}
	}
	
	/**
	 * Returns the parent.
	 * @return BaseHandle
	 */
	public BaseHandle getParent() {
		return parent;
	}

	/**
	 * Sets the parent.
	 * @param parent The parent to set
	 */
	public void setParent(BaseHandle parent) {
		this.parent = parent;
	}

	/**
	 * Returns the objectType.
	 * @return String
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * Sets the objectType.
	 * @param objectType The objectType to set
	 */
	public void setObjectType(String objectType) {
		this.objectType = objectType;
        // Setting a type discards any earlier filter and replaces it with a plain filter for that
        // type, so a custom filter must be set after the type.
        setFilter(new BaseFilter(objectType));
	}


	/**
	 * Returns the filter.
	 * @return filter
	 */
	public BaseFilter getFilter() {
		return filter;
	}

	/**
	 * Sets the filter.
	 * @param filter The filter to set
	 */
	public void setFilter(BaseFilter filter) {
		// A null filter is stored but leaves the previous object type in place.
		this.filter = filter;
		// keep the object type in step with the filter
		if ( filter != null ) {
			objectType = filter.getType();
		}
	}
	
	public void setRequestingService(String service) {
		requestingService = service;
	}

	public void update(CZSServiceResponse response) {
        // An invalid response sends null only when willNotifyOnError allows it, and the previous
        // current list stays as it was.
        if (!CZFWServiceResponseValidator.isListValid(getParentComponent(),
				response)){

        	if (willNotifyOnError()) {
        		fireNotification(null);
			}

		} else if ( (getNotificationListeners() != null) &&
				(getNotificationListeners().size() > 0)){
            // A valid response is stored only when someone is listening. With no listeners,
            // neither the list nor isListAvailable changes.
            currentList = CZFWServiceResponseValidator.getValidDataList(response);
            // Child lists are collected only while the table exists, which is until dispose nulls
            // it.
            if (compositeData != null) {
                storeCompositeData(response);
            }
            isListAvailable = true;
            fireNotification(currentList);
        }
		// Runs on both the error path and the success path, matching the requestMade call in list.
		requestComplete();
    }
    
    private void storeCompositeData(CZSServiceResponse response) {
        // collect all data with their children stored 
        BaseResponse resp = response.getResponse();
        // Each item's child list, when present, is stored under its handle hierarchy string, so an
        // item with the same string as an earlier one replaces that entry.
        if (resp == null) {
            return;
        }
        BaseData newData;
        List  childList;        
        // go through all exist data
        for (int j = 0; j < response.getResponse().size(); j++) {    
            newData = response.getData(j);
            childList = response.getCompositeData(j);
            
            if (childList != null) {
                // Outside dispose, this class only adds or replaces entries, so child lists from
                // earlier responses remain for items missing from later ones.
                compositeData.put(CZFWUtils.getHandleHierarchyIdString(
                        newData.getHandle()), response.getCompositeData(j));
            }
        }
    }
	
    /**
     * Returns childList of a data from the main list(current list)
     *
     * @param data
     */
    public List getChildList(BaseData data) {
        // Returns null for data with no stored child list. After dispose the table is null and
        // this call throws.
        return (List) compositeData.get(CZFWUtils.getHandleHierarchyIdString(
                data.getHandle()));
    }

    public Hashtable getChildTable() {
        return compositeData;
    }
	
	/**
	 * Returns the isListAvailable.
	 * @return boolean
	 */
	public boolean isListAvailable() {
		return isListAvailable;
	}
		
	/**
	 * Returns the currentList.
	 * @return Vector
	 */
	public Vector getCurrentList() {
		return currentList;
	}

	/**
	 * Sets the currentList.
	 * @param currentList The currentList to set
	 */
	public void setCurrentList(Vector currentList) {
		this.currentList = currentList;
        // The list is marked available even when the given vector is null or empty.
        isListAvailable = true;
	}
    
    public CZFWListProvider getClone() {
        // Built through the copy constructor, so the clone starts with an empty list and no child
        // lists.
        return new CZSListDelegate(this);
    }
    
    /**
     * The vector and table are cleared in place before being dropped, which also empties any
     * reference already handed out by getCurrentList or getChildTable.
     */
    public void dispose() {
        parent = null;        
        objectType = null;
        filter = null;
        if (currentList != null) {
            currentList.clear();
            currentList = null;                
        }
        if (compositeData != null) {
            compositeData.clear();
            compositeData = null;                
        }
    	super.dispose();        
    }
	
	/**
	 * Set to true by a valid response or by setCurrentList, and never set back to false in this
	 * class.
	 */
	private boolean isListAvailable = false;
	
	private String requestingService;
    private Vector currentList = new Vector();
	
	private BaseHandle parent;
	private String objectType;
	private BaseFilter filter;

    private Hashtable compositeData  = new Hashtable();
}
