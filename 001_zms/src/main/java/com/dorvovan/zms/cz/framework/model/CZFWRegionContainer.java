/*
 * Container for region nodes. It shows only regions that pass both base validation and the user's
 * visibility check. It registers for region, link and operator config notifications and map link
 * alarm states. Instances whose handle type is "MapLink" never become model children: they are
 * passed to the regional map view controller when that controller is current, and are otherwise
 * dropped.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.app.view.CZAView;
import com.dorvovan.zms.cz.framework.model.filter.CZFWGroupIdFilter;
import com.dorvovan.zms.cz.map.control.CZMViewStack;
import com.dorvovan.zms.cz.map.regional.CZMRegionalViewController;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.notification.CZSCNotificationManager;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmStateChangeManager;
import com.dorvovan.zms.cz.user.CZUser;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmStateData;

import java.util.ArrayList;

import javax.swing.ImageIcon;

public class CZFWRegionContainer extends CZFWContainer implements CZFWGroupIdFilter
{
    public CZFWRegionContainer(CZFWBaseObject parent)
    {
        // The container type is "Region".
        super("Region", parent );
    }
    
    /**
     * Always expands on its own.
     */
    public boolean autoExpandMe()
    {
        return(true);
    }

    /**
     * The path is the display name alone.
     */
    public String getPath(){
    	return(getName());
    }
    
	public String getGroupFilterQueryElement()
	{
		return("Region_Group");
	}
	
	/**
	 * Data is shown only if base validation passes and the current user can see it.
	 */
	public boolean validate( BaseData data )
	{
		return( super.validate(data) && CZUser.instance.canBeSeen(data) );
	}

	public String getPermissionKey()
	{
		return "Region";
	}	
	
    public String createName()
    {
        return CZRResBundle.getString("properties.framework", "Regions");
    }
    
    protected ImageIcon initSmallIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "region.gif");
    }

    public String getAlarmStateString()
    {
        return "Region_AlarmState";
    }

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "region32.gif");
    }

    // no template support
    public String getTemplateType()
    {
        return null;
    }

    public String getModelFactoryType()
    {
        return("region");
    }

    public void registerForConfigNotification()
    {
        // Link add/delete and operator notifications are added on top of the base registration,
        // and only when a notification type string exists.
        super.registerForConfigNotification();

        // register for adds and deletes of links and for operators
        if (getNotificationTypeString() != null)
        {
            CZSCNotificationManager.instance.registerForLinkAddsAndDeletes(this, configChangeHandler);
            CZSCNotificationManager.instance.registerForOperators(this,configChangeHandler);
        }
    }

    public void registerForAlarmStateNotifications()
    {
        // Map link alarm state changes are registered only when both the handler and the alarm
        // state string are set.
        super.registerForAlarmStateNotifications();

        // register for map link alarm state changes
        if (alarmStateHandler != null && getAlarmStateString() != null)
        {
            CZFSAlarmStateChangeManager.instance.registerForMapLinkAlarmStateChanges(this, alarmStateHandler);
        }
    }

    /**
     * Returns null for map links, so the caller gets no model node for them. Any other data
     * becomes a CZFWRegion with its graphics initialised.
     */
    public CZFWBaseObject createInstance(BaseData data)
    {
        // map links go to the regional view instead of the model
        if (data.getHandle().getType().getCurrentValue().equals("MapLink"))
        {
            // retrieve view
            CZAView aview = (CZAView) ControlDorvovan.getAppController().getAppFrame().getCurrentViewport().getViewportController().getView();
            CZMViewStack views = (CZMViewStack) aview.getMapView();
            // The link reaches the map only when the current map controller is the regional one;
            // otherwise it is dropped.
            if (views.getCurrentController() instanceof CZMRegionalViewController)
            {
                CZMRegionalViewController region = (CZMRegionalViewController) views.getCurrentController();
                ArrayList list = new ArrayList();
                list.add(data);
                region.linkObjectsAdded(list);
            }
            // we don't create these links or add to model
            return null;
        }
        else
        {

            CZFWRegion region = new CZFWRegion(data,this);
            region.graphicsInit();
            return region;
        }
    }

    /**
     * Data of any other type is ignored. A map link deletion reaches the map only when the
     * regional controller is current.
     */
    public void deleteLinkInstance(BaseData data)
    {
        // only map links are handled here
        if (data.getHandle().getType().getCurrentValue().equals("MapLink"))
        {
            // retrieve view
            CZAView aview = (CZAView) ControlDorvovan.getAppController().getAppFrame().getCurrentViewport().getViewportController().getView();
            CZMViewStack views = (CZMViewStack) aview.getMapView();
            if (views.getCurrentController() instanceof CZMRegionalViewController)
            {
                CZMRegionalViewController region = (CZMRegionalViewController) views.getCurrentController();
                region.linkObjectDeleted(data);
            }
        }
    }

    // pass a map link alarm state straight to the regional view controller
    public void notifyMapLinkAlarmState(FSAlarmStateData state)
    {
        // retrieve view
        CZAView aview = (CZAView) ControlDorvovan.getAppController().getAppFrame().getCurrentViewport().getViewportController().getView();
        CZMViewStack views = (CZMViewStack) aview.getMapView();
        // The state is dropped when the current map controller is not the regional one.
        if (views.getCurrentController() instanceof CZMRegionalViewController)
        {
            CZMRegionalViewController region = (CZMRegionalViewController) views.getCurrentController();
            region.initializeMapLinkAlarmState(state);
        }
    }

}// end class
