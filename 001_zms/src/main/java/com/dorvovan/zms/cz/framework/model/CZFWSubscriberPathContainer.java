/*
 * Lists the devices of the region that holds the subscriber's port. The constructor starts a
 * region lookup using the id from the parent CZFWSubscriber. When the list service answers on the
 * main thread, update stores the region and only then runs the inherited expand; this class's own
 * expand does nothing. getListRequestHandle supplies the region's handle and getFilter asks for
 * Device entities. createInstance wraps each device in a nested subclass whose graphics type
 * starts with "Subscriber_".
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class CZFWSubscriberPathContainer extends CZFWContainer {

    /**
     * Null until update receives a region. getListRequestHandle dereferences it, so no list
     * request may run before the region arrives.
     */
    private BaseData regionData;
	public CZFWSubscriberPathContainer(CZFWBaseObject parent) {
		super("SubscriberPhysicalPath", parent);
		// The parent must be a CZFWSubscriber, because the region id is read from it by a cast.
		CSSubscriberData sub = (CSSubscriberData)getData();
		// The path lists the devices of the region of the subscriber's port.
		new RegionRetriever(((CZFWSubscriber) parent).getSubscriberPortRegionId()).retrieveRegion();
	}
	
	/**
	 * Deliberately empty; children are loaded once RegionRetriever has the region.
	 */
	public void expand(){
		//NO need to expand this node.
	}
	
	/**
	 * Device kinds are tested in a fixed order: zEdge, BAN, true MALC, Raptor, then ZRG, and the
	 * first match wins. Any other type returns null, and graphicsInit runs only when a device was
	 * created.
	 */
	public CZFWBaseObject createInstance(BaseData data) {   
	    CZFWBaseDevice device = null;
	    
	    if (CZFWModelUtils.isZEdge(data)) {
	        device = new subscriberZEdge(this,data,this);
	    }
	    else if (CZFWModelUtils.isBAN(data)) {
	        device = new subscriberBAN(this,data,this);
	    }
	    else if (CZFWModelUtils.isTrueMALC(data)) {
			device = new subscriberMALC(this,data,this);
	    }
	    else if (CZFWModelUtils.isRaptor(data)) {
	        device = new subscriberRaptor(this,data,this);
	    }
	    else if (TypeUtils.isZRG(data)) {
	    	device = new subscriberZRG(this,data,this);
	    }
	    
	    if (device != null)
			device.graphicsInit();
	    
	    return device;
	}

	/**
	 * This class, like the MALC, Raptor and ZRG ones, differs from its base only by a graphics
	 * type prefixed "Subscriber_". The views use that type to tell path devices from ordinary
	 * ones.
	 */
	private static class subscriberZEdge extends CZFWZEdge {
	    private final CZFWSubscriberPathContainer container;
	    public subscriberZEdge(CZFWSubscriberPathContainer container, BaseData data,CZFWBaseObject parent) {
	    	super(data,parent);
	    	this.container = container;
	    }
	    
	    public String getGraphicsType(){
	        return "Subscriber_ZEdge";
	    }
	}
	
	private static class subscriberMALC extends CZFWMalc {
	    private final CZFWSubscriberPathContainer container;
		public subscriberMALC(CZFWSubscriberPathContainer container, BaseData data,CZFWBaseObject parent) {
			super(data,parent);
			this.container = container;
		}
		public String getGraphicsType(){
		    return "Subscriber_MALC";
		}
	}
	
	private static class subscriberRaptor extends CZFWRaptor {
	    private final CZFWSubscriberPathContainer container;
	    public subscriberRaptor(CZFWSubscriberPathContainer container, BaseData data,CZFWBaseObject parent) {
	    	super(data,parent);
	    	this.container = container;
	    }
	    
	    public String getGraphicsType(){
	        return "Subscriber_RAPTOR";
	    }
	}
	
	/**
	 * Unlike the others, this class extends the generic CZFWDevice and overrides no graphics type,
	 * so it keeps the inherited one.
	 */
	private static class subscriberBAN extends CZFWDevice {
	    private final CZFWSubscriberPathContainer container;
	    public subscriberBAN(CZFWSubscriberPathContainer container, BaseData data, CZFWBaseObject parent) {
	    	super(data,parent);
	    	this.container = container;
	    }
	}
	
	private static class subscriberZRG extends CZFWZrg {
		private final CZFWSubscriberPathContainer container;
		public subscriberZRG(CZFWSubscriberPathContainer container, BaseData data, CZFWBaseObject parent) {
			super(data,parent);
			this.container = container;
		}
		
		public String getGraphicsType(){
	        return "Subscriber_ZRG";
	    }
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework",  "SubscriberPath");
	}
	/**
	 * Method used to create the small icon.
	 *
	 * @return the small icon.
	 */
	protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","v52link.gif");
    }
	
	public String getGraphicsType() {
		// The subscriber map views find the path by this type.
		return "Subscriber_Phys_Path";
	}
	
	/**
	 * Only the entity type is set here; the region scope comes from getListRequestHandle.
	 */
	public BaseFilter getFilter(){
		return new BaseFilter("Device");
	}
	
	public boolean isRefreshSubtreeApplicable() {
		return false;
	}

	public boolean isAddApplicable(){
		return false;
	}
	
	public String getModelFactoryType(){
		return "subscriberpath";
	}
	
	public String getTemplateType() {
        return null;
    }
	
	public String getNotificationTypeString(){
	    return null;
	}
	
	protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","v52link.gif");
    }

	/**
	 * Valid only after setRegion; before the region lookup returns, regionData is null.
	 */
	public BaseHandle getListRequestHandle() {
	    return regionData.getHandle();
	}
	
	private class RegionRetriever implements CZSServiceResponseListener{
	    int regionId;

	    public RegionRetriever(int regionId){
	        super();

	        this.regionId = regionId;
	    }

	    /**
	     * The request is rooted at the current user's group and filtered to Region with Region_Id
	     * as text; for example, id 7 gives the query value "7". Returning on the main thread lets
	     * update show a dialog and expand the node there.
	     */
	    public void retrieveRegion(){
	        RootHandle root = new RootHandle();
	        root.setGroupId(CZUser.instance.getCurrentGroup());

	        BaseFilter filter = new BaseFilter();
	        filter.setType("Region");
	        filter.setQueryElement("Region_Id",this.regionId + "");

	        CZSListServiceRequest listRequest = new CZSListServiceRequest(root,filter);
	        listRequest.setReturnOnMainThread(true);

	        CZSListService.instance().list(listRequest,this);
	    }

        /**
         * An empty response shows an error and leaves the node unexpanded. Otherwise the first
         * entry becomes the region and any further entries are ignored.
         */
        public void update(CZSServiceResponse response){
	    	getParentInstance("Subscriber");
	    	
	        if(response.getResponse().size() == 0){
	            CZFWOptionDialog.showError(new JFrame(),"no region found");
	        } else {			
	        	setRegion(response.getData(0));
	        	// The qualified super call runs CZFWContainer's expand, bypassing this class's
	        	// empty override, so children load only after the region is known.
	        	CZFWSubscriberPathContainer.super.expand();
	        }
        }
    }

	public void setRegion(BaseData data) {
	    this.regionData = data;
    }
}
