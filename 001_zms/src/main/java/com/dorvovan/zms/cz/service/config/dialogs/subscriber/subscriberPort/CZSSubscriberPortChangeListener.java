/*
 * Callback for a subscriber port being added with its data, or deleted.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;

public interface CZSSubscriberPortChangeListener {

	public void add(CSSubscriberPortData sub);
	public void delete();

}
