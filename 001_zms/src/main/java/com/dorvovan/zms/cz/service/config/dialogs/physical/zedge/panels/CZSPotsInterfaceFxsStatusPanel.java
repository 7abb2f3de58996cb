/*
 * Shows the FXS line status of a POTS port: hook status plus the ring active, ring ground and tip
 * ground flags, laid out two per column. The handle is a PotsFxsConfigHandle derived from the
 * selected port's physical handle. The applicability map comes from a fully populated
 * CSPotsFxsConfigData and is built statically because it is needed as a superclass constructor
 * argument.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.PotsFxsConfigHandle;
import com.dorvovan.zms.common.handles.PotsPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPotsFxsConfigData;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSReadOnlyTruthValue;
import com.dorvovan.zms.cz.service.config.components.physical.zedge.pots.CZSFxsHookStatus;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;

import javax.swing.border.TitledBorder;

public class CZSPotsInterfaceFxsStatusPanel extends CZPeerConfigPanel
{
    private static final String PANEL_NAME_KEY = "Fxs_Status";

    private static final String HOOK_STATUS_KEY = "Hook_Status";
    private static final String RING_ACTIVE_KEY = "Ring_Active";
    private static final String RING_GROUND_KEY = "Ring_Ground";
    private static final String TIP_GROUND_KEY = "Tip_Ground";

    /**
     * Registers under the "Interface_Status" name but titles its border with the localized
     * "Fxs_Status" string.
     */
    public CZSPotsInterfaceFxsStatusPanel(int op, CZFWPanelContainer container)
    {
        super("Interface_Status", "properties.zedgePotsPort", getApplicability(), op, container);

        setBorder(new TitledBorder(getString(PANEL_NAME_KEY)));
    }

    protected BaseHandle createHandle()
    {
        // The FXS handle is built from three things: the current user group, the physical id read
        // from the selected port's PotsPhysicalHandle, and that physical handle itself.
        PotsPhysicalHandle physicalHandle = (PotsPhysicalHandle)context.getSelection(0).getHandle();

        return new PotsFxsConfigHandle(CZUser.instance.getCurrentGroup(),
                physicalHandle.getPhysicalId().getCurrentValue(),
                physicalHandle);
    }

    protected BaseData createTestData()
    {
        return new CSPotsFxsConfigData();
    }

    protected void addAttributes()
    {
        // Hook status uses its own enum field, while the three line flags each get a fresh
        // CZSReadOnlyTruthValue.
        CZFWEnumValueTextField etf = new CZSFxsHookStatus();
        CZFWEnumValueTextAttribute evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsHookStatus"), etf, getPanelName(), getDisplayString(HOOK_STATUS_KEY), 2);
        addAttribute(evta);

        etf = new CZSReadOnlyTruthValue();
        evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsRingActive"), etf, getPanelName(),getDisplayString(RING_ACTIVE_KEY), 2);
        addAttribute(evta);

        // nextColumn splits the four fields: hook status and ring active go in the first column,
        // ring ground and tip ground in the second.
        nextColumn();

        etf = new CZSReadOnlyTruthValue();
        evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsRingGround"), etf, getPanelName(), getDisplayString(RING_GROUND_KEY), 2);
        addAttribute(evta);

        etf = new CZSReadOnlyTruthValue();
        evta = new CZFWEnumValueTextAttribute(new ZInteger("fxsTipGround"), etf, getPanelName(), getDisplayString(TIP_GROUND_KEY), 2);
        addAttribute(evta);
    }

    /**
     * Must be static because it runs inside the super(...) argument list, where no instance
     * methods can be called yet. The attribute list is taken from a fresh data object after
     * createAllAttributes has run on it.
     */
    private static Hashtable getApplicability()
    {
        Hashtable attrList;
        CSPotsFxsConfigData d = new CSPotsFxsConfigData();
        d.createAllAttributes();
        attrList = d.makeAttrList();
        return attrList;
    }
}
