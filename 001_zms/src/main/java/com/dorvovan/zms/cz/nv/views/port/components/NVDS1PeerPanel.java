/*
 * Context peer panel for DS1 ports whose attribute reads, through either readPanelAttributes
 * overload, also request loopbackStatus and lineStatus.
 */
package com.dorvovan.zms.cz.nv.views.port.components;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWContextPeerPanel;

import java.util.Hashtable;

public class NVDS1PeerPanel extends NVFWContextPeerPanel {

	public  NVDS1PeerPanel(int op, CZFWPanelContainer container)  {
		super(op, container);
	}

	protected Hashtable readPanelAttributes(Hashtable attrList) {
		return updateHashtable(super.readPanelAttributes(attrList));
	}

	protected Hashtable readPanelAttributes(Hashtable attrList, int access) {
		return updateHashtable(super.readPanelAttributes(attrList, access));
	}

	/**
	 * Adds both integer attributes, keyed by their own names, to the table the base class
	 * returned. An existing entry under either name is replaced by the new one.
	 */
	private Hashtable updateHashtable(Hashtable ht) {
		ZInteger loopbackStatus = new ZInteger("loopbackStatus");
		ZInteger lineStatus = new ZInteger("lineStatus");
		ht.put(loopbackStatus.getAttrName(), loopbackStatus);
		ht.put(lineStatus.getAttrName(), lineStatus);
		return ht;
	}
}
