package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.notification.CZSCContainerConfigChangeHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSEventHandler;
import com.dorvovan.zms.cz.service.fault.notification.CZFSInfoEventNotificationIfc;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Physical Container object
 *
 */
public class CZFWPhysicalContainer extends CZFWContainer {

	/**
	 * The name of this type of object
	 */
	private static String NAME;

	/**
	 * private HashMap counting the registered instances per type
	 */
	private HashMap map = new HashMap();
	
	/**
	 * Container of the physicals under one parent. It counts its children per type and hands each
	 * child that count for naming.
	 */
	protected CZSCContainerConfigChangeHandler configChangeHandler;


	/**
	 * Constructor
	 */
	public CZFWPhysicalContainer(CZFWBaseObject parent) {
		super("Physical", parent);
	}
	
	/**
	 * Constructor for subclasses
	 * @param zmsObjectType the object type of the container
	 * @param parent the parent of the container
	 */
	public CZFWPhysicalContainer(String zmsObjectType, CZFWBaseObject parent) {
		super(zmsObjectType, parent);
	}

	public String getSortAttr() {
		return "ifTypePortId";
	}

	public CZFWBaseObject createInstance(BaseData data) {
		CZFWPhysical instance;

		// GigaMux and GM6400 ports get dedicated subclasses, and every other port gets the plain
		// CZFWPhysical. Child constructors register their own type in map during construction.
		if (TypeUtils.isGigaMuxPort(data.getHandle().getTypeAsString()))
			instance = new CZFWGigaMuxPhysical(data, this);
		else if (TypeUtils.isGM6400Port(data.getHandle().getTypeAsString()))
			instance = new CZFWGM6400Physical(data, this);
		else
			instance = new CZFWPhysical(data, this);
		instance.graphicsInit();
		return instance;
	}

	/**
	 * Register an instance type with the container to enable knowing when
	 * all are loaded.
	 * @param type
	 */
	public void registerInstanceType(String type) {
		// Counts only ever increase here. Nothing in this class decrements them when a child is
		// removed.
		if (map.containsKey(type)) {
			int count = ((Integer)map.get(type)).intValue();
			map.put(type, new Integer(count+1));
		}
		else
			map.put(type, new Integer(1));
	}

	/**
	 * Allow the container to indicate with certainty when all children
	 * are loaded.
	 * @param e the notification event
	 * @param listMgr the list mgr for the notifications
	 */
	public void finishedLoading(CZFWModelChangeEvent e, CZFWListRequestMgr listMgr) {
		super.finishedLoading(e, listMgr);

		Vector vec = getChildren();
		for (int i=0; i<vec.size(); i++) {
			CZFWPhysical child = (CZFWPhysical)vec.get(i);
			// Assumes each child type was registered. A child built without registerInstanceType
			// gives a null Integer and throws NullPointerException.
			int instanceTypeCount = ((Integer) map.get(child.getType())).intValue();
			child.setInstanceTypeCount(instanceTypeCount);
		}

		/*
		 * Refresh DSL physicals whose profile names are missing
		 */
		Vector children = getChildren();
		for (int i = 0; i < children.size(); ++i) {
			CZFWPhysical phyObj = (CZFWPhysical)children.get(i);
			if (phyObj.getType().equals("DSL_Physical")) {
				CSDSLPhysicalData dslData = (CSDSLPhysicalData)phyObj.getData();
				// A DSL physical missing either profile name is refetched individually.
				if (( dslData.getAlarmProfName() == null ) || (dslData.getConfigProfName() == null)) {
			    	phyObj.refreshSelf();
				}
			}
		}
		// If running version < 1.9 on a Raptor device, the Filter container should be hidden.
		CZFWBaseDevice device = (CZFWBaseDevice) getParentInstance("Device");
		// Assumes a Device ancestor, and for older Raptor versions a "filter" child container.
		// Either one missing throws NullPointerException.
		BaseHandle deviceHandle = device.getHandle();
		boolean devTypeIsRaptor = TypeUtils.isRaptor100(deviceHandle) || TypeUtils.isRaptor50(deviceHandle);
		
		if (devTypeIsRaptor)
		{
			boolean isVersionLessThan_1_9 = CZFWVersion.isCardSwVersion_LessThan_1_9(CZFWVersion.getCardVersion(device));
			
			if (isVersionLessThan_1_9)
			{
				CZFWFilterSpecContainer fspecCont = (CZFWFilterSpecContainer)device.getChildContainer("filter");
				fspecCont.hide(true);
			}
		}

	}

	/**
	 * Update the instance type count.  Will be called if an object is added/deleted
	 */
	public void updateChildInstanceTypeCount(Vector children) {
		// Uses the stored counts as they stand. Callers must register added types first or the
		// unboxing fails.
		int count = children.size();
		for (int i = 0; i < count; i++) {
			CZFWPhysical child = (CZFWPhysical) children.get(i);
			int instanceTypeCount = ((Integer) map.get(child.getType())).intValue();
			child.setInstanceTypeCount(instanceTypeCount);
		}
	}
	
	/**
	 * Re-implemented for physical to allow no expansion for bonded dsl cards.
	 * @return true if the container should auto expand.
	 */
	public boolean autoExpandMe() {
		BaseData card = getData();
		if (card != null && card.getHandle() != null) {
			// Bonded ADSL/POTS cards start collapsed.
			if (card.getHandle().getTypeAsString().equals("BondedAdslPots_Card"))
				return false;
		}
		return true;
	}
	
	

	/**
     * Get the object type for the subclass of the template for this object.
     * Override if you don't want the default such as Container_Template
	 * @return the template type
	 */
	public String getTemplateType() {
		return "PhysicalTemplate";
	}
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
	 */
	public String createName() {
		return getContainerName();
	}

	public static String getContainerName() {
		// Lazily cached in a static field on first use and shared by all instances, so a later
		// change of resource bundle is not picked up.
		if (NAME == null) {
			NAME = CZRResBundle.getString("properties.framework", "Physicals");
		}
		return NAME;
	}

	public String getPermissionKey() {
		return "Physical";
	}

	public String getSuperType() {
		return "Physical";
	}

	public boolean isAddApplicable() {
		return false;
	}
	
    public String getModelFactoryType() {
        return "physical";
    }

    public boolean isOfModelFactoryType(String type) {
        return "physical".equals(type) || super.isOfModelFactoryType(type);
    }

	/**
	 * Get the notification type.  Return null for no alarm notifications
	 */
	public String getNotificationTypeString() {
		return null;
	}

	/*
	 * getAlarmState - get the Alarm State for a physical is special
	 */
	public String getAlarmStateString()
	{
		return "Physical_AlarmState";
	}
	
	CZFSInfoEventNotificationIfc getInfoEventHandler() {
		return new CZFSEventHandler(this);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getEventTypeString()
	 */
	public String getEventTypeString() {
		// For GponOlt, we have to listen for Physical_InfoEvent
		if (this.getType().equals("GponOlt_Physical")) {
			return "Physical_InfoEvent";
		}
		return super.getEventTypeString();
	}
	
    /**
     * Get the standard small icon for the object
     *
     * @return ImageIcon The default small icon
     */
    protected ImageIcon initSmallIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/", "port.gif");
        return icon;
    }

    /**
     * Get the standard large icon for the object
     *
     * @return ImageIcon The default large icon
     */
    protected ImageIcon initLargeIcon() {
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/", "port32.gif");
        return icon;
    }

    public boolean validate(BaseData data) {
    	boolean valid = super.validate(data);
		CZFWBaseObject card = getParentInstance("Card");
		CSPhysicalData phyData = (CSPhysicalData) data;
		
		// The 4-wire 24-port GSHDSL card supports only 12 ports.
		if (card != null && card.getType().equals("Gshdsl4Wire24Port_Card")) {
			// Ports above 12 on the 4-wire 24-port GSHDSL card are rejected.
			if (phyData.getIfTypePortId().getCurrentValue() > 12) {
				valid = false;
			}
		}
		String portType = data.getHandle().getTypeAsString();
		// Proxy physical types are always rejected, even if the superclass accepted them.
		if (portType.equals("Aal5Proxy_Physical") ||
				portType.equals("DspProxy_Physical") ||
				portType.equals("IpOnBridgeProxy_Physical"))
			valid = false;

		return valid;
    }

}
