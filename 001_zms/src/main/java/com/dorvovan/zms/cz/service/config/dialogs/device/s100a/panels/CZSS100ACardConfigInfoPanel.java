package com.dorvovan.zms.cz.service.config.dialogs.device.s100a.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Hashtable;

/**
 * Base for S100A card info panels. Subclasses supply the card data type and build the card handle
 * under the peer device handle.
 */
public abstract class CZSS100ACardConfigInfoPanel extends CZPeerConfigPanel {

    /**
     * Created lazily and shared by every card info panel. It stays empty, so no filtering entries
     * are ever added here.
     */
    private static Hashtable APPLICABILITY;

    private static final String PANEL_NAME_KEY = "CardInfo";

    private static final String SERIAL_NUMBER_KEY = "MfgSerialNumber";

    private static final String CLEI_CODE_KEY = "MfgCleiCode";

    private static final String BOOT_REVISION_KEY = "MfgBootRevision";

    private static final String PROCESSOR_TYPE_KEY = "ProcessorType";

    /**
     *  Creates an instance of a S100A card configuration info panel.
     *  @param      op                  int signifying the operation that should
     *                                  take place when an Apply button hit
     *                                  is done.
     *  @param      container           The container this panel is within.
     */
    public CZSS100ACardConfigInfoPanel(int op, CZConfigPanelContainer container) {
        super(
            PANEL_NAME_KEY,
            "properties.card",
            getApplicability(),
            op,
            container);
    }

    /**
     * The peer handle is taken from the container's created handle only once. A handle that is
     * already set is left unchanged.
     */
    protected void setPeerHandle() {
        if (peerHandle == null) {
            // This cast requires the panel to be placed in a CZConfigPanelContainer; any other
            // container type throws ClassCastException.
            CZConfigPanelContainer container = (CZConfigPanelContainer) getContainer();

            peerHandle = container.getCreatedHandle();
        }

    }

    protected void addAttributes() {

        // Every card info text field in this panel is created with the same arguments (20, 32).
        CZFWTextField currentVerTf = new CZFWTextField(20, 32);
        // The software running version uses the literal key "SwRunningVer" rather than a named
        // constant like the other labels.
        CZFWTextAttribute ta =
            new CZFWTextAttribute(
                new ZString("swRunningVers"),
                currentVerTf,
                getPanelName(),
                getString("SwRunningVer"),
                2);
        this.addAttribute(ta);

        CZFWTextField serialTf = new CZFWTextField(20, 32);
        ta =
            new CZFWTextAttribute(
                new ZString("mfgSerialNumber"),
                serialTf,
                getPanelName(),
                getString(SERIAL_NUMBER_KEY),
                2);
        this.addAttribute(ta);

        CZFWTextField cleiCodeTf = new CZFWTextField(20, 32);
        ta =
            new CZFWTextAttribute(
                new ZString("mfgCLEICode"),
                cleiCodeTf,
                getPanelName(),
                getString(CLEI_CODE_KEY),
                2);
        this.addAttribute(ta);

        CZFWTextField bootRevTf = new CZFWTextField(20, 32);
        ta =
            new CZFWTextAttribute(
                new ZString("mfgBootRevision"),
                bootRevTf,
                getPanelName(),
                getString(BOOT_REVISION_KEY),
                2);
        this.addAttribute(ta);

        CZFWTextField procTypeTf = new CZFWTextField(20, 32);
        ta =
            new CZFWTextAttribute(
                new ZString("processorType"),
                procTypeTf,
                getPanelName(),
                getString(PROCESSOR_TYPE_KEY),
                2);
        this.addAttribute(ta);

    }

    /**
     *  Gets the applicability for this panel.
     *  @return                     a filtering Hashtable that looks like
     *                                  (attribute name, attribute value)
     *                                  points.  To be applicable, the
     *                                  target data must have an equivalent
     *                                  value mapped to the same key in its
     *                                  getValues() Hashtable.
     */
    private static Hashtable getApplicability() {
        // The null check is not synchronized, so two threads entering at once could each create a
        // separate table.
        if (APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
        }

        return APPLICABILITY;
    }

}
