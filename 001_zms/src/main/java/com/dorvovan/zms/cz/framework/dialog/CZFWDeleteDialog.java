package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base class for a delete confirmation dialog; subclasses handle OK and the service response.
 */
public abstract class CZFWDeleteDialog extends CZFWSimpleDlg implements ActionListener, CZSServiceResponseListener {

    
    public CZFWDeleteDialog(
        JFrame parent, 
        String title, 
        boolean isModal,
        CZSService service, 
        CZFWContext context, 
        CZFWNotifyListener listener) {
        
        super(parent, title, isModal, null);
        this.service = service;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Constructs a basic dialog with no context or listener.
     * 
     * @param parent The parent frame.
     * @param title The title for this dialog.
     * @param isModal Modality boolean.
     * @param service The service of this dialog.
     */
    public CZFWDeleteDialog(
        JFrame parent, 
        String title, 
        boolean isModal, 
        CZSService service) {
        
        // Leaves context and listener null; subclasses using this constructor must not expect
        // them.
        super(parent, title, isModal, null);
        this.service = service;
    }

    /**
     * Method to tell the dialog that we want to have a 
     * combination "OK/Cancel" button.
     *
     * @exception Caller should override if they want a custom 
     * button style
     */
    
    protected CZFWStandardButtonSet getButtonSet() {
        CZFWOkCancelButtonSet bs = new CZFWOkCancelButtonSet(this);
        bs.removeHelpButton();
        return bs;
    }

    /**
     * Creates context panel for creation of a 
     * context sensitive dialog box.
     */
    
    protected JPanel createContextPanel() {    
        JPanel p = new JPanel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
        // Called while the panel is being built, so an override must not depend on subclass
        // fields, which are not yet set.
        String message = getMessageString();
        p.add(new JLabel(message));
        return p;
    }
 
    /**
     * Gets the message for the dialog prompt.
     * 
     * @return the message string.
     */
    protected String getMessageString() {
        // By default the prompt is just the framework's dialog title prefix; subclasses override
        // this to give the real question.
        return CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
            "properties.framework", "Dialog_Title_Prefix");
    }

    /**
     * Action Event handler
     * 
     */
    public void actionPerformed(ActionEvent actionevent) {
        JButton b = (JButton) actionevent.getSource();
        String s = actionevent.getActionCommand();
        // Commands other than OK and Cancel are ignored.
        if (s.equals("CZFWStdBtn-Ok")) {
            okWasChosen();
        } else if (s.equals("CZFWStdBtn-Cancel")) {
            cancelWasChosen();
        }
    }
    
    /**
     * Method which is executed when "Ok" button has been pressed.
     *
     * @exception Caller must override this method
     * and act upon a user's "Ok" button click. 
     */
    abstract public void okWasChosen();

    /**
     * Method which is executed when "Cancel" button has been pressed.
     *
     * @exception default value. Callers can override this method
     * and act upon a user's "Cancel" button click. 
     */
    
    public void cancelWasChosen() {
        // Default cancel just closes the dialog, and no service request is sent.
        closeDialog();
    }

    /**
     *  Releases the references held by this dialog.
     */
    
    public void dispose() {
        // References are cleared before the base class is disposed; the dialog must not be used
        // again afterwards.
        service = null;
        context = null;
        listener = null;
        super.dispose();
    }

    /**
     * Convenience method to get Display String from framework file
     * @param key The string key
     * 
     * @return the string representation of the key.
     */
    private static String getDisplayString(String key) {
        return CZRResBundle.getString("com.dorvovan.zms.cz.resources.", 
            "properties.framework", key);
    }

    /**
     * Update method is what is called when the service has finished processing 
     * this request and returns a response
     * 
     */
    
    public abstract void update(CZSServiceResponse response);

    /**
     * The service of this dialog.
     */
    private CZSService service;

    /**
     * The context of this dialog.
     */
    private CZFWContext context;

    /**
     * The notify listener.
     */
    private CZFWNotifyListener listener;

}
