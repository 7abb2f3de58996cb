package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.filter.CZFWGroupIdFilter;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationManager;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationSubscriber;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmStateChangeManager;
import com.dorvovan.zms.cz.service.fault.notification.CZFSBaseAlarmStateChangeHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationManager;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * The container object that is used to contain the list of managed entities. In
 * addition to the basic operations performed by the container in the super
 * class, this container requests data whenever it is expanded. It defers all
 * notifications until it's expanded the first time.
 */
public abstract class CZFWContainer extends CZFWBaseContainer {

    // The filter object.

    private BaseFilter filter;

    // all of the filter elements that haven't been used yet
    private BaseFilter unusedFilter;

    // the alarm data table
    protected Hashtable alarmDataTable;

    // flag for notification service

    protected boolean notificationFlag = true;

    // the handler for notifications of configuration updates
    protected CZSCContainerConfigChangeHandler configChangeHandler;
    
    // the handler for notifications of alarm state changes
    protected CZFSBaseAlarmStateChangeHandler alarmStateHandler;
    
    // the handler for notifications of info events
    protected CZFSInfoEventNotificationIfc infoEventHandler;

    /**
     * Constructs the container along with the data for the filter that is used
     * to initially populate the container.
     */
    public CZFWContainer(String zmsObjectType, CZFWBaseObject parent) {

        // The super constructor runs before the filter is set, so a getType() call inside
        // createDefaultFilter sees the type that super stored.
        super(zmsObjectType, parent);

        // The filter is never null after construction, and hasFilter reflects its query map from
        // the start.
        setFilter(createDefaultFilter());
    }

    /**
     * Constructor for cloning objects.
     */
    public CZFWContainer(CZFWBaseObject parent) {

        // The cloning constructor also starts with a default filter; cloneObject replaces it
        // afterwards with a copy.
        super(parent);

        setFilter(createDefaultFilter());
    }

    /**
     * Clones this object. The filter object is also cloned so that edits to this
     * filter don't get propagated to the clone.
     * 
     * @return a clone of this object
     */
    public CZFWBaseObject cloneObject() {

        CZFWModelFactory factory = new CZFWModelFactory();
        // The factory builds a fresh container of the same factory type under the same parent;
        // only the filter is carried over.
        CZFWContainer node = (CZFWContainer) factory.createContainer(getModelFactoryType(), getParent());
        // clone the filter also..
        node.setFilter((BaseFilter) getFilter().clone());

        // Alarm data, handlers and the unused filter are not copied, so the clone registers for
        // its own notifications when expanded.
        return node;
    }

    /**
     * Gets the permission key.
     * 
     * @return the permission key
     */
    public String getPermissionKey() {

        return getSuperType();
    }

    /**
     * The container is opened. If the user's list request is already in
     * progress, then this has no effect. If the list request hasn't been
     * initiated, then this request it. Once the data is received, then we
     * request and receive configuration change notifications.
     */
    public void expand() {

        // Alarm data and config registration are requested only once, before the first load; later
        // expands skip straight to the base expand.
        if (!isFinishedLoading() && !isCurrentlyLoading()) {
            // get the alarm state
            getAlarmDataForInstances();
            // get notifications for config changes
            if (isNotificationServiceEnabled()) {
                // Registration happens before the list data arrives, so adds and deletes during
                // loading are not missed.
                registerForConfigNotification();
            }

        }
        
        // Always called, even when loading is done or in progress, so the base class decides
        // whether to issue the list request.
        super.expand();

    }

    /**
     * Gets the template type associated with the data associated with this
     * container. This is used to determine the columns, etc., used to display
     * the container.
     * 
     * @return the template type
     */
    public abstract String getTemplateType();

    /**
     * Create an instance of an object that is at the next level in the hierarchy.
     * 
     * @param data
     *            the data
     */
    public abstract CZFWBaseObject createInstance(BaseData data);

    /**
     * Gets the service type that this object needs. A non-null value indicates
     * that a service is needed. The possible values indicate the service that is
     * created to handle the service.
     * 
     * @return the service type
     */
    public String getServiceType() {

        return "Config";
    }

    /**
     * Indicates that this object is an instance of the templated object or an
     * container object
     * 
     * @return <code>true</code> if this object is an instance. <code>false</code>
     *         is returned by default
     */
    public boolean isInstance() {

        return false;
    }

    /**
     * Gets the filter that is used when requesting data.
     * 
     * @return the filter
     */
    public BaseFilter getFilter() {

        return filter;
    }

    /**
     * Creates the default filter. The type is set to the type of this
     * container.
     * 
     * @return the filter
     */
    public BaseFilter createDefaultFilter() {

        BaseFilter filter = new BaseFilter();
        filter.setType(getType());

        return filter;
    }

    /**
     * Sets the filter that is used when requesting data.
     * 
     * @param filter
     *            the filter that is used when requesting data.
     */
    public void setFilter(BaseFilter filter) {

        this.filter = filter;

        // see if there is a filter element

        hasFilter = false;
        // Only the query map decides hasFilter; a filter whose map is empty disables
        // validateAgainstFilter.
        HashMap filterMap = filter.getQueryMap();
        // An empty map leaves hasFilter false, so every instance passes the filter check.
        if (filterMap.size() != 0) {
            hasFilter = true;
        }
    }

    /**
     * Save all of the filter elements that didn't show up in the filter
     * attributes list as attributes.
     * 
     * @param unusedFilter
     *            all of the leftover filter elements
     */
    public void saveUnusedFilter(BaseFilter unusedFilter) {

        // Kept separately so getFilterElement can look up values that were not shown as filter
        // attributes.
        this.unusedFilter = unusedFilter;
    }

    /**
     * Adds a filter to the existing filter. This filter must have the same
     * attribute type as the existing filter.
     * 
     * @param flt
     *            the filter elements
     */
    public void addFilter(BaseFilter flt) {

        // Does nothing after dispose, which nulls the filter; an existing key is overwritten by
        // the value from flt.
        if (filter != null) {

            HashMap map = flt.getOrigQueryMap();

            Set keys = map.keySet();
            Iterator itr = keys.iterator();
            while (itr.hasNext()) {
                String attrName = (String) itr.next();
                String value = (String) map.get(attrName);

                // hasFilter is not recomputed here, so it stays false if the filter had no
                // elements before this call.
                filter.setQueryElement(attrName, value);
            }
        }
    }

    /**
     * Gets the filter element associated with the specified attribute name
     * 
     * @param attrName
     *            the attribute name
     * @return the value of the attribute or null if it does not exist in the
     *         filter elements.
     */
    public String getFilterElement(String attrName, boolean searchUnused) {

        String value = null;

        // Looks in only one of the two filters; a caller that wants both must call twice.
        if (searchUnused) {
            if (unusedFilter != null) {
                HashMap map = unusedFilter.getOrigQueryMap();
                value = (String) map.get(attrName);
            }
        } else {
            if (filter != null) {
                HashMap map = filter.getOrigQueryMap();
                value = (String) map.get(attrName);
            }
        }

        return value;
    }

    /**
     * Receives the notification that data has been received.
     */
    public void finishedLoading(CZFWModelChangeEvent e, CZFWListRequestMgr listMgr) {

        // The flags change before the events fire, so listeners already see the container as
        // loaded.
        setIsFinishedLoading(true);
        setIsCurrentlyLoading(false);

        // send the add event
        fireAddEvent(e);

        // indicate that we have finished loading
        fireDataLoadedEvent();

        // update the alarm state
        initializeAlarmState();
    }

    /**
     * Sets the super type.
     * 
     * @param type
     *            the super type
     */
    public void setSupertype(String type) {

    }

    /**
     * Sets the sub type.
     * 
     * @param type
     *            the sub type
     */
    public void setSubtype(String type) {

    }

    /**
     * Gets the handle that is used when requesting data.
     * 
     * @return the handle or <code>null</code> if the handle is not supported by
     *         the object
     */
    public BaseHandle getListRequestHandle() {

        return getHandle();
    }

    /**
     * Gets the new instance objects from the specified data objects.
     * 
     * @param children
     *            the new children
     * @return a vector of objects
     */
    public Vector getNewInstances(Vector children) {

        Vector instances = new Vector();
        for (int i = 0; i < children.size(); i++) {
            BaseData data = (BaseData) children.get(i);
            // A child is kept only if it is non-null and passes both checks; a null from
            // createInstance is also dropped, so the result can be shorter than children.
            if (data != null && validate(data) && validateAgainstFilter(data)) {

                CZFWBaseObject instance = createInstance(data);

                if (instance != null) {
                    instances.addElement(instance);
                }
            }
        }

        return instances;
    }

    /**
     * Create the new instance objects from the specified data objects. This
     * method is called when new instances are arriving. By default it calls
     * getNewInstances(). The difference between this method and getNewInstances()
     * is that getNewInstances() is called when a full set of instances in
     * received and it is used to create all of the instances.
     * 
     * @param children
     *            the new children
     * @return a vector of objects
     */
    public Vector createNewInstances(Vector children) {

        return getNewInstances(children);
    }

    /**
     * Validates this instance against the filter elements. This ensures that the
     * instance matches the values set in the filter. This is needed when some of
     * the filter elements are not passed to the back-end as a filter elements.
     * 
     * @param data
     *            the instance that is to be checked
     * @return <code>true<code> if it passes the filter, <code>false</code> otherwise
     */
    public boolean validateAgainstFilter(BaseData data) {

        // see if we have a filter
        boolean inFilter = true;
        // With no filter elements every instance passes.
        if (hasFilter) {

            // get the list of attributes
            Hashtable ht = data.makeAttrList();

            // now get the list of filter elements that don't have attributes
            HashMap map = this.filter.getOrigQueryMap();

            // check each filter element against its associated attribute to
            // make sure that the filter matches the data
            Set keys = map.keySet();
            Iterator itr = keys.iterator();
            while (itr.hasNext()) {
                String attrName = (String) itr.next();
                String value = (String) map.get(attrName);

                // Filter elements whose attribute is absent from the data are ignored, not treated
                // as a mismatch.
                if (ht.containsKey(attrName)) {

                    ZAnyType dataValue = (ZAnyType) ht.get(attrName);
                    String strValue = dataValue.getCurrentValueAsString();

                    // Values are compared as exact strings; one mismatch rejects the data, though
                    // the loop keeps going.
                    if (dataValue != null && !strValue.equals(value)) {
                        inFilter = false;
                    }
                }
            }
            return inFilter;
        }

        return inFilter;
    }

    /**
     * Validates the data to determine whether it can/should be added to the
     * container.
     * 
     * @param data
     *            the value object
     * @return <code>true</code> if the data is valid.
     */
    public boolean validate(BaseData data) {

        // Only containers that implement CZFWGroupIdFilter restrict by group; all others accept
        // every data object.
        boolean valid = true;

        // check to see if it's a CZFWGroupIdFilter. If so, make sure it passes
        // the GroupId filter
        if (this instanceof CZFWGroupIdFilter) {
            // now get the list of filter elements that don't have attributes
            String groupFilter = (String) getFilter().getQueryMap().get(((CZFWGroupIdFilter) this).getGroupFilterQueryElement());

            // The group check applies only when the group query element is present in the current
            // filter.
            if (groupFilter != null) {
                valid = CZUser.instance.validateGroupId(data.getHandle().getGroupId().getCurrentValue());
            }
        }

        return valid;
    }

    /**
     * Indicates that add is applicable for this type
     * 
     * @return <code>true</code> if add is applicable for this type.
     */
    public boolean isAddApplicable() {

        return true;

    }
    
    /**
     * Registers for event notifications
     */
    public void registerForEventNotifications() {
    	
        // Registers at most once; a subclass must supply both an event type string and a handler
        // for anything to happen.
        if (infoEventHandler == null
        		&& getEventTypeString() != null) {
        	
            infoEventHandler = getInfoEventHandler();
            
            if (infoEventHandler != null) {
            	CZFSInfoEventNotificationManager.instance.registerForInfoEvents(this, infoEventHandler);
            }
        }
    }
    
    /**
     * Returns the handler object that receive and process info events
     * 
     * @return the handler object that receive and process info events
     */
    CZFSInfoEventNotificationIfc getInfoEventHandler() {
    	
        // No handler by default, so registerForEventNotifications does nothing unless a subclass
        // overrides this.
        return null;
    }
    
    /** 
     * Gets the event type string that identifies event notifications for
     * addition, deletion, and modification
     * 
     * @return the event type string that identifies event notifications for
     * addition, deletion, and modification
     */
    public String getEventTypeString() {
    	
        return null;
    }
    
    /** 
     * Gets the notification handler for adds and deletes
     * 
     * @return the notification handler for adds and deletes
     */
    protected CZSCContainerConfigChangeHandler getAddAndDeleteNotificationHandler() {
    	
        return new CZSCContainerConfigChangeHandler(this);
    }
    
    /**
     * Registers for configuration notifications for additions and deletions by
     * type. This must be called by each sub-class that supports deletes.
     */
    public void registerForConfigNotification() {

        // A null notification type skips registration, and configChangeHandler stays null.
        if (getNotificationTypeString() != null) {

            configChangeHandler = getAddAndDeleteNotificationHandler();
            CZSCNotificationManager.instance.registerForAddsAndDeletes(this, configChangeHandler);
        }
    }

    /**
     * Registers for configuration notifications for additions and deletions
     * for an entire table. This is for list container objects only.  All list
     * containers subscribe to a main list container in order to avoid
     * separate subscriptions for each list object container.
     * 
     * @param listener the event listener
     */
    public com.dorvovan.zms.cz.framework.notification.CZFWSubscriber registerForConfigNotification(EventListenerItf listener) {

        CZSCNotificationSubscriber newSubscriber = null;

        // Returns null when there is no notification type; callers must check before using the
        // subscriber.
        if (getNotificationTypeString() != null) {

            newSubscriber = new CZSCNotificationSubscriber();
            newSubscriber.subscribe((EntityHandle) getNotificationHandle(), getNotificationTypeString(), listener);
        }
        return newSubscriber;
    }    
    
    /**
     * Registers for alarm state notifications. This must be called by each
     * sub-class that supports alarm states.
     */
    public void registerForAlarmStateNotifications() {

        // Registers at most once; the handler is cleared in dispose.
        if (alarmStateHandler == null 
        		&& isAlarmable()) {
        	
        	alarmStateHandler = new CZFSBaseAlarmStateChangeHandler(this);
        	CZFSAlarmStateChangeManager.instance.registerForAlarmStateChanges(this, alarmStateHandler);
        }
    }

    /**
     * Indicates whether this object is alarmable
     * 
     * @return <code>true</code> if this object is alarmable
     */
    private boolean isAlarmable() {

        return getAlarmStateString() != null;
    }

    /**
     * Gets the filter attributes. Each attribute corresponds to a user
     * specified filter element.
     * 
     * @return the filter attributes
     */
    public Vector getFilterAttrs() {

        Vector filter = new Vector();

        // the name filter field
        CZFWTextField tf = new CZFWTextField(10, 32);
        // A text field sized 10 wide and limited to 32 characters, with the label taken from the
        // properties bundle.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("name"), tf, "", getString("properties.baseconfigdialog",
                "Name"));
        setFilterValue(ta, getFilterElement("name", false));
        filter.add(ta);

        return filter;
    }

    protected void setFilterValue(CZFWBaseAttribute attr, String value) {

        // A value missing from the main filter falls back to the unused filter, and the field is
        // then made read-only.
        if (value == null) {
            // check to see if it was set in the filterAttr
            String strValue = getFilterElement(attr.getType().getAttrName(), true);
            if (strValue != null) {
                // The false argument is passed through to setValue unchanged.
                attr.setValue(strValue, false);
                attr.setComponentValueFromAttribute();
            }

            // don't allow the value to be set by the user
            attr.setEnabled(false);
        } else {
            attr.setValue(value, false);
        }

        // Runs in both branches, so the component always shows the attribute's current value.
        attr.setComponentValueFromAttribute();
    }

    /**
     * Initializes the graphic representation of this object. This needs to be
     * overridden by each super class.
     */
    protected void initGraphics() {

    }

    /**
     * Gets the object type that is used for notifications.
     * 
     * @return the object type
     */
    public String getNotificationTypeString() {

        return getType();
    }

    /**
     * Gets the handle for the object that receives add/delete/modify
     * notifications. By default, the container's handle is returned.
     * 
     * @return the notification handle
     */
    public BaseHandle getNotificationHandle() {

        return getHandle();
    }

    /**
     * Indicates whether notification service is enabled. Notifications are by
     * default enabled.
     * 
     * @return <code>true</code> if notification service is enabled.
     */
    public boolean isNotificationServiceEnabled() {

        return notificationFlag;
    }

    /**
     * Sets whether notification service is enabled. Notifications are by default
     * enabled.
     */
    public void setNotificationServiceEnabled(boolean flag) {

        notificationFlag = flag;
    }

    /**
     * Gets the configuration change handler if one is defined.
     * 
     * @return the configuration change event handler
     */
    public CZSCContainerConfigChangeHandler getConfigChangeHandler() {

        return configChangeHandler;
    }

    /**
     * Gets the attribute name that containers are sorted by. For leaf object
     * lists this value can be set to null.
     * 
     * @return the sort attribute
     */
    public String getSortAttr() {

        return "name";
    }

    /**
     * Frees all allocated resources.
     */
    public void dispose() {
    	
        // Each handler is unregistered before it is disposed so the manager holds no disposed
        // handler.
        if (alarmStateHandler != null) {
        	CZFSAlarmStateChangeManager.instance.unregisterForAlarmStateChanges(this, alarmStateHandler);
        	alarmStateHandler.dispose();
        	alarmStateHandler = null;
        }
        
        if (infoEventHandler != null) {
        	CZFSInfoEventNotificationManager.instance.unregisterForInfoEvents(this, infoEventHandler);
        	// infoEventHandler is not nulled here, unlike the other two handlers.
        	infoEventHandler.dispose();
        }

        if (configChangeHandler != null) {
        	CZSCNotificationManager.instance.unregisterForAddsAndDeletes(this, configChangeHandler);
        	configChangeHandler.dispose();
        	configChangeHandler = null;
        }

        // After dispose, addFilter and getFilterElement on the main filter return without effect.
        filter = null;

        super.dispose();
    }

    /**
     * Initializes the alarm state of each child object. This is called only when
     * the container is expanded the first time.
     */
    public void initializeAlarmState() {

        // Needs both the children (loading finished) and the alarm table; whichever of the two
        // arrives last triggers the update.
        if (isFinishedLoading() && alarmDataTable != null) {
            // get the children
            Vector children = getChildren();
            // go through the children and get their alarm state information
            for (int i = 0; i < children.size(); i++) {
                // Every child is assumed to be a CZFWInstance; any other type causes a
                // ClassCastException.
                CZFWInstance instance = (CZFWInstance) children.get(i);                
                if (instance.getHandle() != null) {
                	
                    // The table is keyed by instance id as a string, matching the parent id used
                    // when the table is filled.
                    FSAlarmStateData alarmData = (FSAlarmStateData) alarmDataTable.get(instance.getHandle().getId().getCurrentValueAsString());
                    if (alarmData != null) {
                        instance.changeAlarmState(alarmData);
                    }
                }
            }
            // The table is dropped after one use, so later calls do nothing until another alarm
            // response arrives.
            alarmDataTable.clear();
            alarmDataTable = null;
        }
    }

    /**
     * Gets the alarm data for all of the instances. This data includes whether
     * the instance is set to generate alarms. Since this is not available
     * through the configuration data received by registration, it has to obtain
     * through a separate list request.
     */
    public void getAlarmDataForInstances() {

        // Containers with no alarm state string make no fault request.
        if (getAlarmStateString() == null) {
            return;
        }
        
        try {
            BaseFilter filter = new BaseFilter(getAlarmStateString());
            
            // create the service request
            CZSServiceRequest request = new CZSListServiceRequest(getAlarmStateHandle(), filter, CZSFaultService.instance().getServiceRequestName());
            // The request type is passed through to makeRequest unchanged.
            byte requestType = ZMSRequestTypes.LIST;
            CZSFaultService.instance().makeRequest(request, new CZSServiceResponseListener() {
                public void update(CZSServiceResponse response) {
                    BaseResponse baseResp = response.getResponse();
                    OperationStatus status = baseResp.getOverallStatus();
                    // Only status 1 builds the table; any other status leaves alarm states
                    // uninitialized without an error.
                    if (status.getStatus() == OperationStatus.SUCCESS) {
                        // put each alarm state in a hashtable by the id of its parent
                        alarmDataTable = new Hashtable();
                        for (int i = 0; i < baseResp.size(); i++) {
                            BaseResponseElement element = baseResp.getResponseElement(i);
                            FSAlarmStateData alarmData = (FSAlarmStateData) element.getObject();
                            // Alarm entries are keyed by the parent handle's id; a duplicate id
                            // keeps the last entry.
                            alarmDataTable.put(((EntityHandle) alarmData.getHandle()).getParentHandle().getId()
                                    .getCurrentValueAsString(), alarmData);
                        }
                        // update the alarm state
                        initializeAlarmState();
                    }
                }
            }, requestType);
        } catch (Exception e) {
            // Failures are only printed, and expand still goes on to load the data.
            e.printStackTrace();
        }
    }
    
    public BaseHandle getAlarmStateHandle() {
    	
        return getHandle();
    }

    // boolean indicating whether a filter has been specified.	
    private boolean hasFilter = false;
}
