package com.dorvovan.zms.cz.framework.model.list;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.event.CZFWCacheListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWDataLoadedListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.framework.utils.CZFWWaitCursorIfc;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.fault.model.CZFSAlarm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * ListRequestDataModel <i>is a </i>ListRequestMgr. In addition, it models the
 * rendered tree structure as well as implements growing, shrinking, updating,
 * etc.
 */
public class CZFWListRequestDataModel
    extends CZFWListRequestMgr
    implements CZFWCacheListener, CZFWDataLoadedListener
{
    public static class PathSearchElement
    {
        public static final int CUSTOM = -1;
        public static final int OBJECT_TYPE = 0;
        public static final int OBJECT_SUPER_TYPE = 1;
        public static final int OBJECT_GRAPHICS_TYPE = 2;

        protected int type;
        protected String value;

        public PathSearchElement(int type, String val)
        {
            this.type = type;
            value = val;
        }

        /**
         * This overloads, and does not override, Object.equals. It is reached only with a
         * CZFWBaseObject argument. A CUSTOM element never matches.
         */
        public boolean equals(CZFWBaseObject obj)
        {
            if (type == OBJECT_SUPER_TYPE)
            {
                return obj.getSuperType().equals(value);
            }
            else if (type == OBJECT_TYPE)
            {
                return obj.getObjectType().equals(value);
            }
            else if (type == OBJECT_GRAPHICS_TYPE)
            {
                return obj.getGraphicsType().equals(value);
            }

            return false;
        }

        protected PathSearchElement()
        {
            type = CUSTOM;
            value = "";
        }
    }

    private CZFWHierarchy model;
    private CZFWWaitCursorIfc displayComponent;
    private int outstandingRequests;

    public CZFWListRequestDataModel()
    {
        this(null);
    }

    /**
     * Constructs the data model. Starts the alarm crawler when simulating.
     * 
     * @param app
     *            defines the root node.
     */
    public CZFWListRequestDataModel(CZFWModelHierarchy app)
    {
        super(app);

        model = new CZFWHierarchy();

        if (CZAAppController.SIMULATING)
        {
            (new AlarmCrawler(this)).start();
        }

        useCache(true);
    }

    // search and getting data out of the tree
    /**
     * Determines whether passed node is a parent
     *
     * @param parent
     *            the parent
     */
    public boolean isAParent(CZFWBaseObject parent)
    {
        return model.isAParent(parent);
    }

    /**
     * Scans the <code>BaseObject</code> tree looking for a path matching that
     * described by the array of search objects. If one is found, the list of
     * children is returned. If one is not found, an empty list is returned.
     * 
     * Note the special case where the passed in parent is not found. In this
     * instance, an empty <code>Vector</code> is returned.
     * 
     * @param parent
     *            The first element of the search.
     * @param pathTo
     *            Array of PathSearchElement.
     */
    public List find(CZFWBaseObject parent, PathSearchElement[] pathTo)
    {
        return find(parent, 0, pathTo);
    }

    /**
     * Scans the <code>BaseObject</code> tree looking for a path matching that
     * described by the array of search objects. If one is found, the list of
     * children is returned. If one is not found, an empty list is returned.
     * 
     * @param parent
     *            The first element of the search.
     * @param upLevels
     *            Levels to move to be before matching the first PathSearchElem.
     *            If greater than the number of ancestors, we start at the total
     *            ancestors.
     * @param pathTo
     *            Array of PathSearchElement.
     */
    public List find(
        CZFWBaseObject parent,
        int upLevels,
        PathSearchElement[] pathTo)
    {
        int i;

        // Find the first parent by moving upLevels towards the root.
        for (i = 0; i < upLevels; i++)
        {
            if (parent.getParent() != null)
            {
                parent = parent.getParent();
            }
        }

        for (int idx = 0; idx < pathTo.length; idx++)
        {
            // Get list of available containers at this level.
            List kids = listCached(parent);
            // Parent is cleared so that, if no child at this level matches, the method returns an
            // empty Vector.
            parent = null;

            // Check in list of containers.
            for (i = 0; i < kids.size(); i++)
            {
                CZFWBaseObject candidate = (CZFWBaseObject) kids.get(i);
                // Each level takes the first child that matches. Any later children that also
                // match are never explored.
                if (pathTo[idx].equals(candidate))
                {
                    // Found it
                    parent = candidate;
                    break;
                }
            }

            if (parent == null)
            {
                // Not there - spit out an empty Vector
                return new Vector(1);
            }
        }

        // The children come from the cache only. A path whose last node has not been listed yet
        // returns an empty Vector.
        return listCached(parent);
    }

    // Deletes the node and its subtree from the model. There is no error
    // checking to make sure the node is no longer connected to its parent.
    public void deleteNode(CZFWBaseObject node)
    {
        Vector vec = new Vector(1);
        vec.add(node);
        CZFWModelChangeEvent e =
            new CZFWModelChangeEvent(CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST, vec);
        updateModel(e);
    }

    /**
     * Allows users to programmatically build the tree
     * 
     * @param parent
     *            The <code>BaseObject</code> to add the child data.
     * @param data
     *            The data to add to the parent.
     */
    public void addChildNode(CZFWContainer parent, BaseData data)
    {
        Vector vec = new Vector(1);
        vec.add(data);
        CZFWModelChangeEvent e = new CZFWModelChangeEvent(
            CZFWModelChangeEvent.INTERNAL_ADD_REQUEST,
            parent,
            vec);

        updateModel(e);
    }

    public void updateModel(CZFWModelChangeEvent e)
    {
        CZFWLog.level2Trace("CZAppDataMgr - updateModel()");
        switch (e.getType())
        {
            // Types 1 and 4 add nodes, 2 and 5 modify them, 3 and 6 delete them, and 7 clears
            // cards. Any other value is logged and ignored.
            case CZFWModelChangeEvent.DIALOG_ADD_REQUEST :
            case CZFWModelChangeEvent.INTERNAL_ADD_REQUEST :
                // if passed in parent not in tree, ignore
                CZFWBaseObject parent = e.getParentApp();
                Vector list = e.getList();

                // Not much we can do if the parent isn't in the tree...
                if (model.isAParent(parent))
                {
                    // Only add nodes that are not already in the tree.
                    Vector newDatas = filteredList(parent, list);

                    if (newDatas.size() > 0)
                    {
                        addAppObjects(parent, newDatas);
                    }
                }
                break;
            case CZFWModelChangeEvent.DIALOG_MODIFY_REQUEST :
            case CZFWModelChangeEvent.INTERNAL_MODIFY_REQUEST :
                modifyAppObjects(e);
                break;
            case CZFWModelChangeEvent.DIALOG_DELETE_REQUEST :
            case CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST :
                deleteAppObjects(e);
                break;
            case 7 :
                deleteCards(e);
                break;
            default :
                CZFWLog.addError(
                    "updateModel passed invalid type - " + e.getType());
                break;
        }
    }

    /** Sends an event to modify the child objects. */
    public void modifyAppObjects(CZFWModelChangeEvent e)
    {
        Vector vec = e.getList();
        for (int i = 0; i < vec.size(); i++)
        {
            CZFWBaseObject app = (CZFWBaseObject) vec.get(i);
            app.fireModifyEvent();
        }
    }

    /**
     * Deletes the child, any subnodes and sends a delete event.
     * 
     * @param e
     *            Tells which objects to delete.
     */
    public void deleteAppObjects(CZFWModelChangeEvent e)
    {
        // Make a copy that we can change.
        Vector vec = new Vector(e.getList());
        for (int i = 0; i < vec.size(); i++)
        {
            CZFWBaseObject deletedNode = (CZFWBaseObject) vec.get(i);

            CZFWLog.level2Trace("Deleting node " + deletedNode.getName());

            // notify the GUI that the nodes are going away
            deletedNode.fireDeleteEvent(e);
            fireModelChangeEvent(e);

            // Remove children, one-by-one before removing the parent.
            Vector v = model.getDescendants(deletedNode);

            for (int j = 0; j < v.size(); j++)
            {
                CZFWBaseObject descendant = (CZFWBaseObject) v.get(j);

                // notify listeners that the descendant is loaded before it
                // gets deleted
                descendant.fireDataLoadedEvent();

                // create an event that will inform the GUI that
                // this descendant is gone.
                Vector delV = new Vector();
                delV.add(descendant);
                CZFWModelChangeEvent evt =
                    new CZFWModelChangeEvent(
                        CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST,
                        delV);

                // tell the node that it is getting deleted
                CZFWLog.level2Trace(
                    "Deleting descendant node " + descendant.getName());
                descendant.fireDeleteEvent(evt);

                // remove the node from the data model.
                descendant.dispose();
                descendant = null;
            }
            deletedNode.dispose();

            // remove the subtree from the main model
            model.remove(deletedNode);
            deletedNode = null;
        }

        // force GC- we want to marshall unused Objects, references, and Data
        // right away
        System.gc();
    }

    /**
     * Deletes a card's data and all of its descendants. The slot itself is
     * kept; only the slot's data is removed.
     *
     * @param e
     *            Tells which objects to delete.
     */
    public void deleteCards(CZFWModelChangeEvent e)
    {
        Vector vec = e.getList();
        for (int i = 0; i < vec.size(); i++)
        {
            CZFWBaseObject deletedNode = (CZFWBaseObject) vec.get(i);

            // Fire a jTree modify event. This is the case since the slot will
            // still exist, but there will be no data associated with it - i.e.
            // no card.
            deletedNode.setData(null);
            deletedNode.fireModifyEvent();

            // Remove children, one-by-one.
            Vector v = model.getDescendants(deletedNode);

            for (int j = 0; j < v.size(); j++)
            {
                CZFWBaseObject descendant = (CZFWBaseObject) v.get(j);

                // create an event that will inform the GUI that
                // this descendant is gone.
                Vector delV = new Vector();
                delV.add(descendant);
                CZFWModelChangeEvent evt =
                    new CZFWModelChangeEvent(
                        CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST,
                        delV);

                // remove the descendant in the jTree model
                descendant.fireDeleteEvent(evt);

                // remove the node from the data model.
                descendant.dispose();
                descendant = null;
            }

            // Now, we remove the slot's children.
            model.removeChildren(deletedNode);
        }

        // force GC- we want to marshall unused Objects, references, and Data
        // right away
        System.gc();
    }

    // ----------------------------------------------------
    // ---------- CZFWListRequestMgr Methods --------------
    // ----------------------------------------------------
    /**
     * Called by listener when list response arrives from the service.
     * 
     * @param parent -
     *            <code>BaseObject</code> that will be the parent of the
     *            <code>Vector</code> of children.
     * @param newDataObjs -
     *            Vector of <code>BaseData</code>. These will become the children
     *            of the parent node.
     */
    protected void processListResponse(
        CZFWContainer parent,
        Vector newDataObjs)
    {
        // Cards are handled differently because their slots may need to be
        // updated rather than just adding children.
        if (parent.getSuperType().equals("Card"))
        {
            processNodesToBeAdded(parent, newDataObjs);
        }
        else
        {
            super.processListResponse(parent, newDataObjs);
        }
    }

    /**
     * Processes an incoming list of newly serviced BaseData objects. New
     * CZFWBaseObjects are created for data not yet in the tree so that they
     * can be displayed and walked.
     *
     * @param parent
     *            the parent
     * @param newDataObjs
     *            the new datas
     */
    public void processNodesToBeAdded(CZFWContainer parent, Vector newDataObjs)
    {
        // If the parent is not in the model yet it's an initial load.
        if (!model.isAParent(parent))
        {
            super.processNodesToBeAdded(parent, newDataObjs);
            return;
        }

        if (!parent.getSuperType().equals("Card"))
        {
            Vector vec = createNewChildren(parent, newDataObjs);
            for (int i = 0; i < vec.size(); i++)
            {
                CZFWBaseObject baseObj = (CZFWBaseObject) vec.get(i);
                // Get any composite data this child may have.
                baseObj.setCompositeData(
                    (List) compositeDataTable.get(baseObj.getData()));
            }
            notifyModelOfNewChildren(parent, vec);
            return;
        }

        // card processing.
        processCards(parent, newDataObjs);
    }

    /**
     * Processes adding and removing cards to slots and creating or deleting
     * nodes as appropriate.
     *
     * @param parent
     *            -- this is the selected CZFWBaseObject
     * @param newDataObjs
     *            -- datas returned by the service
     */
    protected void processCards(CZFWContainer parent, Vector newDataObjs)
    {
        CZFWHierarchy changes =
            ((CZFWCardContainer) parent).getUpdatedSlots(
                model.getChildren(parent),
                newDataObjs);

        // remove any removed cards
        if (changes.isAParent("Delete"))
        {
            sendCardDeleteEvent(changes.getChildren("Delete"));
        }

        // populate the new slots
        if (changes.isAParent("Add"))
        {
            sendModifyEvent(changes.getChildren("Add"));
        }

        // notify nodes that their container data has changed.
        if (changes.isAParent("Modify"))
        {
            sendModifyEvent(changes.getChildren("Modify"));
        }

        // Replace the data that the slot holds without removing the slot.
        if (changes.isAParent("ChangedCardType"))
        {
            Vector changedSlot = new Vector();
            Vector vec = changes.getChildren("ChangedCardType");

            // Delete the children of the changed slots.
            updateModel(
                new CZFWModelChangeEvent(7, vec));

            for (int i = 0; i < vec.size(); i++)
            {
                CZFWBaseObject slot = (CZFWBaseObject) vec.get(i);

                // The new card data is read as the first child of the slot within the changes
                // hierarchy. This assumes getUpdatedSlots put exactly one data there.
                slot.setData(
                    (BaseData)
                        changes.getChildren(slot).get(0));
                // the slot will now be considered "not loaded" so that its
                // containers get loaded again.
                slot.setIsFinishedLoading(false);
                slot.setIsCurrentlyLoading(false);
                changedSlot.add(slot);
            }

            sendModifyEvent(changedSlot);
        }

        // since there will not be any additions, we submit
        // an empty Vector.
        notifyModelOfNewChildren(parent, new Vector());
    }

    /**
     * Given a vector of dataobjects, remove all children objects that aren't
     * there.
     * 
     * @param parent -
     *            <code>BaseObject</code> that is the parent of the
     *            <code>Vector</code> of children.
     * @param newDataObjs -
     *            Vector of <code>BaseData</code> that are still valid.
     */
    protected void processNodesToBeDeleted(
        CZFWContainer parent,
        Vector newDataObjs)
    {
        // if passed in parent not in tree, ignore
        if (!model.isAParent(parent))
            return;

        Vector currentChildren = model.getChildren(parent);

        // walk through our current list and find any BaseObjects whose
        // handle is not in the valid datas list. in other words,
        // were they deleted?
        Vector deletedChildren = new Vector();
        for (int i = 0; i < currentChildren.size(); i++)
        {
            CZFWBaseObject obj = (CZFWBaseObject) currentChildren.get(i);
            BaseHandle handle = obj.getHandle();
            // A child whose handle is missing from the response is treated as deleted. An empty
            // response deletes every current child.
            if (childShouldBeDeleted(handle, newDataObjs))
            {
                deletedChildren.add(obj);
            }
        }
        sendDeleteEvent(deletedChildren);
    }

    /**
     * Given a vector of dataobjects, update the children with matching handles.
     * 
     * @param parent -
     *            <code>BaseObject</code> that is the parent of the
     *            <code>Vector</code> of children.
     * @param newDataObjs -
     *            Vector of <code>BaseData</code> holding the new data.
     */
    protected void processNodesToBeModified(
        CZFWContainer parent,
        Vector newDataObjs)
    {
        // if passed in parent not in tree, ignore
        if (!model.isAParent(parent))
            return;

        Vector currentChildren = model.getChildren(parent);

        Vector modifiedChildren = new Vector();
        for (int i = 0; i < newDataObjs.size(); i++)
        {
            BaseData data = (BaseData) newDataObjs.get(i);

            BaseHandle handleFromResponse = data.getHandle();

            int numKids = currentChildren.size();
            boolean found = false;
            // Only the first child with a matching handle is updated. Response data that matches
            // no child is ignored.
            for (int j = 0; !found && j < numKids; j++)
            {
                CZFWBaseObject obj = (CZFWBaseObject) currentChildren.get(j);
                BaseHandle handleFromModel = obj.getHandle();
                if (handleFromResponse.equals(handleFromModel))
                {
                    found = true;

                    // update it
                    obj.setData(data);
                    obj.setDirty(false);
                    modifiedChildren.add(obj);
                }
            }
        }

        if (modifiedChildren.size() > 0)
        {
        }

        sendModifyEvent(modifiedChildren);
    }

    /** Returns the hierarchy modeling the tree. */
    public CZFWHierarchy getModel()
    {
        return model;
    }

    /**
     * Returns the cached children of the passed node, or an empty
     * <code>Vector</code> if there are none.
     *
     * @param obj the obj
     */
    public Vector listCached(CZFWBaseObject obj)
    {
        Vector vec = new Vector();
        if (obj != null && model.isAParent(obj))
        {
            vec = model.getChildren(obj);
        }
        return vec;
    }

    // -----------------------------------------------------------------------
    // ---------------------- CZFWListNotify Overridden Methods------------------
    // -----------------------------------------------------------------------

    /**
     * Create the containers children for an instance.
     * 
     * @param instance
     *            that will be the parent of the Vector generated.
     */
    protected Vector createContainerChildren(CZFWBaseObject instance)
    {
        Vector vec = new Vector();

        // Cached children are reused only when the instance has finished loading. Otherwise the
        // hierarchy builds fresh containers.
        boolean gotExistingChildren =
            model.isAParent(instance)
                && model.getChildren(instance) != null
                && instance.isFinishedLoading();
        if (gotExistingChildren)
        {
            vec = model.getChildren(instance);
        }
        else
        {
            vec = instance.getNewContainers(getHierarchy());
        }

        if (vec.size() > 0)
        {
            model.addChildren(instance, vec);
        }
        return vec;
    }

    protected void listInstance(CZFWBaseObject container)
    {
        super.list((CZFWContainer) container);
    }

    /**
     * Used to add childen to the data model. Not the jtree model.
     * 
     * @param parent
     *            - BaseObject this list is done for. If list causes containers
     *            to be populated, this is the BaseObject that contains them.
     * @param e -
     *            DModelChangeEvent from which this method retrieves the list of
     *            data.
     */
    protected void processList(
        CZFWBaseObject parent,
        CZFWModelChangeEvent e)
    {
        // Instances add their own children through the superclass. For other nodes the list is
        // first recorded in this model.
        if (parent.isInstance())
        {
            super.processList(parent, e);
            return;
        }

        model.addChildren(parent, e.getList());
        super.processList(parent, e);
    }

    /**
     * Creates instances for the new datas and adds them to the tree.
     * 
     * @param p
     *            Parent object.
     * @param newDatas
     *            Vector of new datas.
     */
    private void addAppObjects(CZFWBaseObject p, Vector newDatas)
    {
        CZFWContainer parent = (CZFWContainer) p;

        // A copy is kept because the vector passed to notifyModelOfNewChildren may be changed by
        // it.
        Vector vec = parent.getNewInstances(newDatas);

        // Keep a local copy so that we can walk the new instances later.
        Vector cloneObj = new Vector(vec);

        // notify our parents that we have a list response for them.
        notifyModelOfNewChildren(parent, vec);

        // We now subscribe to the new blocks faults and events.
        if (subscribeForFaultsAndEvents())
        {
            // The cast assumes getNewInstances returns CZFWInstance objects.
            for (int i = 0; i < cloneObj.size(); i++)
            {
                CZFWInstance instance = (CZFWInstance) cloneObj.get(i);
                instance.initializeAlarmState();
            }
        }
    }

    /**
     * Utility method to allow for addition of CZAppObjects to the tree.
     * 
     * @param parent
     *            Parent CZAppObject.
     * @param vec
     *            Vector of CZAppObjects.
     */
    public void addCZObjects(CZFWBaseObject parent, Vector vec)
    {
        // notify our parents that we have a list response for them
        notifyModelOfNewChildren(
            parent,
            vec,
            4);
    }

    /** Refresh all children */
    public synchronized void refresh()
    {
        refreshSubtree(getRootNode());
    }

    /**
     * Refresh all instance children
     * 
     * @param start
     *            the starting point
     */
    public synchronized void refreshSubtree(CZFWBaseObject start)
    {
        // When the node can refresh itself, it is validated first, and the subtree refresh runs
        // only if it still exists.
        if (start.getNodeToRefresh().isRefreshSelfApplicable())
        {
            new instanceValidator(start.getNodeToRefresh(), true, false);
        }
        else
            startRefresh(start);
    }

    /**
     * Refresh this instance if applicable. IF it is applicable, a call is made
     * to validate the object exists in the DB. If it doesn't, the object is
     * removed from the GUI tree. If it does exist, the object is updated in
     * the GUI.
     * 
     * @param instance
     *            the instance
     */
    public synchronized void refreshSelf(CZFWBaseObject instance)
    {
        this.refreshSelf(instance, false);
    }

    /**
     * Refresh this instance if applicable.
     *
     * @param instance the instance
     * @param popupError the popup error
     */
    public synchronized void refreshSelf(
        CZFWBaseObject instance,
        boolean popupError)
    {
        if (instance.getNodeToRefresh().isRefreshSelfApplicable())
        {
            new instanceValidator(instance, false, popupError);
        }
    }

    private class instanceValidator implements CZSServiceResponseListener
    {
        public instanceValidator(
            CZFWBaseObject instance,
            boolean refreshTree,
            boolean popupError)
        {
            this.popupError = popupError;
            this.instance = instance;
            this.refreshTree = refreshTree;
            // if there is no handle, we can do nothing.
            if (instance.getData() != null
                && instance.getData().getHandle() != null)
            {
                makeGetRequest();
            }
        }

        public instanceValidator(CZFWBaseObject instance, boolean refreshTree)
        {
            this(instance, refreshTree, false);
        }

        public void makeGetRequest()
        {
            Vector vec = new Vector();
            vec.add(instance.getData());

            // The cursor is cleared in update once the response arrives.
            setWaitCursor(true);

            CZSServiceRequest request = new CZSServiceRequest(vec);
            instance.getService().makeRequest(
                request,
                this,
                ZMSRequestTypes.GET);
        }

        /**
         * Handles the response of the get request for the instance being
         * refreshed.
         *
         * @param response the response
         */
        public void update(CZSServiceResponse response)
        {
            BaseData data = response.getInvokingRequest().getData(0);
            // When the request held no data or handle, nothing is changed except that the cursor
            // is reset.
            if (data != null && data.getHandle() != null)
            {
                if (isObjectInDb(response))
                {
                    updateTheInstance(instance, response);
                    if (refreshTree)
                    {
                        // A refresh of the whole subtree runs only after the node itself is
                        // confirmed to still exist.
                        startRefresh(instance.getNodeToRefresh());
                    }
                }
                else
                {
                    // the object doesn't exist: either ask the user or
                    // delete the node from the GUI tree.
                    if (popupError)
                    {
                        popupDoesntExistError(instance);
                    }
                    else
                    {
                        processInstanceValidatorDelete(instance);
                    }
                }
            }
            setWaitCursor(false);
        }

        /**
         * flag indicating whether or not to display an error if a refresh is
         * unsuccessful
         */
        private boolean popupError = true;

        /** instance being refreshed. */
        private CZFWBaseObject instance;

        /** flag indicating whether refreshing should occur if success */
        private boolean refreshTree;
    }

    /**
     * Pops up an alert informing the user that the object can't be refreshed
     * and prompts the user as to whether to delete the object. If the user
     * agrees, the node is deleted.
     *
     * @param instance the instance
     */
    private void popupDoesntExistError(CZFWBaseObject instance)
    {
        String refreshDeleted;
        String refreshPrompt;

        // The message differs depending on whether the node to refresh is the instance itself or a
        // parent of it.
        if (instance.getNodeToRefresh().isInstance())
        {
            refreshDeleted =
                CZRResBundle.getString("properties.framework", "RefreshDeleted");
            refreshPrompt =
                CZRResBundle.getString("properties.framework", "RefreshPrompt");
        }
        else
        {
            refreshDeleted =
                CZRResBundle.getString(
                    "properties.framework",
                    "RefreshDeletedParent");
            refreshPrompt =
                CZRResBundle.getString(
                    "properties.framework",
                    "RefreshDeletedParentPrompt");
        }

        JFrame frame = CZSConfigService.instance().getFrame();
        boolean choice =
            CZFWOptionDialog.showYesNo(
                frame,
                CZRResBundle.getString("properties.framework", "RefreshUnable")
                    + " "
                    + refreshDeleted
                    + '\n'
                    + refreshPrompt);
        if (choice)
        {
            processInstanceValidatorDelete(instance);
        }
    }

    /**
     * Removes an instance which no longer exists in the database from the
     * tree. Cards get a card delete event, everything else a delete event.
     *
     * @param instance the instance
     */
    private void processInstanceValidatorDelete(CZFWBaseObject instance)
    {
        Vector vec = new Vector();
        vec.add(instance);

        // A card instance loses only its data through type 7, so the slot node stays. Any other
        // node is deleted with its whole subtree.
        if (instance.isInstance() && instance.getSuperType().equals("Card"))
        {
            sendCardDeleteEvent(vec);
        }
        else
        {
            sendDeleteEvent(vec);
        }

    }

    /**
     * Updates the GUI with the new object.
     *
     * @param instance the instance
     * @param response the response
     */
    private void updateTheInstance(
        CZFWBaseObject instance,
        CZSServiceResponse response)
    {
        BaseResponse resp = response.getResponse();
        // Only the first response element is used. This assumes one data per get request.
        BaseResponseElement element = resp.getResponseElement(0);
        BaseData data = (BaseData) element.getObject();

        // update the instance
        instance.setData(data);

        // And, update the GUI.
        Vector vec = new Vector();
        vec.add(instance);

        sendModifyEvent(vec);

    }

    /**
     * Determines existence of an object.
     *
     * @param response the response
     */
    private boolean isObjectInDb(CZSServiceResponse response)
    {
        JFrame frame = CZSConfigService.instance().getFrame();
        // An invalid response counts as "not in DB", so the caller either prompts the user or
        // deletes the node.
        if (CZFWServiceResponseValidator.isResponseValid(frame, response))
        {
            if (CZFWServiceResponseValidator.doesObjectExistInDb(response))
                return true;
        }

        return false;
    }

    /**
     * Refresh from this node down. Do not include siblings.
     *
     * @param start the starting point
     */
    private void startRefresh(CZFWBaseObject start)
    {
        // A node that has no children in the model, or has not finished loading, has nothing to
        // refresh, so the wait cursor is never set.
        if (model.isAParent(start) && start.isFinishedLoading())
        {
            setWaitCursor(true);
            // The counter is reset for each refresh. refreshChildren raises it once per list
            // request, and dataLoaded lowers it as each load finishes. The cursor is cleared when
            // it returns to zero.
            outstandingRequests = 0;
            refreshChildren(start);

            // If no requests are outstanding, reset the cursor right away.
            if (outstandingRequests == 0)
            {
                setWaitCursor(false);
            }
        }
    }

    /**
     * Refresh this node and its children. Only nodes which are finished
     * loading are refreshed.
     * 
     * @param start
     *            - The place where the children iteration goes.
     */
    private void refreshChildren(CZFWBaseObject start)
    {
        // Only refresh a node that is finished loading, is not an instance
        // and supports refreshing a subtree.
        if (start.isFinishedLoading() && !start.isInstance()
            && start.isRefreshSubtreeApplicable())
        {
            // Add this model as a dataLoaded listener so we know
            // when to stop the wait cursor.
            start.addDataLoadedListener(this);
            outstandingRequests++;

            start.makeListRequest();
        }

        // Refresh any children as well.
        Vector vec = model.getChildren(start);
        // Recursion continues through every child that is itself a parent, even when this node was
        // skipped. A node that has not finished loading is therefore not requested, but its loaded
        // descendants still are.
        for (int i = 0; i < vec.size(); i++)
        {
            CZFWBaseObject obj = (CZFWBaseObject) vec.get(i);
            if (model.isAParent(obj))
            {
                refreshChildren(obj);
            }
        }
    }

    public void dataLoaded(CZFWBaseObject obj)
    {
        // The listener is removed so that a later load of the same node, not started by a refresh,
        // does not lower the counter.
        obj.removeDataLoadedListener(this);
        outstandingRequests--;
        // The cast assumes that every node refreshChildren registered on is a CZFWBaseContainer.
        // That holds because instances are skipped there.
        String factoryType =
            ((CZFWBaseContainer) obj)
                .getModelFactoryType();

        // for physical nodes under a device, refresh the device's state
        // unless running in DB-only mode
        if ((factoryType.equals("card")
            || factoryType.equals("malc100Physical")
            || factoryType.equals("zedgePhysical")
            || factoryType.equals("sechtorPhysical")
            || factoryType.equals("raptor50Physical")
            || factoryType.equals("zrgPhysical")
            || factoryType.equals("zedge6200Physical")
            || factoryType.equals("etherXtendPhysical")
            || (factoryType.equals("physical")
                && obj.getData() instanceof CSDeviceData))
            && !CZAAppController.IS_DB_ONLY)
        {
            ((CZFWBaseDevice) obj
                .getParentInstance("Device"))
                .refreshMS();
        }

        // The cursor is cleared only when the last outstanding refresh request has reported back.
        if (outstandingRequests == 0)
        {
            setWaitCursor(false);
        }

    }

    // Frees resources by deleting the whole tree from the root node.
    public void dispose()
    {
        Vector vec = new Vector();
        vec.add(getRootNode());
        // Deleting the root with type 6 disposes every node in the tree.
        CZFWModelChangeEvent event =
            new CZFWModelChangeEvent(
                CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST,
                vec);

        updateModel(event);
    }

    // Sets the component that displays the wait cursor.
    public void setDisplayComponent(CZFWWaitCursorIfc comp)
    {
        displayComponent = comp;
    }

    // -----------------------------------------------------------------------
    // ---------------------- Alarm Crawler Methods -----------------------
    // -----------------------------------------------------------------------
    /**
     * Thread which periodically generates alarms on the nodes of the model
     * while simulating.
     */
    private static class AlarmCrawler extends Thread
    {
        private final CZFWListRequestDataModel owner;

        private AlarmCrawler(CZFWListRequestDataModel owner)
        {
            this.owner = owner;
        }

        public void run()
        {
            // The delegate is created once, so startIDx and alarm keep their values from one tick
            // to the next.
            AlarmCrawlerDelegate delegate = owner.new AlarmCrawlerDelegate();

            while (true)
            {
                try
                {
                    // The thread wakes every 480000 ms, which is 8 minutes. An interrupt is
                    // swallowed and the loop keeps going, so the thread runs for the life of the
                    // process.
                    Thread.sleep(480000);
                }
                catch (Exception e)
                {
                }

                // The alarms are raised on the Swing event thread, not on this thread, so
                // listeners that update the GUI run where Swing expects them to.
                SwingUtilities.invokeLater(delegate);
            }
        }
    }

    private class AlarmCrawlerDelegate implements Runnable
    {
        public void run()
        {
            try
            {
                walkParents(
                    getModel().getHierarchy().elements());
                // The index cycles 0, 1, 2, so each tick alarms a different third of every child
                // list; after three ticks every node has had one alarm.
                startIDx = ++startIDx % INCREMENT;
            }
            catch (Exception e)
            {
                CZFWLog.addException(e);
            }
        }

        private void walkParents(Enumeration parents)
        {
            while (parents.hasMoreElements())
            {
                walkTypes(((Hashtable) parents.nextElement()).elements());
            }
        }

        private void walkTypes(Enumeration types)
        {
            while (types.hasMoreElements())
            {
                walkChildren((Vector) types.nextElement());
            }
        }

        private void walkChildren(Vector objects)
        {
            // Only every third child starting at startIDx is touched, which keeps one tick from
            // alarming every node at once. With 7 children and startIDx 1, indexes 1 and 4 get
            // alarms.
            for (int i = startIDx; i < objects.size(); i += INCREMENT)
            {
                generateAlarm((CZFWBaseObject) objects.get(i));
            }
        }

        private void generateAlarm(CZFWBaseObject o)
        {
            o.addNewAlarm(ALARMS[alarm]);

            // Alarm severities rotate WARNING, MINOR, MAJOR, CRITICAL and wrap back to WARNING,
            // continuing across nodes and ticks.
            alarm = ++alarm % ALARMS.length;
        }

        private final int INCREMENT = 3;
        private int startIDx = 0;
        private int alarm = 0;
        private CZFSAlarm[] ALARMS =
            {
                CZFSAlarm.WARNING,
                CZFSAlarm.MINOR,
                CZFSAlarm.MAJOR,
                CZFSAlarm.CRITICAL };
    }

    private final boolean on = true;
    private final boolean off = false;

    /**
     * Filters out newDatas that are already in the tree.
     *
     * @param parent
     *            the parent
     * @param newDatas
     *            the new datas
     */
    private Vector filteredList(CZFWBaseObject parent, Vector newDatas)
    {
        Vector existingChildren = parent.getChildren();

        // When there are no existing children the input vector itself is returned, not a copy, so
        // the caller gets the same list back.
        if (existingChildren == null || existingChildren.size() == 0)
        {
            return newDatas;
        }

        CZFWLog.level2Trace(
            "CZFWListRequestDataModel - in filteredList()");
        Vector newChildDatas = new Vector();
        for (int i = 0; i < newDatas.size(); i++)
        {

            BaseData data = (BaseData) newDatas.get(i);
            BaseHandle newHandle = data.getHandle();

            // Handles are compared with equals. Data whose handle is null would fail in isNewChild
            // when compared against existing children.
            if (isNewChild(newHandle, existingChildren))
            {
                newChildDatas.add(data);
            }
            else
            {
                CZFWLog.level2Trace(
                    "Trying to add a data object already in tree - handle = "
                        + newHandle.toString());
            }
        }

        return newChildDatas;
    }

    /** Sets the wait cursor on the display component, if there is one. */
    private void setWaitCursor(boolean state)
    {
        if (displayComponent != null)
            displayComponent.setWaitCursor(state);
    }

    /**
     * Determines which datas are not yet children of the parent and creates
     * new instances for them.
     *
     * @param parent
     *            the parent
     * @param newDataObjs
     *            the new data objs
     */
    private Vector createNewChildren(CZFWContainer parent, Vector newDataObjs)
    {
        Vector currentChildren = model.getChildren(parent);

        // walk through returned list of datas and make sure it's not already
        // in our tree ... if so, skip it
        BaseHandle handleFromResponse = null;
        BaseData data = null;
        Vector newChildren = new Vector();
        for (int i = 0; i < newDataObjs.size(); i++)
        {
            data = (BaseData) newDataObjs.get(i);

            handleFromResponse = data.getHandle();

            if (isNewChild(handleFromResponse, currentChildren))
            {
                newChildren.add(data);
            }
        }

        return parent.getNewInstances(newChildren);
    }

    /**
     * Checks a <code>Vector</code> of <code>BaseObjects</code> for a specific
     * handle.
     *
     * @param handleFromResponse
     *            the handle from response
     * @param childrenFromModel
     *            the children from model
     */
    private boolean isNewChild(
        BaseHandle handleFromResponse,
        Vector childrenFromModel)
    {
        boolean found = false;
        int numKids = childrenFromModel.size();
        for (int i = 0; !found && i < numKids; i++)
        {
            CZFWBaseObject obj = (CZFWBaseObject) childrenFromModel.get(i);
            BaseHandle handleFromModel = obj.getHandle();
            if (handleFromResponse.equals(handleFromModel))
            {
                found = true;
            }
        }

        // IF we didn't find it, we need to add it.
        return !found;
    }

    /**
     * Sends out a jTree delete event for the card.
     *
     * @param deleted
     *            the deleted
     */
    private void sendCardDeleteEvent(Vector deleted)
    {
        CZFWModelChangeEvent event =
            new CZFWModelChangeEvent(
                7,
                deleted);

        if (deleted.size() > 0)
        {
            updateModel(event);
        }
    }

    /**
     * Creates and sends a delete event
     * 
     * @param deleted
     *            A <code>Vector</code> of CZFWBaseObjects, objects to be deleted.
     *            If the <code>Vector</code> is empty, an event is not sent.
     */
    private void sendDeleteEvent(Vector deleted)
    {
        CZFWModelChangeEvent event =
            new CZFWModelChangeEvent(CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST, deleted);

        if (deleted.size() > 0)
        {
            updateModel(event);
        }
    }

    /**
     * Creates and sends a modify event
     * 
     * @param modified
     *            A <code>Vector</code> of CZFWBaseObjects, objects to be modified.
     *            If the <code>Vector</code> is empty, an event is not sent.
     */
    private void sendModifyEvent(Vector modified)
    {
        CZFWModelChangeEvent event =
            new CZFWModelChangeEvent(CZFWModelChangeEvent.INTERNAL_MODIFY_REQUEST, modified);

        if (modified.size() > 0)
        {
            updateModel(event);
        }
    }

    /**
     * Searches through a <code>Vector</code> of <code>BaseData</code> for a
     * specific handle
     *
     * @param childHandle
     *            the child handle
     * @param newDatas
     *            the new datas
     */
    private boolean childShouldBeDeleted(BaseHandle childHandle, Vector newDatas)
    {
        boolean found = false;
        int numKids = newDatas.size();
        for (int j = 0; !found && j < numKids; j++)
        {
            BaseData data = (BaseData) newDatas.get(j);
            BaseHandle handleFromResponse = data.getHandle();
            if (childHandle.equals(handleFromResponse))
            {
                found = true;
            }
        }

        // IF we didn't find it, we need to delete it.
        return !found;
    }
}
