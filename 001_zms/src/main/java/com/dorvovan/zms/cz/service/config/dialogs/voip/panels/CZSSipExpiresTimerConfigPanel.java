/*
 * Edits a device's SIP expires timer settings as a peer panel. It has two numeric timers, invite
 * and register, held as ZLong. It also has two yes/no radio groups bound to bits 0 and 1 of the
 * headerMethod bit set. The applicability table is built once from a CSSipExpiresTimerData with
 * all attributes created, then cached in a static field. The constructor sets a titled border and
 * then calls makeGetRequest. createHandle lazily creates a SipExpiresTimerHandle from the peer
 * DeviceHandle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SipExpiresTimerHandle;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSSipExpiresTimerData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWYesNoBitSetRBGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

import javax.swing.border.TitledBorder;

public class CZSSipExpiresTimerConfigPanel extends CZPeerConfigPanel
{

    private static final String PANELNAME = "SipExpiresTimer_Config";

    public static final String INVITE_ATTR = "invite";
    public static final String REGISTER_ATTR = "register";

    /**
     * Shared by every instance; it stays null until the first construction fills it through
     * getApplicability.
     */
    private static Hashtable APPLICABILITY;

    

    public CZSSipExpiresTimerConfigPanel(int op, CZFWContext context,
            CZFWPanelContainer container)
    {
        // getApplicability is static, so it can be evaluated as a super-constructor argument
        // before the instance exists.
        super(PANELNAME, "properties.voIP", getApplicability(), op, container,
                context);
        setBorder(new TitledBorder(getString("SipExpiresTimer_Config")));
        // Issued last, after the base constructor and border setup have run.
        makeGetRequest();
    }

    protected void addAttributes()
    {
        CZFWNumericTextField ntf = new CZFWNumericTextField(5, 10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong("invite"), ntf,
                getPanelName(), getString(INVITE_ATTR));
        addAttribute(ta);

        ntf = new CZFWNumericTextField(5, 10);
        ta = new CZFWTextAttribute(new ZLong("register"), ntf,
                getPanelName(), getString(REGISTER_ATTR));
		addAttribute(ta);

        // Both radio groups bind to the same headerMethod bit set. Index 0 is the INVITE header
        // flag and index 1 the REGISTER header flag, so each group toggles one bit.
        CZFWYesNoBitSetRBGroup bsrg = new CZFWYesNoBitSetRBGroup();
        CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet(
                "headerMethod"), 0, bsrg, getPanelName(),
                getDisplayString("headerInvite"));
        addAttribute(bsa);
        // Each group starts with "0" selected. For this first group the default is set after the
        // attribute is added; for the second it is set before.
        bsrg.setValueAsSelected("0");

		bsrg = new CZFWYesNoBitSetRBGroup();
		bsa = new CZFWBitSetAttribute(new ZBitSet(
			"headerMethod"), 1, bsrg, getPanelName(),
			getDisplayString("headerRegister"));
		bsrg.setValueAsSelected("0");
		addAttribute(bsa);

        addingComplete();
    }

    /**
     * Builds the attribute list only on the first call, with every later call returning the same
     * cached Hashtable.
     */
    private static Hashtable getApplicability()
    {
        if (APPLICABILITY == null)
        {
            CSSipExpiresTimerData d = new CSSipExpiresTimerData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }

    /**
     * Reuses the existing handle once set. The peer handle must be a DeviceHandle, or the cast
     * throws ClassCastException.
     */
    protected BaseHandle createHandle()
    {
        if (handle == null)
        {
            handle = new SipExpiresTimerHandle((DeviceHandle) getPeerHandle());
        }
        return handle;
    }

	/**
	 * Returns a new CSSipExpiresTimerData with all attributes created, built the same way
	 * getApplicability builds its source object.
	 */
	protected BaseData createTestData()
	{
		CSSipExpiresTimerData dataObj = new CSSipExpiresTimerData();
		dataObj.createAllAttributes();    	
		
		return dataObj;
	}
}
