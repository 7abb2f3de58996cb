/*
 * Shows the read-side ATU-R status of an ADSL port: output power, attenuation, SNR margin, vendor
 * ID, serial number, version, an optional line uptime, and the CRC block length. addAttributes
 * first works out a software version. It reads the version from the Card ancestor's data when one
 * exists, or from CZFWVersion.getCardVersion for the listed standalone device models. Otherwise
 * the version is null. That version only decides whether addLineUptime adds the uptime field. One
 * constructor serves add or edit with applicability, op and container, and the other ties the
 * panel to a peer panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTimeTicksAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Panel showing the ATU-R side status of an ADSL port.
 * 
 */
public class CZSADSLAturStatusConfigPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "AturStatus";

    /**
     * Resource keys used to look up the localized labels of the status fields.
     */
    private static final String OUTPUT_PWR = "OutputPower";

    private static final String ATN = "Atn";

    private static final String SNR_MGN = "SnrMgn";

    private static final String CRC_BLOCK_LENGTH = "CrcBlockLength";

    /**
     * Constructor for Add or Edit.
     * 
     * @param applicability     the panel applicability data
     * 
     * @param op                the operation mode (adding or editing)
     * 
     * @param container         the dialog panel container
     */
    public CZSADSLAturStatusConfigPanel(Map applicability, int op,
            CZFWPanelContainer container)
    {
        // The add/edit form takes its applicability and operation from the caller rather than
        // building them.
        super(PANEL_NAME_KEY, "properties.adslPort", applicability, op,
                container);
    }

    /**
     * Constructor for Auxiliary.
     * 
     * @param peerPanel     the panel that contains the data required to create
     *                    a handle for this panel
     */
    public CZSADSLAturStatusConfigPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        // The auxiliary form gets the data needed for its handle from the peer panel.
        super(PANEL_NAME_KEY, "properties.adslPort", peerPanel);
    }

    protected void addAttributes()
    {
        // Everything is read from the first selected node. When no Card ancestor exists, the model
        // checks cast the Device ancestor and call getHandle on it, so a device must then be
        // present.
        CZFWBaseObject treeNode = context.getSelection(0);
        CZFWBaseObject device = treeNode
                .getParentInstance("Device");
        CZFWBaseObject card = treeNode
                .getParentInstance("Card");
        // Stays null when there is a card-less node whose device matches none of the model checks.
        // That null is then passed to addLineUptime.
        String vers = null;
        if (card != null)
        {
            // The card data is cast directly to CSCardData, so a Card ancestor is assumed to carry
            // that data type.
            CSCardData cardData = (CSCardData) card.getData();
            vers = cardData.getSwRunningVersion().getCurrentValue();
        } else if ((CZFWModelUtils.isRaptor100(((CZFWBaseDevice) device)
                .getHandle()))
                || (TypeUtils.isRaptor50(((CZFWBaseDevice) device).getHandle()))
                || (CZFWModelUtils.isSechtor(((CZFWBaseDevice) device)
                        .getHandle()))
                || CZFWModelUtils.isZEdge(((CZFWBaseDevice) device).getHandle())
                || TypeUtils.isZRG(((CZFWBaseDevice) device).getHandle()))
        {
            // For these card-less device models the version is taken from the device through
            // CZFWVersion.
            vers = CZFWVersion.getCardVersion(device);
        }

        CZFWNumericTextField ntf = new CZFWNumericTextField(10, 10);
        // Each status attribute passes the same trailing argument, 2, which this panel uses
        // consistently for all of its fields.
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZInteger(
                "aturCurrOutputPwr"), ntf, this.getPanelName(),
                getString(OUTPUT_PWR), 2);
        addAttribute(ta);

        CZFWLongNumericTextField ltf = new CZFWLongNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZInteger("aturCurrAtn"), ltf,
                this.getPanelName(), getString(ATN), 2);
        addAttribute(ta);

        ntf = new CZFWNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZInteger("aturCurrSnrMgn"), ntf,
                this.getPanelName(), getString(SNR_MGN),
                2);
        addAttribute(ta);

        // The three inventory values are strings, each shown in a field created with 16.
        CZFWTextField tf = new CZFWTextField(16);
        ta = new CZFWTextAttribute(new ZString("aturInvVendorID"), tf,
                this.getPanelName(), getString("InvVendorId"),
                2);
        addAttribute(ta);

        tf = new CZFWTextField(16);
        ta = new CZFWTextAttribute(new ZString("aturInvSerialNumber"), tf,
                this.getPanelName(), getString("InvSN"),
                2);
        addAttribute(ta);

        tf = new CZFWTextField(16);
        ta = new CZFWTextAttribute(new ZString("aturInvVersionNumber"), tf,
                this.getPanelName(), getString("InvVersion"),
                2);
        addAttribute(ta);

        // Added in this position so that line uptime, when present, appears between the inventory
        // fields and the CRC block length.
        addLineUptime(vers);

        ntf = new CZFWNumericTextField(10, 10);
        ta = new CZFWTextAttribute(new ZInteger("aturChanCrcBlockLength"), ntf,
                this.getPanelName(), getString(CRC_BLOCK_LENGTH),
                2);
        addAttribute(ta);

        // Called after the optional uptime field, so the set of fields is complete whether or not
        // uptime was added.
        addingComplete();
    }

    /**
     * If the current card version is not below 1.10, add the line uptime to
     * this panel.
     * 
     * @param swRunningVersion  the card software version, may be null
     */
    private void addLineUptime(String swRunningVersion)
    {
        // The field is added unless the version check reports a version below 1.10. A null version
        // is passed as is, and the result for it is decided by CZFWVersion.
        if (!CZFWVersion.isCardSwVersion_LessThan_1_10(swRunningVersion))
        {
            // The uptime value is stored as a ZLong but shown through a time-ticks attribute
            // instead of a plain text attribute.
            CZFWTextField tf = new CZFWTextField(20, 30);
            CZFWTimeTicksAttribute ta = new CZFWTimeTicksAttribute(new ZLong(
                    "lineUpTime"), tf, this.getPanelName(), getString("LineUpTime"),
                    2);
            addAttribute(ta);
        }
    }
}
