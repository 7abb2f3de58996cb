/*
 * Represents a MALC device and serves as an access device. It gets its access-device graphics
 * delegate by casting the generic delegate it inherits. When CZFWModelUtils marks the data as
 * MALC3 it uses a dedicated icon, and otherwise it uses the superclass icon. It reports
 * "MALC_Device" as its graphics type and has no WAN port type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import javax.swing.ImageIcon;

public class CZFWMalc extends CZFWDevice implements CZFWAccessDevice {

    public CZFWMalc(){

    }
    
    public CZFWMalc( BaseData data, CZFWBaseObject parent ){
        super( data, parent );
    }
    
    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWAccessDevice#getAccessDeviceGDelegate()
     */
    public CZFWAccessDeviceGDelegate getAccessDeviceGDelegate() {
        // The inherited delegate must be a CZFWAccessDeviceGDelegate or null; any other delegate
        // type makes this cast throw.
        return (CZFWAccessDeviceGDelegate)getGDelegate();
    }

    /*
     * MALC3 devices get their own icon.
     */
    public ImageIcon getMyDisplayIcon() {
        
        if(CZFWModelUtils.isMALC3(getData())) {
            ImageIcon icon=
                CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","malc319.gif");
            return icon;
        }
        return super.getMyDisplayIcon();
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWDevice#getGraphicsType()
     */
    public String getGraphicsType() {
       return "MALC_Device";
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWDevice#getWanPortType()
     */
    public String getWanPortType() {
     // Callers get null here and must cope with a device that reports no WAN port type.
     return null;   
    }   
}
