package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.R50GshdslCardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSRaptor50DeviceData;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.user.CZUser;

/**
 * Card info panel for the Raptor 50 GSHDSL card. It builds the card handle itself from the
 * selected device rather than reading it from a selected card.
 */
public class CZSRaptor50GshdslCardConfigInfoPanel extends CZSRaptor50CardConfigInfoPanel {

    /**
     * Constructor.
     * @param op operation code
     * @param container container
     */
    public CZSRaptor50GshdslCardConfigInfoPanel(int op, CZConfigPanelContainer container) {
        
        super(op,container);
    }
    
    /**
     * This method returns data (device data) for testing applicability.
     * @return data CSRaptor50Device data
     */
    protected BaseData createTestData() {
        
        // A fresh, empty device data object is used only to test which fields apply, so
        // applicability depends on the data type and not on any stored values.
        return new CSRaptor50DeviceData();
    }
    
    /**
     * Create handle (R50GshdslCardHandle) 
     * @return handle
     */
    protected BaseHandle createHandle() {
        
       // The peer handle is cast to DeviceHandle, so this panel must be hosted where the peer is a
       // device; any other handle type throws ClassCastException.
       DeviceHandle deviceHandle = (DeviceHandle) getPeerHandle();
       // R50 has only 1 shelf and 1 card
       int groupId = CZUser.instance.getCurrentGroup();
       // Shelf and card are both fixed at index 1, and the shelf and card share the current group
       // id, so changing groups between calls yields a handle for a different group.
       return new R50GshdslCardHandle(new ShelfHandle(groupId, 1, deviceHandle), groupId, 1);
    }

}
