/*
 * Shows a dialog with a single IP address field and Ok, Cancel and Apply buttons, and hands the
 * typed text to a CZFWNotifyListener. createContextPanel builds the field, and actionPerformed
 * routes each button command to its handler. The Ok and Apply handlers both check the field with
 * isTextValid before notifying. Ok then closes the dialog, while Apply leaves it open. Window
 * title, field label and error text come from the framework resource bundles through the two
 * static string helpers.
 */
package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelApplyButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class CZFWIPAddressDlg extends CZFWSimpleDlg implements ActionListener{

	/**
	 * Assigned in createContextPanel and read by okWasChosen and applyWasChosen, so those handlers
	 * rely on the panel having been built.
	 */
	protected CZFWIPTextField ip;
    private CZFWNotifyListener listener;

    public CZFWIPAddressDlg(JFrame parent,
                        boolean modality,
                        CZFWNotifyListener listener,
                        String helpID) {
		// getDisplayString is static because it runs as an argument to super(...), before any
		// instance state exists.
		super(parent, getDisplayString("IPAddressTitle"), modality,helpID);
        this.listener=listener;
    }

    public CZFWIPAddressDlg(JDialog parent,
                        boolean modality,
                        CZFWNotifyListener listener,
                        String helpID) {
		super(parent, getDisplayString("IPAddressTitle"), modality,helpID);
        this.listener=listener;
    }

    public CZFWIPAddressDlg(JDialog parent,
                        boolean modality,
                        CZFWNotifyListener listener,
                        String helpID,boolean visible) {
		super(parent, getDisplayString("IPAddressTitle"), modality,helpID,visible);
        this.listener=listener;
    }

    public CZFWIPAddressDlg(JFrame parent,
                        boolean modality,
                        CZFWNotifyListener listener,
                        String helpID,boolean visible) {
		super(parent, getDisplayString("IPAddressTitle"), modality,helpID,visible);
        this.listener=listener;
    }

	protected CZFWStandardButtonSet getButtonSet() {
        // The button set is handed this dialog, which is also the ActionListener whose
        // actionPerformed dispatches the button commands.
        return new CZFWOkCancelApplyButtonSet(this);
	}

    protected JPanel createContextPanel() {
        JPanel panel = new JPanel();

        CZFWAttributeLayout al = new CZFWAttributeLayout(panel);
        panel.setBorder(getDataPanelBorder());
        ip=new CZFWIPTextField();
        al.addAttribute(getDisplayString("IPAddress"),ip);


        return panel;
    }

	//ActionListener implementation

	public void actionPerformed(ActionEvent e) {
        JButton source = (JButton)e.getSource();
        String str = e.getActionCommand();
        // Commands are matched by exact string, and any command other than Ok, Cancel or Apply is
        // ignored.
        if(str.compareTo("CZFWStdBtn-Ok")==0) {
            okWasChosen();
        }
        else if(str.compareTo("CZFWStdBtn-Cancel")==0) {
            cancelWasChosen();
        } else
        if(str.compareTo("CZFWStdBtn-Apply")==0){
        	applyWasChosen();
        }
    }

    /**
     * Returns true only when the text is valid and a listener is set; the listener then gets the
     * text and the dialog closes. Invalid text shows the IPAddressError message and keeps the
     * dialog open. Valid text with a null listener does nothing and returns false.
     */
    protected boolean okWasChosen() {
        boolean retVal = false;
        if(!ip.isTextValid()){
            popupError(getErrorString("IPAddressError"));
            retVal = false;
        }else
        if(listener != null){
            listener.notify(ip.getText());
            closeDialog();
            retVal = true;
        }
		return retVal;
    }

    private void cancelWasChosen() {
        // no cleanup needed.
        closeDialog();
    }

    /**
     * Uses the same checks and result as okWasChosen, but never calls closeDialog, so the dialog
     * stays open after notifying.
     */
    protected boolean applyWasChosen() {
        boolean retVal = false;
        if(!ip.isTextValid()){
            popupError(getErrorString("IPAddressError"));
            retVal = false;
        }else
        if(listener != null){
            listener.notify(ip.getText());
            retVal = true;
        }
        return retVal;
    }

    private static String getDisplayString(String key) {
        return  CZRResBundle.getString(
                "com.dorvovan.zms.cz.resources.",
                "properties.framework",
                key
                );
    }

    private static String getErrorString(String key) {
        return CZRResBundle.getString(
                "com.dorvovan.zms.cz.resources.",
                "properties.framework-errors",
                key
                );
    }

    /**
     * The dialog's dispose method... called to dispose of JFrames, etc.
     */
    public void dispose() {
		// Clears both references before the superclass dispose, so the disposed dialog no longer
		// holds the field or the listener.
		ip = null;
        listener = null;
		super.dispose();
	}



    public static void main(String args[]) {
        // Builds a modal dialog on a new frame with no listener and no help ID. With a null
        // listener, Ok and Apply still validate the text but notify no one.
        CZFWIPAddressDlg dlg = new CZFWIPAddressDlg(new JFrame(), true, null, null);
    }
}
