package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;

/**
 * A set of common actions / queries for all subscriber port selections
 */
public abstract class CZSAbstractGWSelection extends CZSSelectPortGWSelection {
	/**
	 * Subclasses pass their parent container, subscriber data and title straight through to the
	 * port selection base.
	 */
	public CZSAbstractGWSelection( CZFWComponentContainer parent, CSSubscriberData data, String title ) {
		super( parent, data, title );
	}

	/**
	 * These classes are in charge of validating imas and phys. Different devices
	 * will have different set of rules and also they will have different behavior
	 * when a multiple selection happens. 
	 */
	protected interface PortValidator {
		public CZSPortValidator getPortValidator();
	}
}
