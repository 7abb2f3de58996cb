/*
 * Export dialog for table data that offers two file formats, Tab and CSV, as radio buttons. It
 * hands the collector and a localized format label to the inherited dialog setup. The selected
 * button decides both the file extension and the delimiter.
 */
package com.dorvovan.zms.cz.framework.components.table;

import com.dorvovan.zms.cz.framework.export.CZFWDataCollector;
import com.dorvovan.zms.cz.framework.export.CZFWDataExportDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRadioButton;

public class CZFWTableExportDialog extends CZFWDataExportDialog {
    public CZFWTableExportDialog( JFrame owner, CZFWDataCollector collector) {
        super( owner);
        mDataCollector = collector;       
        // Field initializers run once super(owner) returns, so fileFormatLabel and both buttons
        // already exist here.
        init( fileFormatLabel);
    }

    public CZFWTableExportDialog( JDialog owner, CZFWDataCollector collector) {
        super( owner);
        mDataCollector = collector;   
        init( fileFormatLabel);
    }

    /**
     * Both buttons share aGroup, so only one can be selected at a time; Tab starts selected.
     */
    protected void addFormatControls() {
        aGroup.add( csvB);
        aGroup.add( tabB);
        tabB.setSelected( true);
        choicePanel.add( tabB);
        choicePanel.add( csvB);
    }
    
    protected String getFileExtension() {
    	
       // Extension and delimiter both depend only on csvB, so they always match: CSV gives "csv"
       // and ',', otherwise "tab" and a tab character.
       return csvB.isSelected()? CSV: TAB;
    }
    
    protected char getDelimiter() {
        return csvB.isSelected()? ',':'\t';
    }
    

    public static void main( String [] args) {
        new CZFWTableExportDialog( new JFrame(), null);
    }
    
    private final String CSV = "csv";
    private final String TAB = "tab"; 
    private JRadioButton csvB = new JRadioButton( CSV.toUpperCase());
    /**
     * Capitalizes the first letter, so the label reads "Tab".
     */
    private JRadioButton tabB = new JRadioButton( TAB.substring( 0, 1).toUpperCase() +TAB.substring( 1));
    private String fileFormatLabel = CZRResBundle.getString( "properties.framework", "FileFormatLabel");
}
