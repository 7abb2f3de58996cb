/*
 * Builds the card information panel shared by Raptor 50 card panels. It has the same five text
 * attributes: running software version, serial number, CLEI code, boot revision and processor
 * type. Each attribute uses the same text-field sizes and is labelled from a resource string. The
 * peer handle is copied once from the container's created handle. Subclasses supply test data and
 * a card handle. A single empty applicability table is created lazily and shared.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * Stays abstract because createTestData and createHandle are left for concrete card panels.
 */
public abstract class CZSRaptor50CardConfigInfoPanel extends CZPeerConfigPanel
{
    /**
     * Serves as both the panel name passed to the superclass and a resource key. The remaining
     * keys only look up label text.
     */
    private static final String PANEL_NAME_KEY       = "CardInfo";
    private static final String SERIAL_NUMBER_KEY    = "MfgSerialNumber";
    private static final String CLEI_CODE_KEY        = "MfgCleiCode";
    private static final String BOOT_REVISION_KEY    = "MfgBootRevision";
    private static final String PROCESSOR_TYPE_KEY   = "ProcessorType";

    public CZSRaptor50CardConfigInfoPanel(int op, CZConfigPanelContainer container)
    {
        // getApplicability() is static, so it is legal in the super call before instance fields
        // exist.
        super(PANEL_NAME_KEY, "properties.card", getApplicability(), op, container);
    }

    /**
     * Only a null peer handle is replaced, so any handle set earlier is kept.
     */
    protected void setPeerHandle()
    {
        if (peerHandle == null)
        {
            CZConfigPanelContainer container = (CZConfigPanelContainer) getContainer();
            // The container must be a CZConfigPanelContainer, or the cast on the line above throws
            // ClassCastException.
            peerHandle = container.getCreatedHandle();
        }
    }

    protected void addAttributes()
    {
        // The running version label uses the literal resource key "SwRunningVer" instead of a
        // named constant.
        CZFWTextField currentVerTf = new CZFWTextField(20, 32);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("swRunningVers"),
                                                     currentVerTf,
                                                     getPanelName(),
                                                     getString("SwRunningVer"),
                                                     2);
        // The attributes appear in the order they are added, starting with the running software
        // version.
        addAttribute(ta);

        // Mfg Serial Number
        CZFWTextField serialTf = new CZFWTextField(20, 32);
        addAttribute(new CZFWTextAttribute(new ZString("mfgSerialNumber"), serialTf,
                                           getPanelName(), getString(SERIAL_NUMBER_KEY),
                                           2));

        // Mfg CLEI Code
        CZFWTextField cleiCodeTf = new CZFWTextField(20, 32);
        addAttribute(new CZFWTextAttribute(new ZString("mfgCLEICode"), cleiCodeTf,
                                           getPanelName(), getString(CLEI_CODE_KEY),
                                           2));

        // Mfg Boot Revision
        CZFWTextField bootRevTf = new CZFWTextField(20, 32);
        addAttribute(new CZFWTextAttribute(new ZString("mfgBootRevision"), bootRevTf,
                                           getPanelName(), getString(BOOT_REVISION_KEY),
                                           2));

        // Processor Type
        CZFWTextField procTypeTf = new CZFWTextField(20, 32);
        addAttribute(new CZFWTextAttribute(new ZString("processorType"), procTypeTf,
                                           getPanelName(), getString(PROCESSOR_TYPE_KEY),
                                           2));
    }

    /**
     * One table is held statically and shared by every instance and subclass.
     */
    private static Hashtable APPLICABILITY;
    /**
     * Created on the first call and returned unchanged, and still empty, on every later call.
     */
    private static Hashtable getApplicability()
    {
        if (APPLICABILITY == null)
        {
            APPLICABILITY = new Hashtable();
        }
        return APPLICABILITY;
    }
}
