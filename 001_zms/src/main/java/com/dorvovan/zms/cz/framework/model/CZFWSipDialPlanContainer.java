/*
 * Container that groups SIP dial plan nodes in the tree, making a CZFWSipDialPlan for each data
 * item and supplying the permission key, template type, localized name and device icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWSipDialPlanContainer extends CZFWContainer
{

    public CZFWSipDialPlanContainer(CZFWBaseObject baseObject) {
                  super("SipDialPlan",baseObject);
    }

    public String getPermissionKey()
    {
        return "SipDialPlan";
    }


    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWSipDialPlan(data,this);
    }


    /**
     * A new RootHandle is built on each call with no group set here, unlike the handle that
     * CZFWRoot fills with the current user's group.
     */
    public BaseHandle getTemplateListHandle()
	{
	        return new RootHandle();
	}


    public String getTemplateType() {
        return "SipDialPlanTemplate";
    }


   	public String createName()
    {
         return CZRResBundle.getString("properties.framework","SipDialPlan");
    }


    /**
     * Returning false turns the notification service off for this container.
     */
    public boolean isNotificationServiceEnabled(){
        return false;
    }


    protected ImageIcon initLargeIcon()
    {
        ImageIcon img;
        img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
        return img;
    }

    /**
     * Small icon initializer
     */
    protected ImageIcon initSmallIcon()
    {
        ImageIcon img;
        img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
        return img;
    }

}
