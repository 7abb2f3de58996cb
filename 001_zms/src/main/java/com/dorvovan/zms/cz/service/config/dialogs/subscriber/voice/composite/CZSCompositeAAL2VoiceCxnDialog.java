/*
 * Builds the panel tree shared by voice connection dialogs that run over an AAL2 ATM circuit, and
 * leaves the data object, title key and any extra panels to subclasses. getHierarchy creates a
 * fresh hierarchy, optionally puts a subscriber admin panel at the root, and then adds an empty
 * VCL grouping panel. Under the VCL panel sit a status panel, an ATM PVC panel that holds the
 * traffic descriptor and other panels, and an AAL2 panel that holds audio, mode data, timers,
 * limits and AAL2 other panels. Subclasses such as the GR303 and ELCP dialogs call
 * super.getHierarchy first and then append their own root panels.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZEmptyConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.cid.panels.CZStreamlineVoiceCidPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSAal2Panel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSAudioPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSLimitsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSModeDataPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSTimersPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSAtmPvcPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSOtherPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSTdPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class CZSCompositeAAL2VoiceCxnDialog extends CZSCompositeVoiceCxnDialog
{
    public CZSCompositeAAL2VoiceCxnDialog(CZFWContext context, JFrame owner, int dialogType)
    {
        super(context, owner, dialogType);
    }

    public CZSCompositeAAL2VoiceCxnDialog(CZFWContext context, JDialog parent, int dialogType)
    {
        super(context, parent, dialogType);
    }

    /**
     * Subclass hook: when it returns true, getHierarchy adds a CID panel at the root after the
     * whole VCL subtree. Among the dialogs shown, the GR303 dialog returns true and both ELCP
     * dialogs return false.
     */
    protected abstract boolean hasCIDEndpoint();

    /**
     * Builds a new tree on each call from the same attribute map and dialog type, which every
     * panel receives.
     */
    protected CZFWHierarchy getHierarchy(Map attrList)
    {
        CZFWHierarchy h = new CZFWHierarchy();

        // This panel has no content of its own and only groups the VCL panels under the "AtmVcl"
        // display string; later addChild calls use it as the parent.
        CZEmptyConfigPanel vclPanel = new CZEmptyConfigPanel(getDisplayString("AtmVcl"));

        // Created before it is attached so it can serve both as a child of the VCL panel and as
        // the parent of the traffic descriptor and other panels.
        CZSAtmPvcPanel circuitPanel = new CZSAtmPvcPanel(attrList, getDialogType(), this);
        // The subscriber panel depends on the inherited showSubscriberPanel check. When it is
        // shown it is the first root child, followed by the VCL panel.
        if (showSubscriberPanel())
        {
            h.addChild(CZFWHierarchy.root, new CZSubscriberAdminPanel(attrList, getDialogType(), this));
        }

        h.addChild(CZFWHierarchy.root, vclPanel); // Add the VCL panel

        h.addChild(vclPanel, new CZSStatusPanel(attrList, getDialogType(), this)); // Status Panel
        h.addChild(vclPanel, circuitPanel); // Add the circuit panel

        // Unlike its sibling panels, the traffic descriptor panel takes an extra argument, passed
        // here as null.
        h.addChild(circuitPanel, new CZSTdPanel(attrList, getDialogType(), null, this)); // Traffic Descriptor Panel
        h.addChild(circuitPanel, new CZSOtherPanel(attrList, getDialogType(), this)); // Other Panel

        // AAL2 specific panels
        CZFWBasePanel aal2VclPanel = new CZSAal2Panel(attrList, getDialogType(), this);

        // The AAL2 panel is a sibling of the status and circuit panels under VCL, not a child of
        // the circuit panel.
        h.addChild(vclPanel, aal2VclPanel); // AAL2 Panel
        h.addChild(aal2VclPanel, new CZSAudioPanel(attrList, getDialogType(), this, null));
        h.addChild(aal2VclPanel, new CZSModeDataPanel(attrList, getDialogType(), this));
        h.addChild(aal2VclPanel, new CZSTimersPanel(attrList, getDialogType(), this));
        h.addChild(aal2VclPanel, new CZSLimitsPanel(attrList, getDialogType(), this));
        // Fully qualified because the imported CZSOtherPanel is the ATM PVC class used above; this
        // is the AAL2 package class with the same simple name.
        h.addChild(aal2VclPanel,
                new com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels.CZSOtherPanel(attrList, getDialogType(),
                this));

        // The CID panel goes at the root rather than under VCL, so it sits beside the subscriber
        // and VCL panels.
        if (hasCIDEndpoint())
        {
            CZStreamlineVoiceCidPanel cid = new CZStreamlineVoiceCidPanel(attrList, getDialogType(), this);
            h.addChild(CZFWHierarchy.root, cid);
        }

        return h;
    }
}
