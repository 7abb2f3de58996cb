package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for a card's external relays. Children are sorted by relayId.
 */
public class CZFWCardExternalRelayContainer extends CZFWContainer {
    
    /** 
     * a container has to have a name.  For the CardExternalRelay container, the name is 
     * "ExternalRelay" 
     */
    public CZFWCardExternalRelayContainer(CZFWBaseObject parent) {
        super("CardExternalRelay", parent);
    }

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getSortAttr()
	 */
	public String getSortAttr() {
		return "relayId";
	}

	/**
     * method must be implemented by the instance to return a FrameworkInstance 
     * create its self 
     * 
     */
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWCardExternalRelay(data, this);
	}    
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getTemplateType()
     */
    public String getTemplateType() {
        return null;
    }
    
    /**
     * @return the permission key
     */
    public String getPermissionKey() {
        return "CardExternalRelay";
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getNotificationTypeString()
     */
    public String getNotificationTypeString() {
        // Null notification type means this container registers for no config change notifications
        // of its own.
        return null;
    }
    
    /**
     * method must be implemented by each new instance to initialize a
     * small icon which is associated with the object.  Used by UI to
     * represent this object's instances (say in trees, menus etc.)
     * @return the small icon
     */
    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "card.gif");
    }
    
    /**
     * method must be implemented by each new instance to initialize a
     * large icon which is associated with the object.  This method is for
     * use when representing this object in a large form (say on a dialog or
     * wizard
     */
    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "card32.gif");
    }
	public String createName() {
		// The display name comes from the "ExternalRelay" key in the framework resource bundle,
		// not from the "CardExternalRelay" name passed to the superclass.
		return CZRResBundle.getString("properties.framework", "ExternalRelay");
	}
	
    /** External relays are not added by the user.
     * @return false always
     */
    public boolean isAddApplicable() {
        return false;
    }
}
