package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCloseButtonSet;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class is extended by each actual dialog box and 
 * provides the common dialog box behavior.
 */
public abstract class CZFWDialog extends CZFWBaseJDialog implements CZFWComponentContainer, CZFWRequestProcessingItf, ActionListener {

    
    /**
     * The dialog is always non-modal with an empty title; initialize sets the real title later.
     */
    public CZFWDialog(JDialog parent, int type) {
        super(parent, "", false);
        this.type = type;
    }

    
    public CZFWDialog(JFrame parent, int type) {
        super(parent, "", false);
        this.type = type;
    }

    /**
     * @param key the key the property file uses to identify this particular
     * String property.  The actual display String is grabbed from one of the
     * resource bundles.
     *
     * @return the display String that corresponds to the key passed in and
     * is to be displayed on the screen.
     */
    
    public String getDisplayString(String key) {
        // Returns whatever CZRResBundle gives when no bundle has been set, because path and name
        // stay null until setResourceBundle is called.
        return CZRResBundle.getString(resBundlePath, resBundleName, key);
    }

    /**
     * @return the instance part of the object described on this panel.
     *
     * This abstract method is implemented by sub-classes.
     */
    
    public abstract CZFWInstance getParentObject();

    /**
     * @return a reference to this component
     */
    
    public Component getParentComponent() {
        return this;
    }

    /**
     * @return a reference to this dialog
     */
    
    public JDialog getParentDialog() {
        return this;
    }

    /**
     * @return a reference to this panel's parent JFrame. This is done by
     * searching for the first JFrame in the parent path.
     */
    
    public JFrame getParentFrame() {
        Window w = getOwner();
        // Walks up the owner chain, so a dialog owned by another dialog still finds the frame at
        // the top.
        while (w != null) {
            if (w instanceof JFrame) {
                return (JFrame) w;
            }
            w = w.getOwner();
        }
        // no JFrame in the owner chain
        return null;
    }

    /**
     * This method must be called prior to sending a request to the server.
     */
    
    public void sentPanelRequest() {
        requestManager.sentRequest(this);  // call with watch cursor
    }

    /**
     * This method must be called prior to sending a request to the server.
     */
    
    public void sentPanelRequestNoWatchCursor() {
        requestManager.sentRequest(this, false);  // no watch cursor
    }

    /**
     * This method must be called after receiving a response and after
     * handling that response from the server.
     */
    
    public void receivedPanelResponse() {
        requestManager.receivedResponse(this);
    }

    /**
     * The default behavior here is to do nothing.  Child classes may
     * override this method.
     */
    
    public void requestProcessingComplete() {
    }

    /**
     * @return a boolean indicating whether or not this panel is displaying
     * an "Add" ui.
     */
    
    public boolean isAdd() {
        // Type codes: 1 is Add, 0 is Mod, 2 is View; any other value is treated as View in titles
        // and help ids.
        return (type == 1);
    }

    /**
     * @return a boolean indicating whether or not this panel is displaying
     * an "Mod" ui.
     */
    
    public boolean isMod() {
        return (type == 0);
    }

    /**
     * @return a boolean indicating whether or not this panel is displaying
     * an "View" ui.
     */
    
    public boolean isView() {
        return (type == 2);
    }

    
    /**
     * Order matters: the request manager and title come first, then layout; the dialog is shown
     * before initializeDialog, so subclass setup runs on a visible dialog.
     */
    protected void initialize() {
        requestManager = new CZFWRequestManager(new CZFWDialogManager(this));

        setTitle();

        mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel jp = new JPanel();
        jp.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
        jp.setLayout(new BorderLayout());
        jp.add(mainPanel, BorderLayout.CENTER);
        // Building the button panel calls getHelpID, so the abstract type getters must already
        // work at this point.
        jp.add(createButtonPanel(), BorderLayout.SOUTH);

        getContentPane().add(jp);

        layoutDialog();
        positionDialog();
        setVisible(true);
        initializeDialog();
    }

    /**
     * Method to set the resource bundle to use when generating a display name
     * @param bundlePath path of the resource bundle
     * @param bundleName name of the resource bundle
     */
    protected void setResourceBundle(String bundlePath, String bundleName) {
        resBundlePath = bundlePath;
        resBundleName = bundleName;
    }

    protected int getDialogType() {
        return type;
    }

    /**
     * Lays out the UI of the dialog box.  This abstract method is called
     * during the initialize method of CZFWDialog.
     */
    
    protected abstract void layoutDialog();

    /** 
     * This method is called at the end of the initialize method of CZFWDialog.
     * It can be used to add listeners or clear the "Modified Attribute" list etc.
     */    
    protected abstract void initializeDialog();

    
    protected JPanel getMainPanel() {
        return mainPanel;
    }
    
    /**
     * This method returns the button panel with a Close button that is
     * added to the dialog.  It is called from the initialize method of
     * CZFWDialog.
     */
    
    protected CZFWButtonPanel createButtonPanel() {
        // Help id is built once, here; later tab changes do not update the help id of the Close
        // button.
        return new CZFWButtonPanel(new CZFWCloseButtonSet(this, getHelpID()));
    }

    
    public void actionPerformed(ActionEvent ev) {
        if( (ev.getActionCommand()).equals("CZFWStdBtn-Close")) {
            closeDialog();
        }
    }

    
    protected boolean okToClose() { 
        // Refuses to close while a server request is still outstanding.
        return requestManager.nothingPending(); 
    }
    
    protected String getDialogTitleKey() {
        return "DialogTitle";
    }
    
    /**
     * @return the service Type for this dialog.
     */
    
    protected abstract String getServiceType();

    /**
     * @return the object Type for this dialog.
     */
    
    protected abstract String getObjectHelpType();
    
    /**
     * @return the optional instance type for this object in a help id.
     */
    protected String getInstanceHelpType() {
        return "";
    }

    /**
     * @return a tab key w/i a help id showing the current tab window that has focus.
     */
    protected String getHelpTabKey() {
        return "";
    }
    
    private String getDialogTypeKey() {
        if (isAdd()) {
            return "Dialog_Title_Add";
        } else if (isMod()) {
            return "Dialog_Title_Modify";
        } else {
            return "Dialog_Title_View";
        }
    }

    /**
     * @return the action Type for this dialog.
     */
    private String getActionType() {
        if (isAdd()) {
            return "Add";
        } else if (isMod()) {
            return "Mod";
        } else {
            return "View";
        }                 
    }
                
    private String getHelpID() {
        // The buffer only needs an initial capacity; StringBuffer grows if the id is longer than
        // 40.
        StringBuffer id = new StringBuffer(HELP_ID_BUF_SIZE);
        id.append(getServiceType());
        id.append(getActionType());
        // The help id is the parts joined without separators, such as service type + "Add" +
        // object type.
        id.append(getObjectHelpType());
        id.append(getInstanceHelpType());
        id.append(getHelpTabKey());

        return id.toString();
    }

    private void setTitle() {
        StringBuffer title = new StringBuffer(100);
        // Title is prefix, a space, then the Add/Modify/View word, a space, and the subclass title
        // from its own bundle.
        title.append(CZRResBundle.getString("properties.framework", "Dialog_Title_Prefix"));
        title.append(" ");
        title.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", getDialogTypeKey()));
        title.append(" ");
        title.append(getDisplayString(getDialogTitleKey()));
        setTitle(title.toString());
    }
    
    
    public void dispose() {
        // Throws NullPointerException if dispose is called twice or before initialize, because
        // requestManager and mainPanel are null then.
        requestManager.dispose();
        requestManager = null; 

        mainPanel.removeAll();;
        mainPanel = null;

        this.removeAll();;
        super.dispose();
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////
    /**
     * Internal variable for dialog box type (add, mod, etc.)
     */
    private int type;
    /**
     * Resource bundle fields for displaying titles
     */
    private String resBundlePath;
    private String resBundleName;

    /**
     * Main top panel
     */
    private JPanel mainPanel;

    /**
     * Request manager handling the requests of this dialog.
     */
    private CZFWRequestManager requestManager;
        
    /**
     * the size of the string buffer used to build the help id.
     */
    private static final int HELP_ID_BUF_SIZE = 40;
}
