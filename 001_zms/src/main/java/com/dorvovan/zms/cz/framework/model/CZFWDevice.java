/*
 * Device node that adds graphics delegates on top of the aggregation device. initGraphics always
 * creates a shelf delegate and creates a bay (location) delegate only for GM6400 devices. dispose
 * unlinks the shelf delegate before calling the base dispose. Flags for voice stats and card
 * reboot depend on the device type found in the data.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.graphics.location.CZFWLocationGDelegate;
import com.dorvovan.zms.cz.framework.graphics.location.CZFWLocationGDelegateFactory;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegateFactory;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;

public class CZFWDevice extends CZFWAggregationDevice {
	
	private CZFWShelfGDelegate shelfGDelegate;
	private CZFWLocationGDelegate locationGDelegate;
	
	public CZFWDevice(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
	public CZFWDevice(){
		super();
	}
	
	/**
	 * Null until initGraphics has run, and it stays null for devices that are not GM6400.
	 */
	public CZFWLocationGDelegate getBayGDelegate() {
		return locationGDelegate;
	}
	
	/**
	 * Null before initGraphics and again after dispose.
	 */
	public CZFWShelfGDelegate getShelfGDelegate() {
		return shelfGDelegate;
	}
	
	public boolean areVoiceStatsApplicable() {
		// areVoiceStatsActive returns true, so this is true exactly when the device is neither
		// Raptor nor MxK.
		return areVoiceStatsActive() && !CZFWModelUtils.isRaptor(getData()) && !TypeUtils.isMxK(getData());
	}
	
	public boolean isDeleteImageApplicable() {
		return true;
	}
	
	public boolean isDefaultImageApplicable() {
		return true;
	}
	
	public boolean isRebootCardsByTypeApplicable() {
		// False for BAN or MALC devices and true for every other type.
		return !CZFWModelUtils.isBAN(getData()) && !CZFWModelUtils.isMALC(getData());
	}
	
	public void dispose() {
		// Clears the delegate's link back to this object before dropping the reference, then lets
		// the base class dispose.
		if(shelfGDelegate != null) shelfGDelegate.setBaseObject(null);
		shelfGDelegate = null;
		
		super.dispose();
	}
	
	private boolean areVoiceStatsActive() {
		return true;	
	}
	
	protected void initGraphics() {
		// Base graphics are set up first, and the delegates are then created against this object
		// and its object type.
		super.initGraphics();
		
		// only GM6400 devices get a bay (location) delegate
		if(CZFWModelUtils.isGM6400Device(getData())) {
			locationGDelegate = CZFWLocationGDelegateFactory.instance().create(this, getObjectType());
		}
		
		shelfGDelegate = CZFWShelfGDelegateFactory.instance().create(this, getObjectType());
	}
}
