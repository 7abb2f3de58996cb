package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Map;

/**
 * This class provides all the CZConfigPanel services and also the capability
 * to determine what line type the panel works on.
 */
public abstract class CZSLineTypePanel extends CZPeerConfigPanel
{
    /**
     * This creates a POTS Panel
     */
    public CZSLineTypePanel(String panelNameKey, Map applicability, int op, CZFWPanelContainer container)
    {
        // Every line type panel uses the zedgePotsPort property bundle, whatever its panel name
        // key is.
        super(panelNameKey, "properties.zedgePotsPort", applicability, op, container);
    }

    /**
     * This returns the line type of the panel.
     * 
     * @return int - the line type of the panel.
     */
    public int getLineType()
    {
        // Returns 0 until setLineType has been called.
        return lineType;
    }

    /**
     * Set the line type of the panel.
     * 
     * THIS METHOD MUST BE CALLED. This panel will do nothing until this call is
     * made.
     * 
     * @param lineType int
     */
    public void setLineType(int lineType)
    {
        // Numeric codes: 1 FXS, 2 FXO, 3 EM, 4 EBS. Subclasses compare against these values in
        // isApplicable.
        this.lineType = lineType;
    }

    /**
     * This sets the line type of the panel - given a string describing the line
     * type; i.e. "FXS", "FXO" etc.
     *  
     */
    public void setLineType(String lineType)
    {
    	
        // Matches against the localized component labels, so the caller must pass a display string
        // from the same bundle. A string that matches no label leaves the line type unchanged. A
        // null string throws NullPointerException.
        if (lineType.equals(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXS")))
        {
            setLineType(1);
        }
        else if (lineType.equals(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "FXO")))
        {
            setLineType(2);
        }
        else if (lineType.equals(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "EM")))
        {
            setLineType(3);
        }
        else if (lineType.equals(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "EBS")))
        {
            setLineType(4);
        }
    }


    /**
     * This indicates whether or not the panel should be added to the dialog. This could be 
     * implemented in an implementer or in this class if the line types were constants. 
     * For now, this method is left abstract.
     * 
     * Implementers should test the line type A PANEL SHOULD ONLY BE ADDED TO DIALOG IF ITS LINE TYPE IS 
     * APPLICABLE TO THE DIALOG.
     * 
     * @return boolean - whether or not the panel should be added to the dialog.
     */
    public abstract boolean isApplicable();

    /**
     * Defaults to 0, which matches none of the codes set by setLineType(String).
     */
    private int lineType;
    
    
}
