/*
 * Builds the flash-image panel of a card software dialog with three attributes: a local image file
 * path, a flash status and an auto-reboot choice. addAttributes reads the first card in the
 * container's context. It uses that card to seed the path with a raw-image name and to decide
 * whether a third reboot option is offered. processServerResponse copies returned values onto
 * every attribute except the path, so the name the user entered survives a server response.
 * validateAttrs reports an error while the path is empty.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.border.TitledBorder;

/**
 * <code>CZSFlashImagePanel</code> - panel for flashing a card software image.
 */
public class CZSFlashImagePanel extends CZConfigPanel {

    private static final String PANEL_NAME_KEY = "FlashImage";

    /**
	 * @param op
	 */
    public CZSFlashImagePanel(Map applicability, int op, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.flashImage", applicability, op, container);

        setBorder(new TitledBorder(""));
    }

    protected void addAttributes() {
        CZFWTextField tf = new CZFWTextField(19, 64);
        CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("sysSwLocalFilePath"), tf,
                this.getPanelName(), getString("FlashImageFilename"));
        this.addAttribute(ta);
        // get card data from context
        CSCardData cardData = (CSCardData) getContainer().getContext().getFirst().getData();

        //Get the primary file name
        String swFileName = cardData.getCardSpecificSwFileName()
                .getCurrentValueAsString();

        // The raw name drops the last four characters and appends raw.bin, so image.bin (length 9)
        // keeps substring(0, 5) = image and becomes imageraw.bin. The name needs at least four
        // characters, otherwise substring throws StringIndexOutOfBoundsException.
        int fileLen = swFileName.length();

        //Build raw file name 
        String swRawFileName = new StringBuffer().append(swFileName.substring(0, fileLen - 4))
                .append("raw.bin").toString();

        //Set raw file name as default for rawFileName
        ta.setTypeValue(swRawFileName);

        // Status codes received for sysSwStatus are shown as text: 9, 10, 11 and 12 map to the
        // in-progress, aborted, failed and successful labels, and a code outside this table has no
        // entry here.
        Hashtable ht = new Hashtable();
        ht.put(new Integer(10), getString("OperationAborted"));
        ht.put(new Integer(11), getString("OperationFailed"));
        ht.put(new Integer(9), getString("OperationInProgress"));
        ht.put(new Integer(12), getString("OperationSuccessful"));
        CZFWEnumValueTextField etf = new CZFWEnumValueTextField(ht);
        this.addAttribute(new CZFWEnumValueTextAttribute(new ZInteger("sysSwStatus"), etf,
                this.getPanelName(), this.getDisplayString("FlashStatus"),
                2));

        Map rebootMap = new HashMap();

        // Reboot choices are keyed by the strings 0, 1 and 2. Option 2, with the swUpgrade label,
        // is added only for a redundant card, so a non-redundant card offers just two entries.
        rebootMap.put(String.valueOf(0), getDisplayString("noReboot"));
        rebootMap.put(String.valueOf(1), getDisplayString("rebootOnly"));
        if (cardData.isRedundant()) {
            rebootMap.put(String.valueOf(2), getDisplayString("swUpgrade"));
        }

        CZFWComboBox autoReboot = new CZFWComboBox(rebootMap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("autoReboot"),
                autoReboot, this.getPanelName(), getString("autoReboot"));

        this.addAttribute(cba);

        this.addingComplete();
    }

    /**
     * processServerResponse
     * 
     * process the server's response frame
     * 
     * @param requestData   request data
     * @param objType       object type
     * 
     * @return void
     */

    public void processServerResponse(Hashtable requestData, String objType) {
        CZFWBaseAttribute attr = null;
        ZAnyType type = null;
        CZFWLog.level2Trace("CZFWBasePanel - processServerResponse()");
        CZFWLog.level2Trace("- Panel Name = " + this.getPanelName());
        // Each attribute's value is looked up in requestData by its attribute name. When either
        // objType or the attribute's ZMS object type is null, the type check is skipped and the
        // attribute counts as matching.
        for (int i = 0; i < attributes.size(); i++) {
            attr = (CZFWBaseAttribute) attributes.elementAt(i);
            boolean isCorrectZMSType = true;
            if (objType != null && attr.getZMSObjectType() != null) {
                isCorrectZMSType = objType.equals(attr.getZMSObjectType());
            }
            type = (ZAnyType) requestData.get(attr.getType().getAttrName());
            //-------------------------------------------------------
            // Do not set the attribute for sysSwLocalFilePath.
            //-------------------------------------------------------
            if (type != null && isCorrectZMSType
                    && !type.getAttrName().equals(new String("sysSwLocalFilePath"))) {
                CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = "
                        + type.getCurrentValueAsString());
                CZFWLog.level3Trace("- Type = " + type);

                // Storing the current value as the old value and clearing the table row's changed
                // flag marks the freshly received value as unmodified.
                type.setOldValue(type.getCurrentValueAsString());
                attr.setType(type);
                if (attr.getTableRow() != null) {
                    attr.getTableRow().setChanged(false);
                }
            }
        }
    }

    /**
     * validateAttrs()
     * 
     * checks that a flash image file name has been entered
     * 
     * @return true if the attributes are valid
     */

    public boolean validateAttrs() {
        boolean valid = true;

        // A null or empty path adds the Primary_FileName_Empty message to the error list and makes
        // the method return false; any non-empty string passes, since no file check is made.
        String imageFileName = getAttribute("sysSwLocalFilePath").getValue();
        if (imageFileName == null || imageFileName.equals("")) {
            this.addErrorToList(getString("Primary_FileName_Empty"));
            valid = false;
        }

        return valid;

    }
}
