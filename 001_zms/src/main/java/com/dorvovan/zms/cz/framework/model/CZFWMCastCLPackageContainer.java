package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * 
 * This is a container class of CL Packages
 */
public class CZFWMCastCLPackageContainer extends CZFWContainer {
    
    /**
     * Constructor.
     * @param parent parent.
     */
    public CZFWMCastCLPackageContainer(CZFWBaseObject parent ) {
        // The plural type "McastControlLists" selects packages, not individual lists.
        super( "McastControlLists",parent );        
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
     */
    public CZFWBaseObject createInstance(BaseData data) {
        
        // graphicsInit is skipped because CZFWMCastCLPackage.initGraphics does nothing.
        CZFWMCastCLPackage list = new CZFWMCastCLPackage( data, this );
        //don't call graphicsInit for MCastCL objects. 
        return list;
    }
    
    /**                       
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getTemplateType()
     */
    public String getTemplateType() {
        return null;
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#initSmallIcon()
     */
    protected ImageIcon initSmallIcon(){
        ImageIcon icon=
                CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","dorvovanIcon.gif");
        return icon;
    }
    
    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#initLargeIcon()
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
        // The permission key matches the container type string.
        return "McastControlLists";
    }
    
    
    /**
     * Creating the name for the CL container 
     * @return createName
     */
    public String createName() {
        return CZRResBundle.getString("properties.framework", "MCastCLs");
    }
}
