/*
 * Specializes the S100A card info panel for T1 cards by supplying a new CSS100AT1CardData as test
 * data and building an S100AT1CardHandle under the peer device.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.S100AT1CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSS100AT1CardData;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

public class CZSS100AT1CardConfigInfoPanel extends CZSS100ACardConfigInfoPanel {

  public CZSS100AT1CardConfigInfoPanel(int op, CZConfigPanelContainer container) {
    super(op, container);
  }

  protected BaseData createTestData() {
    return new CSS100AT1CardData();
  }

  protected BaseHandle createHandle() {
    // Throws ClassCastException if the peer handle is not a DeviceHandle. The current CZUser group
    // is used for both the shelf and the card handle, with the literal 1 passed to each.
    DeviceHandle deviceHandle = (DeviceHandle) getPeerHandle();
    int groupId = CZUser.instance.getCurrentGroup();
    return new S100AT1CardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
  }
}
