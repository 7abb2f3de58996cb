package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

import javax.swing.ImageIcon;

/**
 * Container holding a list of <code>PSData</code> nodes.
 */
public class CZFWPSListContainer extends CZFWContainer {

	/**
	 * Create an empty <code>PSData</code> container node. <p>
	 *
	 * @param parent Parent to which this node must be attached
	 */
	public CZFWPSListContainer(CZFWBaseObject parent) {
		// Calls the super constructor without a type string, unlike the other containers here.
		super(parent);
	}


	/**
	 * Creates an instance object attached to this container. <p>
	 *
	 * @param data Server object which this represents. <p>
	 */
	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWPSData(data, this);
	}


	/**
	 * Initializes the small icon. <p>
	 */
	protected ImageIcon initSmallIcon() {
		return null;
	}

	/**
	 * Initializes the large icon. <p>
	 */
	protected ImageIcon initLargeIcon() {
		return null;
	}


	/**
	 * Gets the key to pass to the User object which will determine whether or
	 * not item displays in the tree.
	 * @return Returns the key for this container. <p>
	 */
	public String getPermissionKey() {
		// No permission key is given; a null key reaches the User visibility check as it is.
		return null;
	}
	
	public String createName() {
		// No name is built, so a display label must come from somewhere else.
		return null;
	}

	public String getTemplateType() {
		return null;
	}
}
