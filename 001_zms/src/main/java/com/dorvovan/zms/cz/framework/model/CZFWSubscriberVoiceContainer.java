/*
 * Groups a subscriber's voice connections, making a CZFWSubVoiceConn child for each data record
 * passed to createInstance. It reports its parent's data and handle as its own, so anything read
 * through the container is keyed by the subscriber. Adding from this node is turned off.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * CZFWSubscriberVoiceContainer Container for the voice connections of a subscriber; it shares
 * its parent's data and handle.
 */
public class CZFWSubscriberVoiceContainer extends CZFWContainer {

	/** Creates a new instance of CZFWSubscriberVoiceContainer */
	public CZFWSubscriberVoiceContainer(CZFWBaseObject parent) {
		super("SubVoiceConn", parent);

	}

	public CZFWBaseObject createInstance(BaseData data) {

		return new CZFWSubVoiceConn(data, this);
	}

	/**
	 * Delegates to the parent, so this container has no data of its own and relies on having a
	 * parent set.
	 */
	public BaseData getData() {
		return getParent().getData();
	}

	public BaseHandle getHandle() {
		return getParent().getHandle();
	}

	public String getPermissionKey() {
		return "SubVoiceConn";
	}

	public String getTemplateType() {
		return "SubVoiceConnTemplate";
	}

	public String createName() {
		return CZRResBundle.getString("properties.framework", "SubscriberVoiceConn");
	}

	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "subscribervoice.gif");
	}

	protected ImageIcon initLargeIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "subscribervoice32.gif");
	}

	public boolean isAddApplicable() {
		return false;
	}
}
