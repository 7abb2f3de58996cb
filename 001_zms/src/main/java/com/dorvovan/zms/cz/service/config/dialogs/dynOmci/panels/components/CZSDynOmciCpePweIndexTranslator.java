/*
 * Reads attributes from CPE PWE records for the base data translator, which is set up with
 * "pweIndex" for both of its names and "0" as the third argument.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

public class CZSDynOmciCpePweIndexTranslator extends CZFWBaseDataTranslator {
    
    //-------------------------------------------------------------------------
    // CONSTRUCTOR(S)
    //
    public CZSDynOmciCpePweIndexTranslator() {

        super("pweIndex", "pweIndex", "0", CZFWBaseDataTranslator.NO_CHOICE_DISPLAY);

    }

    
    //---------------------------------------------------------------------------
    // ABSTRACT METHOD IMPLEMENTATION(S)
    //
    protected String getAttrValue(BaseData data, String attrName) {    
    	
    	// Any record that is not CSDynOmciCpePweData makes this cast throw ClassCastException.
    	CSDynOmciCpePweData pweData = (CSDynOmciCpePweData)data;
    	
        String attrValue = null;
        
        // Only the exact name "pweIndex" returns the index; every other name, including one that
        // differs only in case, falls through to the PWE name.
        if (attrName.equals("pweIndex")){
        	attrValue = pweData.getPweIndex().getCurrentValueAsString();
        }else{
        	attrValue = pweData.getName().getCurrentValueAsString();
        }

        return attrValue;
    }

}
