/*
 * Extends the common physical identity panel for POTS ports with one extra attribute,
 * integratedDsp. It also adds a "properties.interface" pair to the extra resource paths it
 * returns.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.components.CZSReadOnlyTruthValue;
import com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels.CZSPhysicalTableIdentityPanel;

import java.util.ArrayList;
import java.util.Map;

public class CZSPotsPhysicalTableIdentityPanel extends CZSPhysicalTableIdentityPanel
{
    private static final String INTEGRATED_DSP_KEY = "Integrated_Dsp";

    public CZSPotsPhysicalTableIdentityPanel(Map applicability, int op, CZFWPanelContainer container)
    {
        super(applicability, "properties.zedgePotsPort", op, container);
    }

    protected void addAttributes()
    {
        // The base identity attributes are added first so integratedDsp comes after them, and
        // addingComplete runs only once every attribute is in.
        super.addAttributes();

        CZSReadOnlyTruthValue etf;
        CZFWEnumValueTextAttribute evta;

        etf = new CZSReadOnlyTruthValue();
        evta = new CZFWEnumValueTextAttribute(new ZInteger("integratedDsp"), etf, getPanelName(), getDisplayString(INTEGRATED_DSP_KEY), 2);
        // integratedDsp is still registered as an attribute, but its display mode keeps it off the
        // panel.
        evta.getDisplayMode().setDisplayOnPanel(false);
        addAttribute(evta);

        addingComplete();
    }

    protected ArrayList getAdditionalResBundles()
    {
        // Capacity 1 matches the single pair, which joins this panel's getResBundlePath with
        // "properties.interface".
        ArrayList list = new ArrayList(1);
        list.add(new CZFWPair(getResBundlePath(), "properties.interface"));
        return list;
    }
}
