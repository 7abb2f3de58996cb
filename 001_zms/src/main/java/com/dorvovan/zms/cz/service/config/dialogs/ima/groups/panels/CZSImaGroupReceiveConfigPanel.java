/*
 * Builds the receive-side panel of an IMA group as an auxiliary panel, not the main data object
 * panel. It shows a non-negative receive IMA id and a receive frame length shown through a
 * value-to-label table. It also shows a minimum receive link count whose label depends on the
 * selected object's device type, plus fields for active receive links and available cell rate.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;

/**
 * The GUI component that is based on CZConfigPanel and provides the receive
 * configuration UI for an IMA Group component
 */
public class CZSImaGroupReceiveConfigPanel extends CZConfigPanel
{

    private static final String PANEL_NAME_KEY = "ReceiveConfiguration";

    public CZSImaGroupReceiveConfigPanel(
            CZAbstractObjectConfigPanel auxiliaryPanelTo)
    {
        super(PANEL_NAME_KEY, "properties.imaGroup", auxiliaryPanelTo);
    }

    public boolean isMainDataObjectPanel()
    {
        return false;
    }

    /**
     * Used to create attribute classes and add it to the list of attributes
     */
    protected void addAttributes()
    {
        CZFWNumericTextField ntf = new CZFWNumericTextField(5, 3);
        ntf.setAllowNegativeNum(false);
        addAttribute(new CZFWTextAttribute(new ZInteger("rxImaId"), ntf,
                getPanelName(), getString("RxImaId"),
                2));

        // Keys are the frame-length values themselves, so a stored 128 displays the M128 label.
        Hashtable ht = new Hashtable();

        ht.put(new Integer(64), getString("M64"));
        ht.put(new Integer(32), getString("M32"));
        ht.put(new Integer(128), getString("M128"));
        ht.put(new Integer(256), getString("M256"));
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger(
                "rxFrameLength"), etf, getPanelName(),
                getString("RxFrameLength"), 2));

        // Single-card Raptor devices use a different label for this field
        String deviceType = context
                .getSelection(0).getParentInstance("Device").getType();
        // The device type comes from the Device ancestor of the first selected object, so the
        // context must hold a selection with a Device parent. For a single-card Raptor the
        // MinNumRxLinksRaptor100 label is used, but the bound attribute stays minNumRxLinks either
        // way.
        String attrName = "MinNumRxLinks";
        if (TypeUtils.isSingleCardRaptor(deviceType))
            attrName = "MinNumRxLinksRaptor100";
        ntf = new CZFWNumericTextField(5, 2);
        ntf.setAllowNegativeNum(false);
        addAttribute(new CZFWTextAttribute(new ZInteger("minNumRxLinks"), ntf,
                getPanelName(), getString(attrName)));

        // These two attributes are bound as ZString values even though they are shown in numeric
        // fields.
        ntf = new CZFWNumericTextField(15);
        addAttribute(new CZFWTextAttribute(new ZString("numRxActLinks"), ntf,
                getPanelName(), getString("RxActiveLinks"),
                2));

        ntf = new CZFWNumericTextField(15);
        addAttribute(new CZFWTextAttribute(new ZString("rxAvailCellRate"), ntf,
                getPanelName(), getString("RxCellRate"),
                2));

    }
}
