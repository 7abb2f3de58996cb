package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * 
 * This is a container class for maintaining McastControlList objects.
 */
public class CZFWMCastCLContainer extends CZFWContainer {
    
    /**
     * Constructor.
     * @param parent parent.
     */
    public CZFWMCastCLContainer(CZFWBaseObject parent ) {
        // "McastControlList" is the object type this container holds; it must match
        // getPermissionKey below.
        super( "McastControlList",parent );        
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
     */
    public CZFWBaseObject createInstance(BaseData data) {
        
        // graphicsInit is skipped because CZFWMCastCL.initGraphics does nothing.
        CZFWMCastCL list = new CZFWMCastCL( data, this );
        //don't call graphicsInit for MCastCL objects. 
        return list;
    }
    
    /**
     * No template for CLs
     */
    public String getTemplateType() {
        // null means there is no template type, so no template can be used to create control
        // lists.
        return null;
    }
    
    /**
     * Overriding default icon.
     */
    protected ImageIcon initSmallIcon(){
        ImageIcon icon=
                CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","dorvovanIcon.gif");
        return icon;
    }
    
    /**
     * Overriding the default icon.
     */
    protected ImageIcon initLargeIcon() {
        
        ImageIcon icon=
                CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","dorvovanIcon.gif");
        return icon;
    }
    
    /**
     * @return String permissionKey.
     */
    public String getPermissionKey() {
        // Permission checks use the same type string as the constructor.
        return "McastControlList";
    }
    
    
    /**
     * Creating the name for the CL container 
     * @return createName
     */
    public String createName() {
        // The node label comes from the "MCastCL" key in properties.framework.
        return CZRResBundle.getString("properties.framework", "MCastCL");
    }
}
