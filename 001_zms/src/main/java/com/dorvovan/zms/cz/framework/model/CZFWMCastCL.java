package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMcastControlListData;

/**
 * 
 * This class represents MCastCL object.
 */
public class CZFWMCastCL extends CZFWInstance{
    
    
    /**
     * default constructor
     */
    public CZFWMCastCL() {      
    }
    
    /**
     * Constructor
     * @param data
     * @param parent
     */
    public CZFWMCastCL(BaseData data, CZFWBaseObject parent){
        super(data, parent);
    }
    
    /**
     * Creating name for this object.
     */
    public String createName() {
        
        // The cast requires data of type CSMcastControlListData; any other data type throws
        // ClassCastException.
        CSMcastControlListData data = (CSMcastControlListData) getData();
        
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
