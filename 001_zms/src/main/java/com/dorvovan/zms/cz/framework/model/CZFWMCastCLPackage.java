package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListsData;

/**
 * 
 * This class represents MCastCL Package object.
 */
public class CZFWMCastCLPackage extends CZFWInstance{
    
    
    /**
     * default constructor
     */
    public CZFWMCastCLPackage() {
    }
    
    /**
     * Constructor
     * @param data
     * @param parent
     */
    public CZFWMCastCLPackage(BaseData data, CZFWBaseObject parent){
        super(data, parent);
    }
    
    /**
     * Creating name for this object.
     */
    public String createName() {
        
        // The package data type is CSMcastControlListsData, plural, unlike the single list class.
        CSMcastControlListsData data = (CSMcastControlListsData) getData();
        
        return data.getName().getCurrentValueAsString();
    }
    
    /**
     * This object provides Config menu.
     * @return
     */    
    public String getServiceType(){
        return "Config";
    }
    
    /**
     * No graphics.
     */
    protected void initGraphics() {
        //no graphics for this.
    }
}
