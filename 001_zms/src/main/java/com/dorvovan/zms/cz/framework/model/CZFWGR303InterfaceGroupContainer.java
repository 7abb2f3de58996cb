/*
 * Lists GR303 interface groups by specializing the interface group container with its own
 * template, permission key, factory type and localized name. The card list is valid only if
 * CZFWModelUtils finds at least one GR303-capable card in it. getNoCardErrorString supplies the
 * NoGR303Cards message from the resource bundle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

public class CZFWGR303InterfaceGroupContainer extends CZFWInterfaceGroupContainer
{
	public CZFWGR303InterfaceGroupContainer(CZFWBaseObject parent)
    {
        super("Gr303_Ig",parent);
    }
	
    public String getTemplateType()
    {
	    return "Gr303IgTemplate";
    }

    public String getPermissionKey()
    {
		return "Gr303_Ig";
    }

	public String createName()
    {
		return CZRResBundle.getString("properties.framework","GR303InterfaceGroups");
    }
	
	public String getModelFactoryType()
	{
		return "GR303IG";
	}

	protected boolean validateCardList(Vector cardList)
	{
	    return CZFWModelUtils.containsAGR303CapableCard(cardList);
	}
	protected String getNoCardErrorString()
	{
		return CZRResBundle.getString("properties.framework","NoGR303Cards");
	}


}
