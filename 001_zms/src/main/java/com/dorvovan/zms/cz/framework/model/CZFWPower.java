package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.PowerHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import javax.swing.ImageIcon;

/**
 * A power entry named by its power id; modify, delete, view and stats are all disabled.
 */
public class CZFWPower extends CZFWInstance {

	/**
	 * Constructor for instantiating a new CZFWPower object, which is
	 * derived from an existing BaseData object.
	 *
	 * @param data the BaseData object
	 * @param parent the parent object of this object
	 */
	public CZFWPower(BaseData data, CZFWBaseObject parent) {
		// The handle is expected to be a PowerHandle, since createName casts it to that type.
		super(data, parent);
	}

	/**
	 * Default constructor.
	 */
	public CZFWPower() {
		super();
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#getServiceType()
	 */
	public String getServiceType() {
		return "Config";
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
	 */
	public String createName() {
		// A handle of any other type throws ClassCastException here.
		PowerHandle handle = (PowerHandle)getHandle();
		ZInteger powerId = handle.getPowerId();
		return powerId.getCurrentValueAsString();
	}

	/**
	 * @return <code>false</code>
	 */
	public boolean isModifyApplicable() {
		// Returning false turns off modify for power entries, as the other three checks below do
		// for their actions.
		return false;
	}

	/**
	 * @return <code>false</code>
	 */
	public boolean isDeleteApplicable() {
		return false;
	}

	/**
	 * @return <code>false</code>
	 */
	public boolean isViewApplicable() {
		return false;
	}

	/**
	 * @return <code>false</code>
	 */
	public boolean areStatsApplicable() {
		return false;
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#initGraphics()
	 */
	protected void initGraphics() {
		// Do nothing. No specific graphics for Power
	}

	/**
	 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#initIcon()
	 */
	protected ImageIcon initIcon() {
		// This reuses the card icon, since there is no power-specific image.
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", 
			"card.gif");
	}
}
