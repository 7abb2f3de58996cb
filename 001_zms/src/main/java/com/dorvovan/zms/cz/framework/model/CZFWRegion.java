/*
 * Models a region node in the tree, keeping its map graphic and its device children in step with
 * the server. initGraphics builds the region graphic from the polygon points and then a per-region
 * map that listeners get through the map provider delegate. A shared global map is created on
 * first use. expand registers the child device containers for config notifications, fetches alarm
 * data from the first one, and sends a "Device" list request. The inner listener stores each
 * device's composite data, and processNodesToBeAdded places each device in a child container by
 * type. finishedLoading then marks the containers and the region loaded and applies the alarm
 * table.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMap;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapFactory;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapListener;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapProvider;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapProviderDelegate;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegateFactory;
import com.dorvovan.zms.cz.framework.model.event.CZFWDeleteListener;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.event.CZFWModifyListener;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.device.common.CZUnknownDeviceTypeDialog;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class CZFWRegion
	extends
		CZFWInstance
	implements
		CZFWMapProvider,
		CZFWModifyListener,
		CZFWDeleteListener
{
	/**
	 * Receives the device list requested in expand and turns it into child instances, or marks
	 * loading incomplete when the response is rejected.
	 */
	private class DeviceListResponseListener implements CZSServiceResponseListener{
		public void update(CZSServiceResponse response){
			// The client data is the region that sent the request (set in expand), so parent is
			// this region.
			CZSListServiceRequest request = (CZSListServiceRequest)response.getInvokingRequest();
	        BaseResponse baseResp = response.getResponse();
	        CZFWBaseObject parent = (CZFWBaseObject) request.getClientData();

	        //if list has already been loaded successfully, just fire event for any listeners
	        if (parent.isFinishedLoading() && !parent.isCurrentlyLoading())
	        {
	            // Fires the event on the enclosing region, which is the same object as parent.
	            fireDataLoadedEvent();
	            return;
	        }
	        
	        if(parent != null && parent.getData() != null){	
		        boolean ok = true;
				// When simulating, validation is skipped and every response is accepted.
				if(!CZAAppController.SIMULATING){
								ok = CZFWServiceResponseValidator.isListValid(null, response);
								
				}
				
				if (ok)
		        {
					CZFWLog.level2Trace("CZFWRegion - DeviceListResponseListener - update(...)");
					// Assumes parent has a parent node, because its name goes into the trace.
					CZFWLog.level2Trace("- The client received "+baseResp.size()+" of type "+parent.getName()+" for node "+parent.getParent().getName());
					
		            Vector newVec = new Vector();
		            // A fresh table per response, so composite data from an earlier response is
		            // dropped before createAndAddInstance reads it.
		            compositeDataTable = new Hashtable();
		    		
		    		// add the data objects to the Vec
		    		for(int i = 0; i < baseResp.size(); i++)
		    		{
		    			CommonResponseElement element = (CommonResponseElement) baseResp.getResponseElement(i);
		    			BaseData data = element.getData();
		    			// The table is keyed by the BaseData object itself, so
		    			// createAndAddInstance finds the entry through instance.getData().
		    			// Hashtable rejects null keys and values, so each element needs both data
		    			// and composite data.
		    			compositeDataTable.put(data, response.getCompositeData(i));
		    			newVec.add(data);
		    		}
		    		
		    		processNodesToBeAdded(parent,newVec);
		        }
		        else
		        {
		            // A rejected list leaves the region marked as incomplete instead of finished,
		            // so a later expand can ask for the devices again.
		            parent.loadingIsIncomplete();
		        }
	        } else {
	    		// With no data on the region, loading is closed out at once so listeners are not
	    		// left waiting.
	    		parent.setIsFinishedLoading(true);
	            parent.setIsCurrentlyLoading(false);
	            parent.fireDataLoadedEvent();	        	
	        }
		}
	}
	
	/**
	 * Model factory type of the first device container seen in expand. finishedLoading reads the
	 * alarm table from that container, and null means no alarm table is applied.
	 */
	private String typeWithAlarmData = null;

	/**
	 * Must run before initMaps, which centres the map on this delegate's location.
	 */
	protected void initGraphics()
    {
		CSRegionData region = (CSRegionData)getData();
		
		//Pick the correct icon to represent this region
		gDelegate = CZFWRegionGDelegateFactory.instance().create( this, getObjectType() );
		gDelegate.setLocation( new CZFWArea( region.getPolygonPoints().getCurrentValue() )  );
		gDelegate.setLabel ( getName()   );
		setBaseGDelegate(gDelegate);
        initMaps();
    }

	/**
	 * Builds a new area from the current polygon points on every call, so it reflects later edits.
	 */
	public CZFWArea getArea(){
		CSRegionData region = (CSRegionData)getData();
		return new CZFWArea( region.getPolygonPoints().getCurrentValue() );
	}

    /**
     * Created on the first call and shared by every region through the static field.
     */
    public static CZFWMap getGlobalMap()
    {
        if (GLOBAL_MAP == null)
        {
            initGlobalMap();
        }
        return GLOBAL_MAP;
    }

    public CZFWMap getMap()
    {
        return mapProvider.getMap();
    }

    public void addMapListener(CZFWMapListener list)
    {
        mapProvider.addMapListener(list);
    }

    public void removeMapListener(CZFWMapListener list)
    {
        mapProvider.removeMapListener(list);
    }

    public CZFWRegionGDelegate getGDelegate()
    {
        return gDelegate;
    }

    /**
     * Builds a new map from the region data each time and pushes it to the provider, which passes
     * it on to the registered map listeners. Requires gDelegate to be set.
     */
    private void initMaps()
    {
    	CZFWMap m = CZFWMapFactory.instance().create( (CSRegionData) getData());
        m.setCenter(getGDelegate().getLocation().getLatLongCenter());
        mapProvider.update(m);
    }
    
    
    /**
     * The region listens to its own modify and delete events, so modify() and delete() keep the
     * graphic in step with data changes.
     */
    public CZFWRegion(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
        addModifyListener(this);
        addDeleteListener(this);
        deviceListResponseListener = new DeviceListResponseListener();
    }

    /**
     * Leaves every field at its default and registers no listeners.
     */
    public CZFWRegion()
    {
    }

    /**
     * Only the five region super types get a name. Any other super type, or missing data or region
     * name, yields "". For example, a "SubRegionTwo" whose region name is "North" is named
     * "North".
     */
    public String createName()
    {
        if (!getSuperType().equals("Region") && !getSuperType().equals("SubRegion")
                && !getSuperType().equals("SubRegionOne") && !getSuperType().equals("SubRegionTwo")
                && !getSuperType().equals("SubRegionThree"))
        {
            return "";
        }
        CSRegionData data = (CSRegionData) getData();
        if (data != null && data.getRegionName() != null)
        {
            return data.getRegionName().getCurrentValueAsString();
        }
        return "";
    }

    public String getServiceType()
    {
        return "Config";
    }

    public boolean areStatsApplicable()
    {
        return false;
    }

    public boolean isAddApplicable()
    {
        return true;
    }

    // the dialog shows itself; no dialog is handed back
    public CZFWBaseDialog popupAddDlg(CZFWContext context)
    {
        new CZUnknownDeviceTypeDialog(context, CZFWParentFrame.getFrame());
        return null;
    }

    public void modify()
    {
        if(getGDelegate() == null)
            return;
        
        //only top-level regions are handled here
        if(!getSuperType().equals("Region") )
            return;
		
		// The area is rebuilt from the current polygon and compared by equals with the drawn one.
		CSRegionData region = (CSRegionData)getData();
		CZFWArea location = new CZFWArea( region.getPolygonPoints().getCurrentValue() );
		
		boolean changed = false;
        if(!getGDelegate().getLocation().equals(location)){
			getGDelegate().setLocation(location);
			changed = true;
        }
		
        if(!getGDelegate().getLabel().equals(getName())){
            getGDelegate().setLabel(getName());
            changed = true;
        }

        // The map is rebuilt on every modify of a top-level region, even when the location and
        // label are unchanged.
        initMaps();

        // The graphic is redrawn only if the location or the label actually changed.
        if (changed){
            getGDelegate().notifyChanged();
        }
	}

    public void expand()
    {
        // With caching on and the devices already loaded, listeners are just told again and no
        // request is sent.
        if ( getListRequestMgr().useCache() && isFinishedLoading())
        {
            fireDataLoadedEvent();
            return;
        }
        // An expand while a request is pending is ignored, so only one list request is outstanding
        // at a time.
        if( isCurrentlyLoading() ) return;
        super.expand();
        setIsCurrentlyLoading(true);

        // register for the config notification handler.
        Vector childContainers = getChildren();
        Iterator it = childContainers.iterator();
        // Ensures the alarm data is fetched from only one container, whose type is remembered for
        // finishedLoading.
        boolean retrievedAlarms = false;
        while (it.hasNext())
        {
            CZFWContainer container = (CZFWContainer) it.next();
            //list containers derive from this base device container.
            if (container instanceof CZFWBaseDeviceContainer)
            {
                if (container.isNotificationServiceEnabled())
                    container.registerForConfigNotification();

                // just first one for now (to get all alarm data at once)
                if (!retrievedAlarms)
                {
                    typeWithAlarmData = container.getModelFactoryType();
                    container.getAlarmDataForInstances();
                    retrievedAlarms = true;
                }
            }
           
        }
		BaseFilter filter = new BaseFilter();
		// Asks the list service for the devices under this region's handle.
		filter.setType("Device");
		    
        CZSListServiceRequest listRequest = new CZSListServiceRequest(getHandle(), filter);
        //the response is delivered on the main thread
        listRequest.setReturnOnMainThread(true);
        
        // The listener reads this object back as the parent whose children are loaded.
        listRequest.setClientData(this);
        // The listener created in the constructor receives the response.
        CZSListService service = CZSListService.instance();

        // request the devices of this region
        service.list(listRequest, deviceListResponseListener);
    }

    /**
     * Only a region with a graphic reacts; the graphic is told it was deleted.
     */
    public void delete(CZFWModelChangeEvent event)
    {
        if (getGDelegate() == null)
            return;

        getGDelegate().notifyDeleted();
    }
    /**
     * The parent's choice wins. Otherwise the first container that isn't hidden is chosen, and
     * null is returned when there are no children or all are hidden.
     */
    public String getChildTypeToSelect()
    {
        String type = super.getChildTypeToSelect();
        if (type != null)
            return type;

        Vector children = getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            CZFWContainer container = (CZFWContainer) children.get(i);

            if (container.isHidden())
                continue;

            type = container.getModelFactoryType();
            break;
        }
        return type;
    }

    public String getAlarmEventString()
    {
        return "Region_AlarmEvent";
    }
    
    private static void initGlobalMap()
    {
        GLOBAL_MAP = CZFWMapFactory.instance().createGlobalMap();
    }
	/**
	 * Shared by all regions; set only by initGlobalMap.
	 */
	private static CZFWMap GLOBAL_MAP;
    
	
    private CZFWRegionGDelegate gDelegate;

    /**
     * Holds this region's current map and its listeners; replaced content on every initMaps.
     */
    private CZFWMapProviderDelegate mapProvider = new CZFWMapProviderDelegate();
    
    
    private DeviceListResponseListener deviceListResponseListener;
    
    /**
     * Maps each device's BaseData to its composite data list for the latest response; cleared on
     * dispose.
     */
    protected Hashtable compositeDataTable;
    
    
    // Creates instances for the listed device data, then finishes loading.
    public void processNodesToBeAdded(CZFWBaseObject parent, Vector children)
    {
    	CZFWLog.level2Trace("CZFWRegion...processNodesToBeAdded(...)");
    	CZFWLog.level2Trace("- Vector size "+children.size());
    	
    	for (int i = 0; i < children.size(); i++){
	    	BaseData data = (BaseData)children.get(i);
            // Null entries are skipped, and the rest are created one at a time.
            if (data == null) continue;
            createAndAddInstance(data);
    	}
    	
    	// Runs once after all entries, including for an empty list, so the region and its
    	// containers are still marked loaded.
    	finishedLoading();
    }

    public void finishedLoading()
    {
    	Hashtable alarmData = null;
    	// The cast holds because the remembered type came from a CZFWBaseDeviceContainer in
    	// expand.
    	if (typeWithAlarmData != null){
    		CZFWBaseDeviceContainer devContainer = (CZFWBaseDeviceContainer)getChildContainer(typeWithAlarmData);
    		alarmData = devContainer.getAlarmDataTable();
    	}
        
        Vector children = getChildren();
        for( int i = 0; i < children.size(); i++ )
        {
            CZFWContainer container = (CZFWContainer)children.get( i );

            if (container == null)
                continue;
            
            // Only device list containers get loading flags and alarm data.
            if ( ! ( container instanceof CZFWBaseDeviceContainer ) )
            {
            //skip it, it's not a list container!!
                continue;
            }
            
            
            // hidden containers get an empty child list
            if( container.isHidden() )
            {
                ( (CZFWListRequestDataModel)getListRequestMgr() ).getModel().addChildren(container, new Vector());
            }
            else
            {
            	// Visible device containers are marked loaded and their listeners are told.
            	container.setIsFinishedLoading(true);
                container.setIsCurrentlyLoading(false);        
                container.fireDataLoadedEvent();

	            //set the alarm states of the container's children
            	((CZFWBaseDeviceContainer)container).setAlarmDataTable(alarmData);	
	            // The alarm table is set just before this call so the state is computed from it.
	            // Every visible device container gets the same table, which is null when expand
	            // found no device container.
	            container.initializeAlarmState();
            }
        }
        
        // The region itself is marked loaded only after all of its containers.
        setIsFinishedLoading(true);
		setIsCurrentlyLoading(false);
        fireDataLoadedEvent();
    }
    
    // Called by the processNodesToBeAdded(...) method above.
    protected synchronized void notifyModelOfNewChildren( CZFWBaseObject parent, Vector newKids )
    {
        // One event carries all the new children. It is used for the container's add event and for
        // the model change event, and is disposed at the end.
        CZFWModelChangeEvent event = new CZFWModelChangeEvent(CZFWModelChangeEvent.LIST_REQUEST, newKids);

        // share the list request manager with the new children
        for (int i = 0; i < newKids.size(); i++)
        {
            CZFWBaseObject obj = (CZFWBaseObject) newKids.get(i);
            if (obj == null)
                continue;
            // New children share this region's list request manager, so their own list requests go
            // to the same model.
            obj.setListRequestMgr( getListRequestMgr() );
        }
        
        ( (CZFWListRequestDataModel)getListRequestMgr() ).getModel().addChildren(parent, newKids);
        
        CZFWContainer container = ( (CZFWContainer) parent );
        if( container != null )
        {
        	container.fireAddEvent(event);
        	
            // The first container that receives children becomes the type to select if none is
            // chosen yet.
            if (getChildTypeToSelect() == null)
                setChildTypeToSelect(container.getModelFactoryType());
        }
        
    	for (int i = 0; i < newKids.size(); i++){
    		CZFWBaseDevice instance = (CZFWBaseDevice)newKids.get(i);
    		// Each child is treated as a CZFWBaseDevice here, after it has been added to the
    		// model.
    		instance.handleCSSProcessing();	
    	}
    	
    	// The model change event is fired only for a non-empty list.
    	if (newKids.size() > 0){	
	        getListRequestMgr().fireModelChangeEvent(event);
    	}
        event.dispose();
    }
    
    // Used to create the appropriate FW object from the given BaseData object.
    protected void createAndAddInstance(BaseData data)
    {
        CZFWBaseObject instance = null;
        CZFWContainer container = null;
        // select the type of child.
        if (TypeUtils.isTrueNonPizzaMalc(data.getTypeAsString()))
        {
            container = getChildContainer("MALC");
            instance = new CZFWMalc(data, container);
        }
        else
        if (TypeUtils.isRaptor100(data)
                || TypeUtils.isRaptor50(data)
                || TypeUtils.isMx1U(data))
        {
            container = getChildContainer("1UProduct");
            String devSubType = ((CSDeviceData) data)
                    .getDeviceSubType().getCurrentValue();

            if (TypeUtils.isRaptorXP170(devSubType))
            {
                instance = new CZFW1UProductWithBondGroups(data, container);
            }
            else
            {
                instance = new CZFW1UProduct(data, container);
            }
        }
        else if (TypeUtils.isRaptor7(data) || TypeUtils.isRaptor3(data))
        {
            container = getChildContainer("Raptor");

            instance = new CZFWRaptor(data, container);
        }
        else if (TypeUtils.isSechtor(data))
        {
            container = getChildContainer("Sechtor");

            instance = new CZFWS100A(data, container);
        }
        else if (TypeUtils.isBAN(data))
        {
            container = getChildContainer("BAN");

            instance = new CZFWDevice(data, container);
        }
        else
        if ( TypeUtils.isGigaMuxDevice(data.getHandle()) )
        {
            container = getChildContainer("GigaMux_Device");

            instance = new CZFWGigaMux(data, container);
        }
        else
        if ( TypeUtils.isGM6400(data.getHandle().getTypeAsString()) )
        {
            container = getChildContainer("GM6400_Device");

            instance = new CZFWGM6400(data, container);
        }
        else if (TypeUtils.isCPE(data)){
        	container = getChildContainer("CPEDevice");
        	instance = new CZFWCPEDevice(data, container);
        }
    	else if (TypeUtils.isFMOnlyDevice(data)){
            container = getChildContainer("FmOnly_Device");

            instance = new CZFWFmOnly(data, container);
        }
        // A device matching none of the types is not added.
        if (instance == null) return;
        
        // Composite data comes from the table filled by the latest list response, keyed by the
        // same BaseData.
        if (instance.getData() != null)
            instance.setCompositeData((List)compositeDataTable.get( instance.getData() ));
        // Graphics are set up before the instance reaches the model and its listeners.
        instance.initGraphics();

        if ( ( (CSDeviceData) data ).getDeviceState() != null )
            ( (CZFWBaseDevice) instance ).setDeviceState(((CSDeviceData) data).getDeviceState());
        
        // Wraps the one instance in a vector because notifyModelOfNewChildren takes a list.
        Vector vec = new Vector( 1 );
        vec.add(instance);
        
        CZFWLog.level2Trace("CZFWRegion...createAndAddInstance(...)");            
        CZFWLog.level2Trace("- containerType "+data.getHandle().getTypeAsString());
        notifyModelOfNewChildren( container, vec);
    }
    
    /**
     * Releases the response listener and composite table after the base cleanup.
     */
    public void dispose(){
    	super.dispose();
        deviceListResponseListener = null;
        compositeDataTable = null;
    }


}
