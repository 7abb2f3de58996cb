/*
 * Lists T1_Channel records under a physical node. The list is narrowed to the parent's line group
 * id and sorted by channelNumber. Each child is built with its graphics initialised. The container
 * expands itself, offers no add action and has no notification type string.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDS1ChannelContainer extends CZFWContainer {

	public CZFWDS1ChannelContainer(CZFWBaseObject parent) {
		super("T1_Channel", parent);
	}
	
	/**
	 * Attribute name used to order the listed channels.
	 */
	public String getSortAttr() {
		return "channelNumber";
	}
	
	public CZFWBaseObject createInstance(BaseData data) {
		// graphicsInit runs before the child is returned, so its graphics exist as soon as the
		// tree holds it.
		CZFWBaseObject channel = new CZFWDS1Channel(data, this);
		((CZFWDS1Channel)channel).graphicsInit();
		
		return channel;
	}
	
	public String getNotificationTypeString() {
		return null;
	}
	
	public String getTemplateType() {
		return "T1_ChannelTemplate";
	}	
	
	public String getModelFactoryType() {
		return "t1Channel";
	}
	
	public boolean autoExpandMe() {
		return true;
	}
	
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical.gif");
	}
	
	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "logical32.gif");
	}		

	public String createName() {
		return CZRResBundle.getString("properties.framework", "T1PhysicalChannel");
	}

	public String getPermissionKey() {
		return "Logical";
	}
	
	// channels are listed by the line group of the parent physical
	public BaseFilter getFilter() {
		BaseFilter filter = new BaseFilter("T1_Channel");
		
		// The parent must exist and carry CSPhysicalData, or this cast fails when the filter is
		// built.
		CSPhysicalData phyData = (CSPhysicalData)getParent().getData();
		String lgId = phyData.getLineGroupId().getCurrentValueAsString();
		// For example, a parent whose line group id reads "5" yields a T1_Channel query with
		// lineGroupId set to "5".
		filter.setQueryElement("lineGroupId", lgId);
		
		return filter;		
	}
	
	public BaseHandle getListRequestHandle() {
		// Only delegates to the base class, so listing uses the inherited request handle.
		return super.getListRequestHandle();
	}
	
	
	public boolean isAddApplicable() {
		return false;
	}	
}
