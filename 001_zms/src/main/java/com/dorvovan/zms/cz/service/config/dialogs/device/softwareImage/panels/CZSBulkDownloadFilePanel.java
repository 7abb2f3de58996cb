/*
 * Bulk file download panel that reuses the bulk image panel but shows only a label and a text
 * field for a local file path. addAttributes is left empty so no tuple attributes are registered,
 * and addAttrs lays the two components out in one GridBagLayout row. validateAttrs only checks
 * that the path is not empty, updateAttributeValues loads the path from CSSoftwareDownloadData,
 * and getBinaryFileNames does nothing.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.softwareImage.panels;

import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

/**
 * The panel used for bulk file download.
 */
public class CZSBulkDownloadFilePanel extends CZSBulkDownloadImagePanel implements CZFWNotifyListener {

    public CZSBulkDownloadFilePanel(Map applicabilityMap, int operation, CZFWPanelContainer container) {
        super(applicabilityMap, operation, container);

	}

  protected void addAttributes()
    {
    	// Intentionally empty: this panel only shows the local file path field built in addAttrs().
    }

    protected void addAttrs()
    {
        GridBagLayout gridBag = new GridBagLayout();
        setLayout(gridBag);

        GridBagConstraints constr = new GridBagConstraints();

        constr.anchor = GridBagConstraints.WEST;
        constr.fill          = GridBagConstraints.BOTH;
        constr.insets        = new Insets( 5, 5, 0, 5 );

        constr.gridx = 0;
        // gridy starts at GridBagConstraints.RELATIVE (-1), so the increment puts the row at 0.
        constr.gridy++;

        // localFilePathLabel and localFilePathTF are inherited fields, which validateAttrs and
        // updateAttributeValues later read.
        localFilePathLabel = new CZFWLabel(this.getDisplayString("downloadFiles"), false);
        localFilePathTF = new CZFWTextField( 20 );
        this.add( localFilePathLabel, constr );

        // Same row, column 1, so the text field sits to the right of the label.
        constr.gridx = 1;
        this.add( localFilePathTF, constr );
    }

    /**
     * Left empty: this panel keeps no list of binary files for a device type.
     */
    public void getBinaryFileNames(String devType) {
    }

    /**
     * Validate the attributes.
     */
    public boolean validateAttrs() {
        clearErrorList();
        // Only one check exists, so the error number is fixed at "1. ".
        String msgPrefix = "1. ";
        boolean validAttr = true;

        if(this.localFilePathTF.getText() == null || this.localFilePathTF.getText().equals("")) {
            addErrorToList( msgPrefix + getString("Src_FileName_Empty") );
            validAttr = false;
        }
        return validAttr;
    }

    public void updateAttributeValues(CSSoftwareDownloadData data) {
        // Replaces whatever is in the field with the stored local path.
        this.localFilePathTF.setText(data.getSwLocalFilePath().getCurrentValue());
    }
}
