/*
 * Drives list requests for model objects and merges the replies back into the tree. listObject
 * either replays a finished load or starts a new one. An instance gets its container children
 * built locally. A container sends an asynchronous list request whose reply arrives in update.
 * update validates the reply, records each data item's composite data, then runs the delete,
 * modify and add steps. The add step passes the new children to notifyModelOfNewChildren, which
 * sets notification flags, finishes the parent's load and fires a model change event to the
 * registered listeners.
 */
package com.dorvovan.zms.cz.framework.model.list;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainerContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWSubRegionContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWCacheListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeListener;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Handles the list operations for container objects on behalf of the model.
 */
public class CZFWListRequestMgr
        implements CZSServiceResponseListener, CZFWCacheListener {

    /**
     * The hierarchy starts as null, and createContainerChildren passes on whatever is set, so
     * setHierarchy should supply it before instances are listed.
     */
    public CZFWListRequestMgr() {
        //use with setHierarchy(...)
        this(null);
    }

    public CZFWListRequestMgr(CZFWModelHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    /**
     * @param hierarchy The model hierarchy in which this object is contained.
     */
    public void setHierarchy(CZFWModelHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    /**
     * @return The model hierarchy in which this object is contained.
     */
    public CZFWModelHierarchy getHierarchy() {
        return hierarchy;
    }

    /**
     * @param root This is the root node for one or more model hierarchy trees.
     */
    public void setRootNode(CZFWBaseObject root) {
        this.root = root;
    }

    public CZFWBaseObject getRootNode() {
        return root;
    }

    /**
     * Lists the children of the parent, reusing an already finished load when the cache is in use.
     *
     * @param parent object whose children we are listing.
     */
    public void listObject(CZFWBaseObject parent) {
        // With caching on and a load already finished, the existing children are kept and
        // listeners are only told again that data is loaded; no service call is made.
        if (useCache() && parent.isFinishedLoading()) {
            parent.fireDataLoadedEvent();
        } else {
            // The currently-loading flag makes a second call for the same parent do nothing while
            // a request is outstanding; update clears it directly only in its missing-parent
            // branch.
            if (!parent.isCurrentlyLoading()) {
                parent.setIsCurrentlyLoading(true);
                makeListRequest(parent);
            }
        }
    }

    /**
     * Lists the children of the parent without checking the cache or the loading state.
     *
     * @param parent object whose children we are listing.
     */
    public void makeListRequest(CZFWBaseObject parent) {
        // An instance parent goes to listContainer, so its children are containers built locally.
        // A container parent goes to listInstance, so its children are instances fetched from the
        // list service.
        if (parent.isInstance()) {
            listContainer(parent);
        } else {
            listInstance(parent);
        }
    }

    public void makeListRequest(CZFWBaseObject parent, String objectType) {
        // Only containers can be listed by an explicit type; for an instance the call is ignored
        // and nothing is sent.
        if (!parent.isInstance()) {
            list((CZFWContainer) parent, objectType);
        }
    }

    public void refreshSelf(CZFWBaseObject start) {
        refreshSelf(start, false);
    }

    public void refreshSelf(CZFWBaseObject start, boolean popup) {
    }

    public void refreshSubtree(CZFWBaseObject start) { }

    /**
     * True when the object has no parent, or when its parent has no data and is not of type
     * "Root". For example, a container under a data-less instance gives true, while one directly
     * under the Root node gives false even though Root has no data.
     */
    private boolean parentIsNull(CZFWBaseObject parent) {
        boolean NULL = false;
        //a parent without data counts as missing, except for the root
        if (((parent.getParent() == null) ||
                ((parent.getParent().getData() == null)
                        &&
                        (!parent.getParent().getObjectType().equals("Root"))))) {
            NULL = true;
        }
        return NULL;
    }

    /**
     * Handles incoming List response.
     */
    public synchronized void update(CZSServiceResponse response) {
        // The client data is the container that list(...) attached, so these casts require every
        // response routed here to come from this class's list methods.
        CZSListServiceRequest request = (CZSListServiceRequest) response.getInvokingRequest();
        BaseResponse baseResp = response.getResponse();
        CZFWContainer parent = (CZFWContainer) request.getClientData();
        // Children of a container-of-containers skip this check. Otherwise a missing parent is
        // marked finished and not loading, so later listObject calls aren't blocked. A
        // dialog-delete event naming it then goes to updateModel.
        if (!(parent.getParent() instanceof CZFWContainerContainer) && parentIsNull(parent)) {
            //the parent instance is gone; finish loading without adding children
            parent.setIsFinishedLoading(true);
            parent.setIsCurrentlyLoading(false);
            parent.fireDataLoadedEvent();
            Vector vec = new Vector();
            vec.add(parent);
            CZFWModelChangeEvent event
                    = new CZFWModelChangeEvent(CZFWModelChangeEvent.DIALOG_DELETE_REQUEST, vec);
            updateModel(event);
            return;
        }
        boolean ok = true;
        // In simulation mode the validator is skipped and every reply counts as valid.
        if (!CZAAppController.SIMULATING) {
            ok = CZFWServiceResponseValidator.isListValid(null, response);
        }
        if (ok) {
            CZFWLog.level2Trace("CZFWListRequestMgr - update(...)");
            CZFWLog.level2Trace("- The client received "
                    + baseResp.size()
                    + " of type "
                    + parent.getName()
                    + " for node "
                    + parent.getParent().getName());
            Vector newVec = new Vector();

            // A fresh table replaces the last one on each reply. It maps each returned data object
            // to the composite data at the same index. Neither may be null, since Hashtable
            // rejects null keys and values.
            compositeDataTable = new Hashtable();
            for (int i = 0; i < baseResp.size(); i++) {
                CommonResponseElement element
                        = (CommonResponseElement) baseResp.getResponseElement(i);
                BaseData data = element.getData();
                compositeDataTable.put(data, response.getCompositeData(i));
                newVec.add(data);
            }
            processListResponse(parent, newVec);
        } else {
            // A reply that fails validation marks the parent's load incomplete, and no child
            // processing runs.
            parent.loadingIsIncomplete();
        }
    }

    protected void processListResponse(CZFWContainer parent, Vector newVec) {
        // Deletion and modification run before addition, so overrides of those steps see the
        // children as they were before this reply's new objects are created.
        processNodesToBeDeleted(parent, newVec);
        processNodesToBeModified(parent, newVec);
        processNodesToBeAdded(parent, newVec);
    }

    //no-op; subclasses may override
    protected void processNodesToBeDeleted(CZFWContainer parent, Vector newDataObjs) {
    }

    //no-op; subclasses may override
    protected void processNodesToBeModified(CZFWContainer parent, Vector newDataObjs) {
    }

    public void processNodesToBeAdded(CZFWContainer parent, Vector newDataObjs) {
        // getNewInstances builds child objects from the returned data. Each child with data takes
        // its composite data from the table filled in update, so update must have run first.
        Vector vec = parent.getNewInstances(newDataObjs);
        for (int i = 0; i < vec.size(); i++) {
            CZFWBaseObject baseObj = (CZFWBaseObject) vec.get(i);
            if (baseObj.getData() != null) {
                baseObj.setCompositeData((List) compositeDataTable.get(baseObj.getData()));
            }
        }
        notifyModelOfNewChildren(parent, vec);
    }

    protected synchronized void notifyModelOfNewChildren(CZFWBaseObject parent, Vector newKids) {
        notifyModelOfNewChildren(parent, newKids, 0);
    }

    protected synchronized void notifyModelOfNewChildren(CZFWBaseObject parent, Vector newKids, int type) {
        // The LIST_REQUEST event carries the new children; the type argument is not used here.
        CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.LIST_REQUEST, newKids); //add to model
        // Each non-null child is given this manager before the parent's load is finished and
        // listeners are told.
        setListRequestMgr(newKids);
        // For an instance parent, each new container child gets the subscribe flag; for a
        // container parent, the parent itself gets it. The casts require non-instance children of
        // an instance, and any non-instance parent, to be containers.
        if (parent.isInstance()) { //then parent is an instance of an object possibly supporting notifications
            for (int i = 0; i < newKids.size(); i++) {
                if (!((CZFWBaseObject) newKids.get(i)).isInstance()) {
                    CZFWContainer container = (CZFWContainer) newKids.get(i);
                    container.setNotificationServiceEnabled(subscribe);
                }
            }
        } else { //parent is a container supporting notifications
            CZFWContainer container = (CZFWContainer) parent;
            container.setNotificationServiceEnabled(subscribe);
        }
        // The parent's load is finished with this event before any listener hears of it.
        processList(parent, event);
        // Runs only for a container parent with subscription on. Device and sub-region containers
        // skip alarm and event registration. If they got children and their parent instance has no
        // child type to select yet, they record their model factory type there. Every new child is
        // then cast to an instance, so a container's children must be instances.
        if (!parent.isInstance() && subscribeForFaultsAndEvents()) {
            CZFWContainer container = (CZFWContainer) parent;
            // do not register for alarm or fault but CSS processing for CZFWBaseDeviceContainer and CZFWSubRegionContainer
            if (container instanceof CZFWBaseDeviceContainer || container instanceof CZFWSubRegionContainer) {
                if (newKids.size() > 0 && container.getParentInstance().getChildTypeToSelect() == null) {
                    container.getParentInstance().setChildTypeToSelect(container.getModelFactoryType());
                }
            } else {
                container.registerForAlarmStateNotifications();
                container.registerForEventNotifications();
            }
            for (int i = 0; i < newKids.size(); i++) {
                CZFWInstance instance = (CZFWInstance) newKids.get(i);
                if (instance instanceof CZFWBaseDevice) {
                    ((CZFWBaseDevice) instance).handleCSSProcessing();
                }
            }
        }
        // An empty child list fires no event, though the parent's load was still finished above.
        if (newKids.size() > 0) {
            fireModelChangeEvent(event);
        }
        event.dispose(); //remove external references
    }

    /**
     * Objects in vec are the newKids for notifyModelOfNewChildren(...).
     *
     * @param vec Each non-null object in this vector is initialized with this ListRequestMgr.
     */
    protected void setListRequestMgr(Vector vec) {
        for (int i = 0; i < vec.size(); i++) {
            CZFWBaseObject obj = (CZFWBaseObject) vec.get(i);
            if (obj != null) {
                obj.setListRequestMgr(this);
            }
        }
    }

    //cache support
    public void useCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean useCache() {
        return useCache;
    }

    /**
     * Subscription starts off, so new containers get notifications disabled and register for
     * nothing until it is enabled.
     */
    public boolean subscribeForFaultsAndEvents() {
        return subscribe;
    }

    public void subscribeForFaultsAndEvents(boolean shouldSubscribe) {
        subscribe = shouldSubscribe;
    }

    protected void processList(CZFWBaseObject parent, CZFWModelChangeEvent e) {
        parent.finishedLoading(e, this);
    }

    protected void list(CZFWContainer container) {
        CZSListServiceRequest listRequest;
        // Admin containers send the request under the admin service's request name; all others use
        // the two-argument constructor.
        if (container.getServiceType().equals("Admin")) {
            listRequest = new CZSListServiceRequest(container.getListRequestHandle(), container.getFilter(),
                    CZSAdminService.instance().getServiceRequestName());
        } else {
            listRequest = new CZSListServiceRequest(container.getListRequestHandle(), container.getFilter());

        }
        // Each request overwrites listObjectType, so with several requests outstanding it holds
        // only the latest type.
        listObjectType = container.getFilter().getType();
        // The reply is delivered on the main thread and carries the container as client data,
        // which update casts back to find the parent.
        listRequest.setReturnOnMainThread(true);
        listRequest.setClientData(container);
        CZSListService listService = CZSListService.instance();
        listService.list(listRequest, this);
    }

    protected void list(CZFWContainer container, String objType) {
        // The filter is built from objType alone, so criteria in the container's own filter are
        // not sent.
        BaseFilter filter = new BaseFilter(objType);

        CZSListServiceRequest listRequest;
        if (container.getServiceType().equals("Admin")) {
            listRequest = new CZSListServiceRequest(container.getListRequestHandle(), filter,
                    CZSAdminService.instance().getServiceRequestName());
        } else {
            listRequest = new CZSListServiceRequest(container.getListRequestHandle(), filter);
        }

        listObjectType = objType;
        listRequest.setReturnOnMainThread(true);
        listRequest.setClientData(container);
        CZSListService listService = CZSListService.instance();
        listService.list(listRequest, this);
    }

    protected void listContainer(CZFWBaseObject instance) {
        Vector vec = createContainerChildren(instance);
        notifyModelOfNewChildren(instance, vec);
    }

    protected Vector createContainerChildren(CZFWBaseObject instance) {
        // The hierarchy passed is null unless it was set through the constructor or setHierarchy.
        return instance.getNewContainers(getHierarchy());
    }

    /**
     * Sends a list request for the instances held by the container.
     *
     * @param container The parent of the objects to be listed.
     */
    protected void listInstance(CZFWBaseObject container) {
        //call the correct list method
        list((CZFWContainer) container);
    }

// FOR CZFWModelChangeEvents

    public void addModelChangeListener(CZFWModelChangeListener listener) {
        // A plain list allows duplicates, so a listener added twice is called twice per event;
        // remove drops only one copy.
        modelChangeListeners.add(listener);
    }

    public void removeModelChangeListener(CZFWModelChangeListener listener) {
        modelChangeListeners.remove(listener);
    }

    public void fireModelChangeEvent(CZFWModelChangeEvent event) {
        ArrayList temp;
        synchronized (this) {
            //prevents simultaneously reading and writing to the list of model
            //change listeners through in-line event handling code.
            temp = new ArrayList();
            for (int i = 0; i < modelChangeListeners.size(); i++) {
                temp.add(modelChangeListeners.get(i));
            }
        }
        // Listeners are called outside the lock on the snapshot, so one that adds or removes
        // listeners during modelChange affects only later events. Null entries are skipped.
        for (int i = 0; i < temp.size(); i++) {
            CZFWModelChangeListener listener
                    = (CZFWModelChangeListener) temp.get(i);
            if (listener != null) {
                listener.modelChange(event);
            }
        }
    }

    /**
     * The body is empty, so the dialog-delete event that update sends for a missing parent has no
     * effect unless a subclass overrides this.
     */
    public void updateModel(CZFWModelChangeEvent e) {
    }

    //vars
    private CZFWBaseObject root;    //root of client's tree model
    private CZFWModelHierarchy hierarchy;
    /**
     * Caching starts on, so listObject reuses finished loads by default.
     */
    private boolean useCache = true;
    private ArrayList modelChangeListeners = new ArrayList();
    protected String listObjectType = null;
    private boolean subscribe = false;
    /**
     * Holds the composite data for the latest reply only; it stays null until the first update.
     */
    protected Hashtable compositeDataTable;
}
