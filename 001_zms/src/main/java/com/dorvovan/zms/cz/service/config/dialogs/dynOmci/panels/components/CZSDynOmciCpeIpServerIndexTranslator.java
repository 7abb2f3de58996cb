/*
 * Converts CPE IP server data into text for the list dialog: the "serverIndex" attribute yields
 * the server index, and any other attribute name yields the entry's name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpServerData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * This class is the translator for the dynOmci CPE connection ip server list dialog.
 */

public class CZSDynOmciCpeIpServerIndexTranslator extends
CZFWBaseDataTranslator {

    public CZSDynOmciCpeIpServerIndexTranslator() {
        // Both attribute arguments name "serverIndex", so lookups through either one go to the
        // index branch of getAttrValue.
        super("serverIndex", "serverIndex", "0", "0");
    }
    
    protected String getAttrValue(BaseData data, String attrName) {

        // Only CSDynOmciCpeIpServerData may be passed, since the cast fails on other data types.
        CSDynOmciCpeIpServerData d = (CSDynOmciCpeIpServerData) data;
        String attrValue = null;
        
        if (attrName.equals("serverIndex")) {
            attrValue = d.getServerIndex().getCurrentValueAsString();
        } else {
            attrValue = d.getName().getCurrentValueAsString();
        }
        
        return attrValue;
    }
}
