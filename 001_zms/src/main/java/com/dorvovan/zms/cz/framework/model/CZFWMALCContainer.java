/*
 * Holds the stand-alone MALC device nodes. validate lets through only data the superclass accepts
 * that TypeUtils also classes as a true non-pizza MALC. Each accepted entry becomes a CZFWMalc
 * with its graphics set up at once. The container's display name is read once from the resource
 * bundle and then kept in a static field.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWMALCContainer extends CZFWBaseDeviceContainer {
    
    /**
     * Cached display name shared by every instance; it stays null until getContainerName first
     * runs.
     */
    private static String NAME;
    
    /**
     * @param parent
     */
    public CZFWMALCContainer(CZFWBaseObject parent ) {
        super( "MALC_Device",parent );        
    }
    
    
    public CZFWBaseObject createInstance(BaseData data) {
        
        CZFWMalc device = new CZFWMalc( data, this );
        // Graphics are set up before the device is returned, so callers get a node that is ready
        // to draw.
        device.graphicsInit();
        return device;
    }
    
    public String getTemplateType() {
        return "MALC_DeviceTemplate";
    }
    
    
    protected ImageIcon initSmallIcon(){
        ImageIcon icon=
                CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","malc.gif");
        return icon;
    }
    
    protected ImageIcon initLargeIcon(){
        ImageIcon icon=
                CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/","malc32.gif");
        return icon;
    }
    
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#validate(com.dorvovan.zms.common.basics.BaseData)
     * 
     * Only true non-pizza MALC devices are accepted.
     */
    public boolean validate (BaseData data) {
        
       return super.validate(data) && TypeUtils.isTrueNonPizzaMalc(data.getTypeAsString());
    }
    
    public String createName() {
        return getContainerName();
    }
    
    public static String getContainerName() {
        
        // The first call loads the name from the bundle. Later calls return the cached string, so
        // any change to the bundle after that is not seen.
        if(NAME == null) {
            NAME = CZRResBundle.getString("properties.framework", "StandAloneMALCs");
        }
        
        return NAME;
    }
    
    public String getModelFactoryType() {
        return "MALC";
    }
}
