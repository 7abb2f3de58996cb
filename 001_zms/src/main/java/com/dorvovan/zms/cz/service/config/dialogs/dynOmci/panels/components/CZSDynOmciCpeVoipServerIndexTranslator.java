/*
 * Maps CPE VOIP server data to strings for list selection, using "serverIndex" as both the base
 * and the derived attribute and "0" as both null key and null value. getAttrValue returns the
 * server index for the "serverIndex" name and the server's name for any other attribute name.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

public class CZSDynOmciCpeVoipServerIndexTranslator extends CZFWBaseDataTranslator {

    public CZSDynOmciCpeVoipServerIndexTranslator() {
        super(    "serverIndex", //String baseAttrName,
                "serverIndex", //String derivedAttrName,
                "0", //String nullKey,
                "0"); //String nullValue)
    }

    protected String getAttrValue(BaseData data, String attrName){
        // The cast assumes every item handed in is CPE VOIP server data.
        CSDynOmciCpeVoipServerData d = (CSDynOmciCpeVoipServerData)data;
        String attrValue = null;
        if(attrName.equals("serverIndex")){
            attrValue = d.getServerIndex().getCurrentValueAsString();
        }
        else{
            // Any name other than "serverIndex" falls through to the server name.
            attrValue = d.getName().getCurrentValueAsString();
        }
        return attrValue;
    }
 }
