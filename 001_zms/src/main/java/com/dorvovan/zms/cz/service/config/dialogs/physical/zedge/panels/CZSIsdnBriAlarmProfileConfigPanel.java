/*
 * Configures the alarm profile of an ISDN BRI port, shown as two long numeric fields for AMI
 * violations and unbalanced frames. The panel is a peer panel, and createHandle derives its own
 * IsdnAlarmProfileHandle from the peer's IsdnBriPhysicalHandle, with the port's card as parent.
 * Applicability comes from the caller or, with the two-argument constructor, from a map built once
 * from the profile data class and shared by every instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.IsdnAlarmProfileHandle;
import com.dorvovan.zms.common.handles.IsdnBriPhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSIsdnAlarmProfileData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Hashtable;
import java.util.Map;

/**
 *  This is the ISDN BRI Alarm Profile Panel
 */
public class CZSIsdnBriAlarmProfileConfigPanel extends CZPeerConfigPanel
{

    private static final String PANEL_NAME_KEY = "Alarm_Profile";

    private static final String AMI_VIOLATIONS_KEY = "Ami_Violations";

    private static final String UNBALANCED_FRAMES_KEY = "Unbalanced_Frames";

    /**
     * getApplicability fills this on first use, and every instance built with the two-argument
     * constructor then shares it.
     */
    private static Hashtable APPLICABILITY = null;
    
    /**
     * Built on the first createHandle call and returned unchanged on later calls, so it reflects
     * the peer handle as it was at that first call.
     */
    private IsdnAlarmProfileHandle handle = null;

    public CZSIsdnBriAlarmProfileConfigPanel(int op, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.zedgeIsdnBriPort", getApplicability(), op, container);
    }

    public CZSIsdnBriAlarmProfileConfigPanel(int op, CZFWPanelContainer container, Map applicability)
    {
        super(PANEL_NAME_KEY, "properties.zedgeIsdnBriPort", applicability, op, container);
    }

    /**
     * createHandle
     * 
     * @return BaseHandle
     */
    protected BaseHandle createHandle()
    {
        if (handle == null)
        {
	    // The peer handle must be an IsdnBriPhysicalHandle whose parent is a CardHandle, or these
	    // casts throw ClassCastException.
	    IsdnBriPhysicalHandle isdnBriHandle = (IsdnBriPhysicalHandle) getPeerHandle();
            CardHandle parentHandle = (CardHandle)isdnBriHandle.getParentHandle();

            // The profile handle is keyed by the current user group and the port's integer id, and
            // its parent is set to the card rather than to the port.
            handle = new IsdnAlarmProfileHandle( 
	 				CZUser.instance.getCurrentGroup(),
    					((ZInteger) isdnBriHandle.getId()).getCurrentValue(), null);
	    
    	    handle.setParentHandle(parentHandle);
	 
        }
        return handle;
    }

    /**
     * createTestData
     * 
     * @return BaseData
     */
    protected BaseData createTestData()
    {
        // Test data starts both counters at zero.
        CSIsdnAlarmProfileData d = new CSIsdnAlarmProfileData();
        d.setAmiViolations(0L);
        d.setUnbalancedFrames(0L);
        return d;
    }

    /**
     * addAttributes
     */
    protected void addAttributes()
    {
        CZFWLongNumericTextField tf = new CZFWLongNumericTextField(10, 10);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZLong("amiViolations"), tf, getPanelName(),
                getDisplayString(AMI_VIOLATIONS_KEY));
        addAttribute(ta);

        tf = new CZFWLongNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZLong("unbalancedFrames"), tf, getPanelName(),
                getDisplayString(UNBALANCED_FRAMES_KEY));
        addAttribute(ta);
    }

    /**
     * Creates all attributes on a fresh data object before taking its attribute list, so every
     * attribute of the profile data counts as applicable.
     */
    private static Hashtable getApplicability()
    {
        if (APPLICABILITY == null)
        {
            CSIsdnAlarmProfileData d = new CSIsdnAlarmProfileData();
            d.createAllAttributes();
            APPLICABILITY = d.makeAttrList();
        }
        return APPLICABILITY;
    }

}
