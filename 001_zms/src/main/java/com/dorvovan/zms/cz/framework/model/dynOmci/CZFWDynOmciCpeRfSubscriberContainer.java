/*
 * Groups CZFWDynOmciCpeRfSubscriber objects under one parent in the model tree. createInstance is
 * the factory that turns each BaseData record into a child instance. The remaining overrides
 * return fixed answers: the permission key, the template type, a localized display name, two icons
 * and ifIndex as the sort attribute. Notification service is switched off for this container.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Description: Container for CZFWDynOmciCpeRfSubscriber
 */

public class CZFWDynOmciCpeRfSubscriberContainer extends CZFWContainer {
    /**
     * Constructor
     * 
     * @param parent the parent object
     */
    
    public CZFWDynOmciCpeRfSubscriberContainer (CZFWBaseObject parent) {
        
        // The key DynOmciCpeRfSubscriber recurs in getPermissionKey and createName, and with a
        // Template suffix in getTemplateType.
        super("DynOmciCpeRfSubscriber", parent);
    }
    
    public String getPermissionKey() {
        
        return "DynOmciCpeRfSubscriber";
    }

    public CZFWBaseObject createInstance (BaseData data) {

        // Creates a new child per call, parented to this container; the data is not checked here.
        return new  CZFWDynOmciCpeRfSubscriber(data, this);
        
    }

    /**
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateListHandle()
     */
    public BaseHandle getTemplateListHandle() {
        // Returns a fresh RootHandle on every call, so callers never share one handle object.
        return new RootHandle();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType() {
        
        return "DynOmciCpeRfSubscriberTemplate";
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName() {
        
        return CZRResBundle.getString("properties.framework", "DynOmciCpeRfSubscriber");
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#isNotificationServiceEnabled()
     */
    public boolean isNotificationServiceEnabled() {
        return false;
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getSortAttr()
     */
    public String getSortAttr() {
        // Children are ordered by ifIndex.
        return "ifIndex";
    }
}
