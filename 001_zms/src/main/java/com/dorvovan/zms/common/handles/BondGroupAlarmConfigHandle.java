/*
 * Alarm-configuration handle under a card, where the port number is passed to E1PhysicalHandle;
 * setParentHandle re-runs setLevel with the new card.
 */
package com.dorvovan.zms.common.handles;

public class BondGroupAlarmConfigHandle extends E1PhysicalHandle {

	public BondGroupAlarmConfigHandle() {
		this(null, 0, 0);
	}

	public BondGroupAlarmConfigHandle(CardHandle parent, int group, int port) {
		super("BondGroupAlarmConfig", group, port, parent);
	}

	public BondGroupAlarmConfigHandle(BondGroupAlarmConfigHandle handle) {
		super(handle);
	}

	public Object clone() {
		return new BondGroupAlarmConfigHandle(this);
	}

	public void setParentHandle(CardHandle parent) {
		this.parent = parent;
		setLevel(this.parent);
	}

	static final long serialVersionUID = -809993819064946868L;
}
