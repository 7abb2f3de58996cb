package com.dorvovan.zms.cz.service.fault.dialogs;

import com.dorvovan.zms.fm.fs.FsData.FSForwardHostData;

/**
 * This utility class is used to store and present data in a
 * consistant manner.
 */
public class CZFSRowData {
	
	private FSForwardHostData data;
	private String communityName;

	public CZFSRowData(FSForwardHostData data) {
		this.data = data;
		// The community name is captured once, when the row is built. getCommunityName() reads the
		// data again, so the two can differ if the data changes.
		communityName = data.getCommunityAsString();	
	}
	public String getIP() {
		return data.getIpAddressAsString();
	}
	public String getCommunityName() {
		return data.getCommunityAsString();
	}
	public FSForwardHostData getData() {
		return data;
	}
	public String toString() {
		return getIP();
	}
	public Object[] getRow() {
		// The row holds this object, which shows as the IP through toString, followed by the
		// cached community name.
		Object[] retVal = {this, communityName};
		return retVal;
	}

}
