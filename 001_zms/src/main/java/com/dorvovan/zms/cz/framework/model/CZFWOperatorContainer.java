/*
 * Container node listing operator records. When its parent is a CZFWGroup, the constructor builds
 * a BaseFilter for this container's type that matches the CurrentGroup attribute to the parent
 * group's number, so only that group's operators are listed; under any other parent no filter is
 * set. List requests use the handle of the "Root" parent instance, and children are CZFWOperator
 * nodes sorted by OperatorName. The group id comes from the parent node.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.ads.AdsData.ADSGroupData;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWOperatorContainer extends CZFWContainer {
	public CZFWOperatorContainer(CZFWBaseObject parent) {
		super("Operator", parent);

		final boolean val = parent instanceof CZFWGroup;

		if (val) {
			// list only the operators of the parent group
			final BaseFilter filter = new BaseFilter();
			filter.setType(getType());

			// The cast assumes a CZFWGroup's data is an ADSGroupData; any other data class would
			// throw ClassCastException here.
			final ADSGroupData group = (ADSGroupData) parent.getData();

			// The group number is turned into text by concatenating it with an empty string, so
			// group 5 gives the query value "5".
			filter.setQueryElement("CurrentGroup", group.getGroupHandle().getGroupNumber().getCurrentValue() + "");

			setFilter(filter);
		}
	}

	public boolean autoExpandMe() {
		return true;
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWOperator(data, this);
	}

	/**
	 * Checks to see if notification service should be enabled
	 */
	public boolean isNotificationServiceEnabled() {
		return false;
	}
	
	/**
	 * Gets the key to pass to the User object which will determine whether or
	 * not item displays in the tree.
	 * 
	 * @return Return <code>Operator</code> key. */
	public String getPermissionKey() {
		return "Operator";
	}

	public int getGroupId() {
		return getParent().getGroupId();
	}

	public String getServiceType() {
		return "Admin";
	}

	public boolean isAddApplicable() {
		return true;
	}

	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "user.gif");
	}

	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "user32.gif");
	}

	public BaseHandle getListRequestHandle() {
		return (getParentInstance("Root")).getHandle();
	}

	public boolean validate(BaseData data) {
		return true;
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "Users");
	}

	public String getTemplateType() {
		return null;
	}

	public String getSortAttr() {
		return "OperatorName";
	}

	public String getModelFactoryType() {
		return "operator";
	}
}
