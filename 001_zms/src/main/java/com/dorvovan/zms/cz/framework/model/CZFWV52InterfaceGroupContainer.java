/*
 * Specializes the interface group container for the V52_Ig type, supplying its template type,
 * permission key, factory type and name. validateCardList accepts a card list only when
 * CZFWModelUtils reports a V52-capable card in it. getNoCardErrorString gives the NoV52Cards
 * message from the framework bundle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

/**
 * Interface Group container for V52 Ig's
 */
public class CZFWV52InterfaceGroupContainer extends CZFWInterfaceGroupContainer {

    public CZFWV52InterfaceGroupContainer(CZFWBaseObject parent) {
        super("V52_Ig", parent);
    }

    public String getTemplateType() {
        return "V52IgTemplate";
    }

    public String getPermissionKey() {
        return "V52_Ig";
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "V5.2InterfaceGroups");
    }

    public String getModelFactoryType() {
        return "V52IG";
    }
    
    protected boolean validateCardList(Vector cardList) {
        return CZFWModelUtils.containsAV52CapableCard(cardList);
    }
    
    protected String getNoCardErrorString() {
        return CZRResBundle.getString("properties.framework", "NoV52Cards");
    }
}
