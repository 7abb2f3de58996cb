/*
 * Abstract base for card information panels that show the running software version and four
 * manufacturing details as text attributes. On first use the peer handle is taken from the
 * container's created handle, and subclasses supply the concrete handle and test data types. Every
 * instance shares one applicability table, created empty when first needed.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.zedge.panels.card;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

public abstract class CZSZEdgeCardConfigInfoPanel extends CZPeerConfigPanel
{
    /**
     * Shared by every instance of every subclass; this class only creates it and never fills it.
     */
    private static Hashtable APPLICABILITY;

    private static final String PANEL_NAME_KEY = "CardInfo";
    private static final String SERIAL_NUMBER_KEY = "MfgSerialNumber";
    private static final String CLEI_CODE_KEY = "MfgCleiCode";
    private static final String BOOT_REVISION_KEY = "MfgBootRevision";
    private static final String PROCESSOR_TYPE_KEY = "ProcessorType";

    public CZSZEdgeCardConfigInfoPanel(int op, 
                                    CZConfigPanelContainer container)
    {
        // getApplicability has to be static because it runs as an argument to the super
        // constructor, before the instance exists.
        super(PANEL_NAME_KEY, "properties.card",
            getApplicability(), op, container);
    }

    protected void setPeerHandle()
    {
        // Keeps an existing peer; only a null peer is replaced by the container's created handle.
        if (peerHandle == null)
        {
            CZConfigPanelContainer container =
                                (CZConfigPanelContainer) getContainer();            
    
            peerHandle = container.getCreatedHandle();
        }
    }

    protected void addAttributes()
    {
        CZFWTextField currentVerTf = new CZFWTextField(20, 32);
        // The attribute keys, such as swRunningVers and mfgCLEICode, differ in spelling from their
        // label keys, so the data field name and the resource key must each be kept in step on its
        // own.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString(
                        "swRunningVers"), currentVerTf, getPanelName(),
                        getString("SwRunningVer"), 2);
        addAttribute(ta);

        CZFWTextField serialTf = new CZFWTextField(20, 32);        
        addAttribute(new CZFWTextAttribute(new ZString("mfgSerialNumber"),
            serialTf, getPanelName(), getString(SERIAL_NUMBER_KEY),
            2));        

        CZFWTextField cleiCodeTf = new CZFWTextField(20, 32);        
        addAttribute(new CZFWTextAttribute(new ZString("mfgCLEICode"),
            cleiCodeTf, getPanelName(), getString(CLEI_CODE_KEY),
            2));        

        CZFWTextField bootRevTf = new CZFWTextField(20, 32);        
        addAttribute(new CZFWTextAttribute(new ZString("mfgBootRevision"),
            bootRevTf, getPanelName(), getString(BOOT_REVISION_KEY),
            2));        

        CZFWTextField procTypeTf = new CZFWTextField(20, 32);        
        addAttribute(new CZFWTextAttribute(new ZString("processorType"),
            procTypeTf, getPanelName(), getString(PROCESSOR_TYPE_KEY),
            2));        
    }        

    private static Hashtable getApplicability()
    {
        // Lazy creation on the first constructor call means every later panel reuses the same
        // table.
        if (APPLICABILITY == null)
        {
            APPLICABILITY = new Hashtable();
        }
        return (APPLICABILITY);
    }
}
