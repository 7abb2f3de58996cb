/*
 * Container node for card group entries: createInstance wraps each BaseData in a CZFWCardGrpEntry
 * child, and the class supplies the entry template type, device icons and a localized title,
 * taking its permission key from CZFWContainer.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWCardGrpEntryContainer extends CZFWContainer 
{
	public CZFWCardGrpEntryContainer(CZFWBaseObject par) {
		// Passes "CardGroup", the same key as CZFWCardGroupContainer, although the template type
		// and title here name card group entries.
		super("CardGroup", par);
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWCardGrpEntry(data, this);
	}
	
	public String getTemplateType() {
		return "CardGroupEntryTemplate";
	}
	
	protected ImageIcon initLargeIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"device32.gif");
		return icon;
	}

	protected ImageIcon initSmallIcon() {
		ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
		"device.gif");
		return icon;
	}
	
	public String createName() {
		return CZRResBundle.getString("properties.framework", "CardGroupEntry");
	}
}
