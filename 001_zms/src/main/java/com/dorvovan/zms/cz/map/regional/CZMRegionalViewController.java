/*
 * Draws a regional map view and keeps it in step with the model. Populating first picks the
 * container of the region's default child type. It then adds the graphic delegates of the devices
 * and subregions held by that container and its loaded sibling containers, and registers for their
 * updates. Next it lists the map links on the parent region and asynchronously draws each link
 * that joins two shown objects, keyed in networkLinks by link id. Last it asks the fault service
 * for those links' alarm states. Nodes must be added before links, because a link is built from
 * the delegates of its two end objects.
 */
package com.dorvovan.zms.cz.map.regional;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.utils.MapLinkUtils;
import com.dorvovan.zms.cs.CsData.CSMapLinkData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegateFactory;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWDeviceContainer;
import com.dorvovan.zms.cz.framework.model.CZFWLeaControllerContainer;
import com.dorvovan.zms.cz.framework.model.CZFWMapLink;
import com.dorvovan.zms.cz.framework.model.CZFWSubRegion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.map.components.CZMLocationAdjusterDialog;
import com.dorvovan.zms.cz.map.view.CZMCartographicController;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.fault.CZSFaultService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import ilog.tgo.model.IltObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class provides the regional specific functionality of the regional view.
 * 
 * @see CZMRegionalView
 */
public class CZMRegionalViewController extends CZMCartographicController
{

    // =======================================================================
    // Constructors
    // =======================================================================

    /**
     * Constructor.
     */
    public CZMRegionalViewController(CZMRegionalView view)
    {
        // All add, remove and update calls in this class go through this regionally typed field,
        // not through the base class.
        super(view);

        this.view = view;

        setContainersUnique(false);
    }

    // =======================================================================
    // Protected methods
    // =======================================================================

    /**
     * Create a context for the right mouse menu.
     */
    protected CZFWContext createRightMouseContext(CZFWLocation location)
    {
        // When the first selection of the base context is not an instance, such as a click on
        // empty map space, the base context is replaced. The new context holds a device template
        // container whose parent is the object container's parent. The code reads getSelection(0),
        // so the base context must hold at least one selection.
        CZFWContext context = super.createRightMouseContext(location);

        // no instance selected: offer a device template container of the parent
        if (!(context.getSelection(0).isInstance()))
        {
            context = new CZFWContext();
            context.setPopupLocation(location);
            // The anonymous container's refreshSubtree passes the refresh on to this parent, so a
            // refresh triggered from the menu reloads the real parent subtree.
            CZFWDeviceContainer temp = new deviceContainer(this, getObjectContainer().getParent());
            temp.setTemplateType("DeviceTemplate");
            context.addSelection(temp);
        }

        return context;
    }

    /**
     * Add the contents listener.
     */
    protected void addContainerContentsListener()
    {
        // With no container there is nothing to listen to, and the base listener is not registered
        // either.
        if (getObjectContainer() == null)
        {
            return;
        }
        // add container for regions/devices
        List siblings = getObjectContainer().getSiblings();
        for (int i = 0; i < siblings.size(); i++)
        {
            CZFWContainer obj = (CZFWContainer) siblings.get(i);
            obj.addAddListener(getContainerContentsListener());
        }
        super.addContainerContentsListener();

    }

    /**
     * Populate the view.
     */
    protected void populateView()
    {
        // This must run first so that every later call to getObjectContainer returns the container
        // of the region's default child type.
        resetObjectContainer(getObjectContainer());
        // True registers update listeners on each added delegate; repopulateView passes false so
        // listeners that are already registered are not added twice.
        addDevicesAndSubRegions(getObjectContainer(), true);
        // The link query is asynchronous, so links appear after the nodes are already in the view.
        getDevicesAndSubRegionsLinks();
    }

    // If the given container is not of the default child type of a region,
    // switch to the sibling container that is.
    private void resetObjectContainer(CZFWBaseObject obj)
    {
        CZFWDefaultHierarchy hier = new CZFWDefaultHierarchy();
        String selectType = hier.getDefaultChildTypeToSelect("Region");
        // The switch happens only when a default child type exists and the current container's
        // type differs from it. For example, with a container of type A and a default of B, the
        // first sibling of type B becomes the object container; if no sibling is of type B, the
        // container stays as it was.
        if (!((CZFWContainer) obj).getModelFactoryType().equals(selectType) && selectType != null)
        {
            List siblings = obj.getSiblings();
            for (int i = 0; i < siblings.size(); i++)
            {
                CZFWContainer sibling = (CZFWContainer) siblings.get(i);
                if (sibling.getModelFactoryType().equals(selectType))
                {
                    setObjectContainer(sibling);
                    break;
                }
            }
        }
    }

    /**
     * Remove the contents listener.
     */
    protected void removeContainerContentsListener()
    {
        // There is no null guard here, unlike addContainerContentsListener, so the object
        // container must be set when this is called.
        super.removeContainerContentsListener();
        // remove container for regions/devices
        List siblings = getObjectContainer().getSiblings();
        for (int i = 0; i < siblings.size(); i++)
        {
            CZFWContainer sibling = (CZFWContainer) siblings.get(i);
            sibling.removeAddListener(getContainerContentsListener());
        }
    }

    /**
     * Repopulate the view.
     */
    protected void repopulateView()
    {
        // Listeners are left as they are, because they were registered by populateView or
        // objectsAdded.
        addDevicesAndSubRegions(getObjectContainer(), false);
        getDevicesAndSubRegionsLinks();
    }

    /**
     * This method is called when the notification API has notified us of new devices/regions.
     */
    protected void objectsAdded(List objects)
    {
        // An empty notification returns early, so no link query is sent.
        if (objects.size() == 0)
        {
            return;
        }

        addDevicesAndSubRegions(objects, true);
        getDevicesAndSubRegionsLinks();
    }

    /**
     * This method is called when the notification API has notified us of new links.
     */
    public void linkObjectsAdded(List objects)
    {
        // Only links whose two end objects are among the loaded children are drawn, but alarm
        // state is requested for every link in the list.
        addDevicesAndSubRegionsLinks(getObjectContainer(), objects);
    }

    /**
     * Method called when the notification API has notified us of deleted GD
     */
    protected void objectDeleted(CZFWGDelegate gd)
    {
        // Unregistering stops update events for a delegate that is no longer in the view.
        view.remove(gd);
        removeObjectContentsListener(gd);
    }

    /**
     * Method called when the notification API has notified us of deleted links
     */
    public void linkObjectDeleted(BaseData mapLinkData)
    {
        // The lookup uses the link id string, the same key under which createMapLink stored the
        // delegate; a link that was never drawn is ignored.
        CZFWLinkGDelegate linkGD = (CZFWLinkGDelegate) networkLinks.get(mapLinkData.getHandle().getId()
                .getCurrentValueAsString());
        if (linkGD != null)
        {
            view.remove(linkGD);
            networkLinks.remove(mapLinkData.getHandle().getId().getCurrentValueAsString());
            // An empty context clears the selection, so the removed link cannot stay selected.
            updateSelections(new CZFWContext()); // clear selection to
            // deselect the
            // deleted link
        }
    }

    /**
     * Method called when the notification API has notified us of a changed (updated) GD.
     */
    protected void objectChanged(CZFWGDelegate gd)
    {
        view.update(gd);
    }

    /**
     * Get the list of objects that we register for update events from.
     */
    protected List getObjectContentsListenerSources()
    {
        // These are the same objects that populateView and objectsAdded registered listeners on:
        // the children of the container and of its siblings.
        return getDevicesAndSubRegions(getObjectContainer());
    }

    protected CZMLocationAdjusterDialog createLocationAdjuster()
    {
        return new CZMRegionalLocationAdjusterDialog();
    }

    protected void populate(CZMLocationAdjusterDialog dlg)
    {
        // The dialog must be the regional dialog made by createLocationAdjuster, or the cast
        // fails.
        CZMRegionalLocationAdjusterDialog rlad = (CZMRegionalLocationAdjusterDialog) dlg;
        List list = getDevicesAndSubRegions(getObjectContainer());
        rlad.setObjects(list);
        // The delay pair batches graphic computation while every drawn link is copied into the
        // dialog's map view.
        IltObject.StartDelayingComputeGraphic();
        Iterator i = networkLinks.values().iterator();
        while (i.hasNext())
        {
            CZFWLinkGDelegate link = (CZFWLinkGDelegate) i.next();
            ((CZMRegionalView) rlad.getMapComponent().getCartoView()).add(link);
        }
        IltObject.EndDelayingComputeGraphic();
    }

    /**
     * Get the devices and sub regions of a container and of its siblings.
     * @param container container of devices and sub regions
     * @return the children of the container and of its siblings
     */
    private List getDevicesAndSubRegions(CZFWBaseObject container)
    {
        // A null container yields an empty list. Children of the siblings come first, then the
        // container's own children, and a null sibling or a null child list is skipped.
        List children = new ArrayList();
        if (container == null)
        {
            return children;
        }
        List siblings = container.getSiblings();
        for (int i = 0; i < siblings.size(); i++)
        {
            CZFWContainer obj = (CZFWContainer) siblings.get(i);
            if (obj != null)
            {
                if (obj.getChildren() != null)
                {
                    children.addAll(obj.getChildren());
                }
            }
        }

        if ((container.getChildren() != null))
        {
            children.addAll(container.getChildren());
        }
        return children;
    }

    /**
     * Add device and subregions into the view.
     */
    private void addDevicesAndSubRegions(List list, boolean addListener)
    {
        // Devices add their device delegate and subregions add their region delegate; any other
        // element is skipped.
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) instanceof CZFWBaseDevice)
            {
                CZFWDeviceGDelegate gd = ((CZFWBaseDevice) list.get(i)).getDeviceGDelegate();
                view.add(gd);
                if (addListener)
                {
                    addObjectContentsListener(gd);
                }
            }
            else
            // assume its subregion
            if (list.get(i) instanceof CZFWSubRegion)
            {
                CZFWRegionGDelegate gd = ((CZFWSubRegion) list.get(i)).getGDelegate();
                view.add(gd);
                if (addListener)
                {
                    addObjectContentsListener(gd);
                }
            }
        }
    }

    /**
     * Add the devices and sub regions of a container and of its loaded siblings into the view.
     * @param container container of devices and sub regions
     * @param addListener whether to register for update events
     */
    private void addDevicesAndSubRegions(CZFWBaseObject container, boolean addListener)
    {
        // The container is appended to its sibling list so that it is handled together with its
        // siblings. A container that has not finished loading contributes nothing here.
        List list = container.getSiblings();
        list.add(container);
        for (int i = 0; i < list.size(); i++)
        {
            CZFWContainer obj = (CZFWContainer) list.get(i);
            if (obj.isFinishedLoading())
                displayDevicesAndSubRegions(obj, addListener);
        }
    }

    /**
     * Get MapLink data for the devices and regions and add the lines to the view.
     */
    private void getDevicesAndSubRegionsLinks()
    {
        // query only the links on the parent region
        CustomQueryFilter filter = new CustomQueryFilter("MapLink", "LinksOnRegion");

        // The query is scoped to the parent handle of the object container, which is the region
        // that holds the links.
        CZSListDelegate listDelegate = new CZSListDelegate();
        listDelegate.setFilter(filter);
        listDelegate.setParent(getObjectContainer().getParentHandle());
        listDelegate.addNotificationListener(new CZFWNotifyListener()
        {
            public void notify(Object obj)
            {
                if (obj != null)
                {
                    List list = (List) obj;
                    if (list.size() > 0)
                    {
                        removeAllDevicesAndSubRegionsLinks();
                        // The container is read when the callback runs, not when the query was
                        // sent. A null or empty result leaves the links already drawn in place; a
                        // non-empty result replaces all of them.
                        addDevicesAndSubRegionsLinks(CZMRegionalViewController.super.getObjectContainer(), list);
                    }
                }
            }
        });
        // This only starts the request; the links are handled in the listener above.
        listDelegate.list();
    }

    /**
     * Add links between devices and subregions added to view.
     */
    private void addDevicesAndSubRegionsLinks(CZFWBaseObject container, List mapLinkDataList)
    {
        // This collects the same containers as addDevicesAndSubRegions does, the object container
        // plus its siblings, and only those that are loaded. Their children form one list so links
        // between objects in different sibling containers can be matched.
        List list = container.getSiblings();
        List children = new ArrayList();

        list.add(container);
        for (int i = 0; i < list.size(); i++)
        {
            CZFWContainer obj = (CZFWContainer) list.get(i);
            if (obj.isFinishedLoading())
            {
                children.addAll(obj.getChildren());
            }
        }
        // one list of the children of all given containers
        displayDevicesAndSubRegionsLinks(children, mapLinkDataList, view);

        // request the alarm state of the links
        getAlarmDataForInstances(mapLinkDataList);
    }

    /**
     * Display the devices and subregions.
     */
    private void displayDevicesAndSubRegions(CZFWContainer container, boolean addListener)
    {
        // Containers of LEA controllers are never drawn on this view.
        if (container instanceof CZFWLeaControllerContainer)
        {
            return;
        }

        // A container whose children are not yet present returns without adding anything.
        List list = container.getChildren();
        if (list == null)
        {
            return;
        }
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) instanceof CZFWBaseDevice)
            {
                CZFWDeviceGDelegate gd = ((CZFWBaseDevice) list.get(i)).getDeviceGDelegate();
                view.add(gd);
                if (addListener)
                {
                    addObjectContentsListener(gd);
                }
            }
            else
            // assume its subregion
            if (list.get(i) instanceof CZFWSubRegion)
            {
                CZFWRegionGDelegate gd = ((CZFWSubRegion) list.get(i)).getGDelegate();
                view.add(gd);
                if (addListener)
                {
                    addObjectContentsListener(gd);
                }
            }
        }
    }

    /**
     * Display the devices/subregion links.
     */
    private void displayDevicesAndSubRegionsLinks(List list, List mapLinkDataList, CZMRegionalView view)
    {
        // A null link list returns before graphic delay starts, so the Start and End calls below
        // always come in pairs.
        if (mapLinkDataList == null)
            return;
        // Start Delaying Graphic Component
        IltObject.StartDelayingComputeGraphic();
        // Every unordered pair of list elements is checked once, because j starts at i + 1. For
        // the three nodes A, B and C, createMapLink runs for AB, AC and BC: n(n-1)/2 calls.
        // Elements that are neither a device nor a subregion are skipped on both sides.
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i) instanceof CZFWBaseDevice)
            {
                CZFWDeviceGDelegate fromNode = ((CZFWBaseDevice) list.get(i)).getDeviceGDelegate();
                for (int j = i + 1; j < list.size(); j++)
                {
                    if (list.get(j) instanceof CZFWBaseDevice)
                    {
                        CZFWDeviceGDelegate toNode = ((CZFWBaseDevice) list.get(j)).getDeviceGDelegate();
                        createMapLink(fromNode, toNode, mapLinkDataList, view);
                    }
                    else
                    // assume its subregion
                    if (list.get(j) instanceof CZFWSubRegion)
                    {
                        CZFWRegionGDelegate toNode = ((CZFWSubRegion) list.get(j)).getGDelegate();
                        createMapLink(fromNode, toNode, mapLinkDataList, view);
                    }

                }

            }
            else
            // assume its subregion
            if (list.get(i) instanceof CZFWSubRegion)
            {
                CZFWRegionGDelegate fromNode = ((CZFWSubRegion) list.get(i)).getGDelegate();

                for (int j = i + 1; j < list.size(); j++)
                {
                    if (list.get(j) instanceof CZFWBaseDevice)
                    {
                        CZFWDeviceGDelegate toNode = ((CZFWBaseDevice) list.get(j)).getDeviceGDelegate();
                        createMapLink(fromNode, toNode, mapLinkDataList, view);
                    }
                    else if (list.get(j) instanceof CZFWSubRegion)
                    {
                        CZFWRegionGDelegate toNode = ((CZFWSubRegion) list.get(j)).getGDelegate();
                        createMapLink(fromNode, toNode, mapLinkDataList, view);
                    }
                }

            }
        }
        // Compute Graphic Component with link related infos...
        IltObject.EndDelayingComputeGraphic();
    }

    /**
     * If a maplink is found between fromNode and ToNode, add it to the view.
     */
    private void createMapLink(CZFWGDelegate fromNode, CZFWGDelegate toNode, List mapLinkDataList,
            CZMRegionalView regView)
    {
        // The utility returns the link data from the given list that joins the two objects' entity
        // handles; there may be several links or none.
        Vector mLDVec = MapLinkUtils.getMapLinkData((EntityHandle) fromNode.getBaseObject().getHandle(),
                (EntityHandle) toNode.getBaseObject().getHandle(), mapLinkDataList);

        for (int i = 0; i < mLDVec.size(); i++)
        {
            CSMapLinkData mapLinkData = (CSMapLinkData) mLDVec.elementAt(i);
            if (mapLinkData != null)
            {
                // The id check below decides whether the new delegate is added. An id that is
                // already in networkLinks keeps its existing delegate, so a link that is found
                // through more than one pair is drawn once.
                CZFWLinkGDelegate linkNode = CZFWLinkGDelegateFactory.instance().create(fromNode.getTgoObject(),
                        toNode.getTgoObject(), mapLinkData);
                if (networkLinks.get(mapLinkData.getHandle().getId().getCurrentValueAsString()) == null)
                {
                    regView.add(linkNode);
                    // The key is the handle id's current value as a string; linkObjectDeleted and
                    // initializeMapLinkAlarmState look links up by the same key.
                    networkLinks.put(mapLinkData.getHandle().getId().getCurrentValueAsString(), linkNode);
                }
            }
        }
    }

    /**
     * Removes all links of the networkLinks map from the view.
     */
    private void removeAllDevicesAndSubRegionsLinks()
    {
        // Each drawn link is removed from the view before the map is replaced, so no link stays
        // drawn without an entry in networkLinks.
        Iterator i = networkLinks.values().iterator();
        while (i.hasNext())
        {
            CZFWLinkGDelegate link = (CZFWLinkGDelegate) i.next();
            view.remove(link);
        }
        // A new empty map replaces the old one, so any other holder of the old map keeps the
        // previous entries.
        networkLinks = new HashMap();
    }

    /**
     ** Requests the alarm state of the given map links
     ** with a ListServiceRequest on a MapLink_AlarmState filter.
     **/
    public void getAlarmDataForInstances(List mapLinkDataList)
    {
        // An empty list sends no request.
        if (mapLinkDataList.size() == 0)
            return;

        try
        {
            BaseFilter filter = new BaseFilter("MapLink_AlarmState");

            // For each link, the filter gets its integer handle id as MAPLINK_ID and the constant
            // 1 as mapLinkType, with a tab as the third argument of setQueryElement.
            for (int i = 0; i < mapLinkDataList.size(); i++)
            {
                filter
                        .setQueryElement("MAPLINK_ID", (Integer
                                .toString(((CSMapLinkData) (mapLinkDataList.get(i))).getHandle().getHandleId())), "\t");
                filter
                        .setQueryElement("mapLinkType", (Integer
                                .toString(1)), "\t");
            }
            // The request is made against the root handle under the fault service's request name,
            // as a LIST request.
            CZSListServiceRequest request = new CZSListServiceRequest(new RootHandle(), filter, CZSFaultService
                    .instance().getServiceRequestName());

            byte requestType = ZMSRequestTypes.LIST;

            CZSFaultService.instance().makeRequest(request, new CZSServiceResponseListener()
            {
                public void update(CZSServiceResponse response)
                {
                    BaseResponse baseResp = response.getResponse();
                    OperationStatus status = baseResp.getOverallStatus();

                    // Only an overall SUCCESS status is acted on. Each response element must hold
                    // an FSAlarmStateData, or the cast fails; any other status is dropped without
                    // notice.
                    if (status.getStatus() == OperationStatus.SUCCESS)
                    {
                        for (int i = 0; i < baseResp.size(); i++)
                        {
                            BaseResponseElement element = baseResp.getResponseElement(i);
                            FSAlarmStateData alarmData = (FSAlarmStateData) element.getObject();
                            initializeMapLinkAlarmState(alarmData);
                        }
                    }
                }
            }, requestType);
        }
        catch (Exception e)
        {
            // Failures while building or sending the request are printed and not rethrown, so the
            // links stay drawn without alarm state.
            e.printStackTrace();
        }
    }

    public void updateSelectionsAfterMove(CZFWContext context)
    {
        // This is a public entry point that passes the context to updateSelections once objects
        // have been moved.
        updateSelections(context);
    }
    
    public void initializeMapLinkAlarmState(FSAlarmStateData state)
    {
        // The alarm state's handle has the map link's handle as its parent, and that parent's id
        // string is the networkLinks key. A link that is not drawn, or a link object that has no
        // handle, is ignored.
        CZFWLinkGDelegate link = (CZFWLinkGDelegate) networkLinks.get(((EntityHandle) state.getHandle()).getParentHandle().getId().getCurrentValueAsString());
        if (link != null)
        {
            CZFWMapLink instance = ((CZFWMapLink) link.getBaseObject());
            if (instance.getHandle() != null)
            {
                instance.changeAlarmState(state);

            }
        }
    }

    /**
     * This container is used only as the template selection of the right-click menu.
     */
    private static class deviceContainer extends CZFWDeviceContainer
    {
        private final CZMRegionalViewController controller;

        /**
         * Constructor.
         */
        public deviceContainer(CZMRegionalViewController controller, CZFWBaseObject parent)
        {
            super(parent);
            this.controller = controller;
        }

        /**
         * Refreshes the subtree of the parent instead.
         */
        public void refreshSubtree()
        {
            // The refresh is sent to the parent, because this container is only a template and not
            // a loaded part of the model.
            getParent().refreshSubtree();
        }
    }

    // =======================================================================
    // Private data
    // =======================================================================

    /**
     * The view.
     */
    private CZMRegionalView view;

    /**
     * Maps each link id string to the link delegate drawn for it. It is filled by createMapLink
     * and emptied by linkObjectDeleted and removeAllDevicesAndSubRegionsLinks.
     */
    public HashMap networkLinks = new HashMap();
}
