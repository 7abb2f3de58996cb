package com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Configuration panel for a video multicast source.
 */
public class CZSVideoMulticastSourcePanel extends CZConfigPanel {
    /** Panel name (used in localized properties file) */
    private static final String PANELNAME = "VideoMulticastSource_Config";
    /** 'Source Address' attribute name. */
    private static final String SOURCE_ADDRESS = "SourceAddress";
    /** 'Network Mask' attribute name. */
    private static final String NET_MASK = "NetMask";
    /** 'Name' attribute name. */
    private static final String NAME = "Name";

    /**
     * Constructor
     * @param operation operation for panel
     * @param applicability the applicability for this panel
     * @param container container for this panel
     */
    public CZSVideoMulticastSourcePanel(int operation, Map applicability,
                                CZFWPanelContainer container) {
        super(PANELNAME, "properties.videoMulticastSource", applicability,
              operation, container);
    }

    // Component creation methods

    /**
     * Adds attributes
     */
    protected void addAttributes() {
        // The two arguments size the name field; the second presumably limits input length, so
        // keep it in step with what the device accepts for a name.
        CZFWTextField tf = new CZFWTextField(20, 32);

        // The ZString, ZIPAddress and ZBitSet names must match the data attribute names the
        // framework binds values to.
        addAttribute(new CZFWTextAttribute(new ZString("name"),
                                          tf, getPanelName(),
                                          getDisplayString(NAME)));

        CZFWIPTextField dctf = new CZFWIPTextField();

        // Address and mask each get their own text field; sharing one component would tie the two
        // attributes together.
        addAttribute(new CZFWIPAddressAttribute(
                new ZIPAddress("multicastSourceAddress"),
                dctf, getPanelName(),
                getDisplayString(SOURCE_ADDRESS)));

        CZFWIPTextField nctf = new CZFWIPTextField();

        addAttribute(new CZFWIPAddressAttribute(
                new ZIPAddress("multicastSourceNetMask"),
                nctf, getPanelName(),
                getDisplayString(NET_MASK)));

        // Must come after every addAttribute call so the framework sees the complete attribute
        // set.
        addingComplete();
    }
}
