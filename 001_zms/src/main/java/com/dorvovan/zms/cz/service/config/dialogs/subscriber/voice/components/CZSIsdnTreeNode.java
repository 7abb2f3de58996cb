/*
 * Models one tree entry that is either a card or an ISDN port with a D channel and two B channels,
 * each tracked by an availability flag and a selection flag. Selecting D, directly or through
 * setSelected, drives all three selection flags together, while B1 and B2 change on their own only
 * when available. The inherited listener hears about D-channel selection changes and about a
 * selected D channel becoming unavailable. The remaining plain fields carry port identifiers (CID,
 * AAL2 values, user port, IG name, sub-port handle) for other code to read.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.components;

import com.dorvovan.zms.cz.framework.components.tree.checkbox.CZFWCheckBoxNode;

public class CZSIsdnTreeNode extends CZFWCheckBoxNode {
	public CZSIsdnTreeNode(String name) {
		this(name, null);
	}
	
	public CZSIsdnTreeNode(String name, Object data) {
		super(name, data);
	}
	
	public boolean isCardNode() {
		return isCard;
	}
	
	public void setAsCardNode(boolean isCard) {
		this.isCard = isCard;
	}
	
	public boolean isAnyChannelAvailable() {
		return isDAvailable() || isB1Available() || isB2Available();
	}
	
	/**
	 * True only for a channel that is both selected and still open; the availability setters force
	 * a closed channel to selected, so this test leaves those out.
	 */
	public boolean isThereANewChannelSelected() {
		return (isDChannelSelected() && isDAvailable()) 
					|| (isB1ChannelSelected() && isB1Available())
					|| (isB2ChannelSelected() && isB2Available()); 
	}
	
	public boolean isDAvailable() {
		return isDOpen;
	}
	
	public boolean isB1Available() {
		return isB1Open;
	}
	
	public boolean isB2Available() {
		return isB2Open;
	}
	
	/**
	 * Closing a channel marks it selected. Because isDSelected is set true before the check, the
	 * listener fires whenever D goes from open to closed: open to closed sends nodeUnselected,
	 * while closed to closed sends nothing.
	 */
	public void setDAvailable(boolean val) {
		boolean wasDAvailable = isDAvailable();
		isDOpen = val;
		if (!val) {
			isDSelected = true;
		}
		
		if (wasDAvailable && isDChannelSelected() && !val && listener != null) {
			listener.nodeUnselected(getName(), getData());
		}
	}
	
	public void setB1Available(boolean val) {
		isB1Open = val;
		if (!val) {
			isB1Selected = true;
		}
	}
	
	public void setB2Available(boolean val) {
		isB2Open = val;
		if (!val) {
			isB2Selected = true;
		}
	}
	
	public boolean isDChannelSelected() {
		return isDSelected;
	}
	
	public boolean isB1ChannelSelected() {
		return isB1Selected;
	}
	
	public boolean isB2ChannelSelected() {
		return isB2Selected;
	}
	
	/**
	 * Does nothing while D is closed. Otherwise B1 and B2 selection follow D even if those
	 * channels are closed, and the listener is told only when the node is also enabled.
	 */
	public void setDChannelAsSelected(boolean val) {
		if (isDAvailable()) {
			isDSelected = val;
			isB1Selected = val;
			isB2Selected = val;
			
			if (listener != null && isDChannelEnabled()) {
				if (val) {
					listener.nodeSelected(getName(), getData());
				} else {
					listener.nodeUnselected(getName(), getData());
				}
			}
		}
	}
	
	public void setB1ChannelAsSelected(boolean val) {
		if (isB1Available()) {
			isB1Selected = val;
		}
	}
	
	public void setB2ChannelAsSelected(boolean val) {
		if (isB2Available()) {
			isB2Selected = val;
		}
	}
	
	/**
	 * D follows isSelected() as the superclass call left it, whereas B1 and B2 take the raw
	 * argument; when D is closed, only the open B channels change.
	 */
	public void setSelected(boolean select) {
		super.setSelected(select);
		boolean isNodeSelected = isSelected();
		if (isDAvailable()) {
			setDChannelAsSelected(isNodeSelected);
		} else {
			setB1ChannelAsSelected(select);
			setB2ChannelAsSelected(select);
		}
	}
	
	public boolean isDChannelEnabled() {
		return isDAvailable() && isEnabled();
	}
	
	/**
	 * B channels become editable only once D is selected, so a port cannot pick B1 or B2 without
	 * D.
	 */
	public boolean isB1ChannelEnabled() {
		return isB1Available() && isEnabled() && isDChannelSelected();
	}
	
	public boolean isB2ChannelEnabled() {
		return isB2Available() && isEnabled() && isDChannelSelected();
	}
	
	public void setDCid(int cid) {
		dChannelCid = cid;
	}
	public void setAal2LgId(String lgId) {
		this.aal2LgId = lgId;
	}
	public void setAal2Vpi(String vpi) {
		this.aal2Vpi = vpi;
	}
	public void setAal2Vci(String vci) {
		this.aal2Vci = vci;
	}
	public void setUserport(int userport) {
		this.userport = userport;
	}
	public void setIGName(String igName) {
		this.igName = igName;
	}
	
	public void setSubPortHandleId(int subPortHandleId) {
		this.subPortHandleId = subPortHandleId;
	}
	
	public int getDCid() {
		return dChannelCid;
	}
	public String getAal2LgId() {
		return aal2LgId;
	}
	public String getAal2Vpi() {
		return aal2Vpi;
	}
	public String getAal2Vci() {
		return aal2Vci;
	}
	public int getUserport() {
		return userport;
	}
	public String getIGName() {
		return igName;
	}
	public int getSubPortHandleId() {
		return subPortHandleId;
	}
	
	private boolean isCard = false;
	private boolean isDOpen = false;
	private boolean isB1Open = false;
	private boolean isB2Open = false;
	private boolean isDSelected = false;
	private boolean isB1Selected = false;
	private boolean isB2Selected = false;
	
	private int dChannelCid;
	private String aal2LgId;
	private String aal2Vpi;
	private String aal2Vci;
	private int userport;
	private String igName;
	private int subPortHandleId;

}
