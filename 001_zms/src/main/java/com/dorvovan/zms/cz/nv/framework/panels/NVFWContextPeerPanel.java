package com.dorvovan.zms.cz.nv.framework.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

/**
 * This is the NV specific peer panel class. Since all NV attributes are
 * configurable, there are no non-configurable attributes.
 */
public class NVFWContextPeerPanel extends CZPeerConfigPanel {
    /**
     * Constructs an NVFWContextPeerPanel based on the specified parameters.
     * 
     * @param op the config operation for which the peer panel will be
     *        constructed.
     * @param container the parent panel container for this panel.
     */
    public NVFWContextPeerPanel(int op, CZFWPanelContainer container) {
        // Both the empty strings and the null argument go unchanged to the base peer panel.
        super("", "", null, op, container);
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBasePeerConfigPanel#createHandle()
     */
    protected BaseHandle createHandle() {
        // The handle is resolved lazily from the first selected object and then cached, so later
        // selection changes do not affect it.
        if (handle == null) {
            handle = context.getSelection(0).getHandle();
        }

        return handle;
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBasePeerConfigPanel#addAttributes()
     */
    protected final void addAttributes() {
        // Do nothing because all of the attributes are configurable.
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBasePeerConfigPanel#getDisplayString(java.lang.String)
     */
    protected String getDisplayString(String key) {
        // Every key maps to an empty display string, since no non-configurable attributes are
        // shown.
        return "";
    }

    /*
     * (non-Javadoc)
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZBasePeerConfigPanel#createTestData()
     */
    protected BaseData createTestData() {
        // Test data is a clone of the first selection's data, so edits never touch the selected
        // object's own data.
        return (BaseData) context.getSelection(0).getData().clone();
    }

}
