/*
 * Fits the shared card info panel to the ZRG700 card by choosing its data type, CSZRG700CardData,
 * and its handle type; every field and label comes from the inherited panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels.card;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.ZRG700CardHandle;
import com.dorvovan.zms.cs.CsData.CSZRG700CardData;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSZRG700CardConfigInfoPanel extends CZSZRGCardConfigInfoPanel {

	public CZSZRG700CardConfigInfoPanel(int op, CZConfigPanelContainer container) {
		super(op, container);
	}

	protected BaseData createTestData() {

		return new CSZRG700CardData();
	}
	
	/**
	 * Builds shelf and card handles on the peer device for the user's current group; a peer that
	 * is not a DeviceHandle throws ClassCastException.
	 */
	protected BaseHandle createHandle() {
		
		DeviceHandle deviceHandle = (DeviceHandle)getPeerHandle();
		int groupId = CZUser.instance.getCurrentGroup();
		
		ShelfHandle shelfHandle = new ShelfHandle( groupId, 1, deviceHandle );
		return new ZRG700CardHandle( shelfHandle, groupId, 1 );

	}
}
