/*
 * Builds the card information panel shared by the concrete MALC100 card panels in this package.
 * The panel has five text attributes: running software version, serial number, CLEI code, boot
 * revision and processor type. Each attribute uses the same text-field sizes and is labelled
 * through a resource string. The peer handle is taken once from the container's created handle.
 * Subclasses provide the test data and the handle that point the panel at a particular card. Every
 * instance shares one applicability table, which is created lazily and is empty.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.raptor.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * Stays abstract because it does not supply createTestData or createHandle; the GSHDSL, IP and T1
 * IMA panels supply them.
 */
public abstract class CZSMALC100CardConfigInfoPanel extends CZPeerConfigPanel
{
    /**
     * This key is also passed to the superclass as the panel name, so getPanelName() and each
     * attribute's panel argument carry it. The other keys are used only to look up label text.
     */
    private static final String PANEL_NAME_KEY       = "CardInfo";
    private static final String SERIAL_NUMBER_KEY    = "MfgSerialNumber";
    private static final String CLEI_CODE_KEY        = "MfgCleiCode";
    private static final String BOOT_REVISION_KEY    = "MfgBootRevision";
    private static final String PROCESSOR_TYPE_KEY   = "ProcessorType";

    public CZSMALC100CardConfigInfoPanel(int op, CZConfigPanelContainer container)
    {
        // getApplicability() is static, so it can run in the super call before the instance
        // exists.
        super(PANEL_NAME_KEY, "properties.card", getApplicability(), op, container);
    }

    /**
     * Keeps a peer handle that is already set and fills it only when it is null. Subclasses cast
     * this handle in createHandle.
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
        // The label for the running version uses the literal resource key "SwRunningVer" rather
        // than a constant like the other four attributes.
        CZFWTextField currentVerTf = new CZFWTextField(20, 32);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("swRunningVers"), 
                                                     currentVerTf, 
                                                     getPanelName(), 
                                                     getString("SwRunningVer"),
                                                     2);
        // Attributes are shown in the order they are added: running version first, then the four
        // manufacturing and processor fields.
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
     * One table is shared by all instances of this class and by its subclasses.
     */
    private static Hashtable APPLICABILITY;
    /**
     * Creates the table on the first call and returns the same empty Hashtable after that.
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
