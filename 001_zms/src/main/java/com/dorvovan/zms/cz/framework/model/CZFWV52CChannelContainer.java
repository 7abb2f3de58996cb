/*
 * Groups V52CChannel instances in the model tree and builds each child as a CZFWV52CChannel
 * parented to this container. Channels are only listed here: adding is turned off, and the
 * container has no template type and no notification type. Its name comes from the framework
 * resource bundle, and it uses separate small and large channel icons.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for V52C Channels.
 */
public class CZFWV52CChannelContainer extends CZFWContainer {

    public CZFWV52CChannelContainer(CZFWBaseObject parent) {
        super("V52CChannel", parent);
    }

    public String getPermissionKey() {
        return "V52CChannel";
    }
    
    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWV52CChannel(data, this);
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "V52CChannel");
    }
    
    public boolean isAddApplicable(){
        return false;
    }
    
    public String getTemplateType() {
        return null;
    }
    
    public String getNotificationTypeString() {
        return null;
    }
    
    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52cchannel.gif");
    }
    
    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52cchannel32.gif");
    }
}
