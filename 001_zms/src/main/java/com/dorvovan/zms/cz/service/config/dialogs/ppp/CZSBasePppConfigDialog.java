/*
 * Lets the PPP configuration dialogs be built with either a JFrame or a JDialog as owner, passing
 * every argument straight to CZConfigDialog. Two constructors take a resource bundle path and a
 * Preferences object from the caller; the other two fix the bundle path to "properties.ppp" and
 * pass no preferences.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ppp;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Abstract, so only subclasses such as CZSZEdgePppConfigDialog are created; it adds no state of
 * its own.
 */
public abstract class CZSBasePppConfigDialog extends CZConfigDialog
{
    public CZSBasePppConfigDialog(CZFWContext context, JFrame parentFrame,
                                      int dialogType, String resBundlePath, CZBaseConfigDialog.Preferences preferences)
    {
	super (context, parentFrame, dialogType, resBundlePath, preferences);
	
    }

    public CZSBasePppConfigDialog(CZFWContext context, JDialog parentDlg,
                                      int dialogType, String resBundlePath, CZBaseConfigDialog.Preferences preferences)
    {
	super (context, parentDlg, dialogType, resBundlePath, preferences);
    }

    /**
     * Uses the four-argument superclass constructor, so whatever preferences that constructor
     * applies take the place of a caller-supplied set.
     */
    public CZSBasePppConfigDialog(CZFWContext context, JDialog parentDlg, int dialogType)
    {
	super (context, parentDlg, dialogType, "properties.ppp");
    }

    public CZSBasePppConfigDialog(CZFWContext context, JFrame parentFrame, int dialogType)
    {
	super (context, parentFrame, dialogType, "properties.ppp");
    }
   
}


/* End of file */
