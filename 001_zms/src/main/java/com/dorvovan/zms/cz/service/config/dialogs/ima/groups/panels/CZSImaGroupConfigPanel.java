/*
 * Builds the main configuration panel for an IMA group, with editable alpha, beta, gamma and
 * differential-delay fields, a symmetry selector and display fields for near-end and far-end
 * state, interval counts and elapsed time, each bound by name to a ZInteger attribute. Both
 * constructors give the superclass a fixed panel key, the "properties.imaGroup" bundle and an
 * applicability table built from a fresh CSImaGroupData. createHandle derives the group handle
 * once from the peer IMA physical group handle and caches it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ima.groups.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.common.handles.ImaPhysicalGroupHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * The GUI component that is based on CZPeerConfigPanel and provides the
 * configuration UI for an IMA Group component
 */
public class CZSImaGroupConfigPanel extends CZPeerConfigPanel
{

    private static final String PANEL_NAME_KEY = "Configuration";

    public CZSImaGroupConfigPanel(int op, CZFWPanelContainer container)
    {
        // getApplicability is static because it runs as a super(...) argument, before this
        // instance exists and before instance methods can be called.
        super(PANEL_NAME_KEY, "properties.imaGroup", getApplicability(), op,
                container);
    }

    public CZSImaGroupConfigPanel(int op, CZFWPanelContainer container,
            boolean addTheAttributes)
    {
        // Same as the two-argument constructor, except that the caller's addTheAttributes flag is
        // forwarded to the superclass.
        super(PANEL_NAME_KEY, "properties.imaGroup", getApplicability(), op,
                container, addTheAttributes);
    }

    protected BaseHandle createHandle()
    {
        // The first call builds the handle and stores it in the inherited handle field, so later
        // calls return that same object without reading the peer again.
        if (handle == null)
        {
            // The peer must be an ImaPhysicalGroupHandle whose parent is a CardHandle, or these
            // casts throw ClassCastException. The new handle copies the peer's current group id
            // and physical id and uses the same parent.
            ImaPhysicalGroupHandle peerHandle = (ImaPhysicalGroupHandle) getPeerHandle();
            // Instantiate the ImaGroupHandle with the same values as those in
            // the peer handle
            handle = new ImaGroupHandle(peerHandle.getGroupId()
                    .getCurrentValue(), peerHandle.getPhysicalId()
                    .getCurrentValue(), (CardHandle) peerHandle
                    .getParentHandle());
        }
        return handle;
    }

    protected BaseData createTestData()
    {
        return new CSImaGroupData();
    }

    /**
     * Used to create attribute classes and add it to the list of attributes
     */
    protected void addAttributes()
    {

        // Each of alpha, beta and gamma gets its own field instance with negative entry turned
        // off, so no two attributes share a component.
        CZFWNumericTextField ntf = new CZFWNumericTextField(5, 1);
        ntf.setAllowNegativeNum(false);
        addAttribute(new CZFWTextAttribute(new ZInteger("alphaValue"), ntf,
                getPanelName(), getString("AlphaValue")));

        ntf = new CZFWNumericTextField(5, 1);
        ntf.setAllowNegativeNum(false);
        addAttribute(new CZFWTextAttribute(new ZInteger("betaValue"), ntf,
                getPanelName(), getString("BetaValue")));

        ntf = new CZFWNumericTextField(5, 1);
        ntf.setAllowNegativeNum(false);
        addAttribute(new CZFWTextAttribute(new ZInteger("gammaValue"), ntf,
                getPanelName(), getString("GammaValue")));

        // Unlike the three fields above, diffDelayMax does not have negative entry disabled.
        ntf = new CZFWNumericTextField(10, 10);
        addAttribute(new CZFWTextAttribute(new ZInteger("diffDelayMax"), ntf,
                getPanelName(), getString("DiffDelayMax"),
                3));

        // Create a combo box attribute
        Hashtable ht = new Hashtable();
        // Keys are the stored symmetry values and map to localized labels, so a stored 2 shows as
        // the AsymmetricOperation string.
        ht.put(new Integer(3), getString("AsymmetricConfiguration"));
        ht.put(new Integer(2), getString("AsymmetricOperation"));
        ht.put(new Integer(1), getString("SymmetricOperation"));
        CZFWComboBox cb = new CZFWComboBox(ht);
        addAttribute(new CZFWComboBoxAttribute(new ZInteger("symmetry"), cb,
                getPanelName(), getString("Symmetry")));

        // A new table is built rather than clearing the one handed to the symmetry combo box. The
        // state keys skip 6, so no label is defined for that value.
        ht = new Hashtable();
        ht.put(new Integer(1), getString("NotConfigured"));
        ht.put(new Integer(2), getString("StartUp"));
        ht.put(new Integer(3), getString("StartUpAck"));
        ht.put(new Integer(4), getString("ConfigAbortUnsupportedM"));
        ht.put(new Integer(5), getString("ConfigAbortIncompatibleSymmetry"));
        ht.put(new Integer(7), getString("InsufficientLinks"));
        ht.put(new Integer(8), getString("Blocked"));
        ht.put(new Integer(9), getString("Operational"));
        ht.put(new Integer(10), getString("ConfigAbortUnsupportedImaVersion"));

        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("neState"),
                etf, getPanelName(), getString("NeState"),
                2));

        // feState reuses the same ht as neState, so both fields decode state values through one
        // shared table.
        etf = new CZFWEnumValueTextField(ht);
        addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("feState"),
                etf, getPanelName(), getString("FeState"),
                2));

        ntf = new CZFWNumericTextField(5);
        addAttribute(new CZFWTextAttribute(new ZInteger("validIntervals"), ntf,
                getPanelName(), getString("ValidIntervals"),
                2));

        ntf = new CZFWNumericTextField(5);
        addAttribute(new CZFWTextAttribute(new ZInteger("invalidIntervals"),
                ntf, getPanelName(), getString("InValidIntervals"),
                2));

        ntf = new CZFWNumericTextField(5);
        addAttribute(new CZFWTextAttribute(new ZInteger("timeElapsed"), ntf,
                getPanelName(), getString("TimeElapsed"),
                2));

    }

    /**
     * A throwaway CSImaGroupData has all its attributes created first, and makeAttrList then
     * returns the table given to the superclass.
     */
    private static Hashtable getApplicability()
    {
        CSImaGroupData groupData = new CSImaGroupData();
        groupData.createAllAttributes();
        return groupData.makeAttrList();
    }
}
