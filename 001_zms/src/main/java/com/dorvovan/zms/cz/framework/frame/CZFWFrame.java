/*
 * Abstract Swing frame base that builds its own layout, title and request tracking, then hands the
 * content to subclasses. A subclass calls setResourceBundle and then initialize(). initialize
 * creates the request manager, sets the title, builds the bordered main panel, and calls
 * layoutFrame. It then packs, positions and shows the frame before calling initializeFrame. Panel
 * requests and responses are counted by the shared request manager, and the Exit action closes the
 * frame only when that manager reports nothing pending. The integer type code selects add, modify
 * or view wording for the title.
 */
package com.dorvovan.zms.cz.framework.frame;

import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.frame.actions.CZFWActionFactory;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *
 * @pattern Template Method
 * @pattern Mediator
 * @pattern Observer
 */
public abstract class CZFWFrame
extends CZFWParentFrame
implements CZFWComponentContainer, CZFWRequestProcessingItf,
                CZFWActionHandler
{
    /**
     * Only stores the parent and the type code; no component or request manager exists until
     * initialize runs.
     */
    public CZFWFrame(JFrame parentFrame, int type)
    {
        super(false);
        
        this.parentFrame = parentFrame;
        this.type = type;
    }

    /**
     * Reads from the bundle set by setResourceBundle, so that call must come before initialize,
     * which builds the title through this method.
     */
    public String getDisplayString(String key)
    {
        return CZRResBundle.getString(resBundlePath, resBundleName, key);
    }


    /*  CZFWComponentContainer */
    public abstract CZFWInstance getParentObject();

    /**
     * The frame itself is the parent for the components it hosts, and it has no parent dialog.
     */
    public Component getParentComponent()
    {
        return (this);
    }

    public JFrame getParentFrame()
    {
        return (this);
    }

    public JDialog getParentDialog()
    {
        return (null);
    }

    /**
     * Requests and responses are counted by the request manager, and okToClose relies on that
     * count.
     */
    public void sentPanelRequest()
    {
        requestManager.sentRequest(this);
    }
    public void sentPanelRequestNoWatchCursor()
    {
        requestManager.sentRequest(this, false);
    }

    public void receivedPanelResponse()
    {
        requestManager.receivedResponse(this);
    }

    /* CZFWRequestProcessingItf */
    public void requestProcessingComplete()
    {
    }

    /*  Interface used by child classes    */
    public boolean isAdd()
    {
        // Type codes are 1 for add, 0 for modify and 2 for view; any other code fails all three
        // checks.
        return(type == 1);
    }

    public boolean isMod()
    {
        return(type == 0);
    }

    public boolean isView()
    {
        return(type == 2);
    }

    /*  CZFWActionHandler   */
    public void handleAction(String action)
    {
        /*  If the action was the Exit, then make sure no request is currently pending.
            If there are no request pending then close the frame.   */
        if (action.equals(CZFWActionFactory.EXIT) && okToClose())
            closeFrame();
    }

    /*  Protected Interface for sub-classes    */
    protected void initialize()
    {
        // Created first, because the panel request methods and okToClose all go through this
        // manager.
        requestManager = new CZFWRequestManager(new CZFWDialogManager(this));
        // Needs the resource bundle already set, since the last part of the title comes from
        // getDisplayString.
        setTitle();

        mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JPanel tempPanel = new JPanel();
        tempPanel.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
        tempPanel.setLayout(new BorderLayout());
        tempPanel.add(mainPanel, BorderLayout.CENTER);

        // Subclasses add to mainPanel, a vertical box that sits inside a panel with a 7-pixel
        // empty border on each side.
        getContentPane().add(tempPanel);

        super.initialize();

        // The content pane is complete before layoutFrame fills mainPanel, and pack runs after it
        // so the size reflects the subclass layout.
        layoutFrame();
        pack();
        // Positioning comes after pack, so the frame's final size is known when it is placed.
        positionFrame();
        setVisible(true);

        // Runs only after the frame is visible, so subclass setup here sees a shown window.
        initializeFrame();
    }

    protected void setResourceBundle(String bundlePath, String bundleName)
    {
        resBundlePath = bundlePath;
        resBundleName = bundleName;
    }

    protected int getFrameType()
    {
        return(type);
    }

    protected abstract void layoutFrame();

    protected abstract void initializeFrame();

    protected JPanel getMainPanel()
    {
        return(mainPanel);
    }

    protected boolean okToClose()
    {
        return(requestManager.nothingPending());
    }

    protected void closeFrame()
    {
        setVisible(false);
        dispose();
    }

    /*  Frame title logic.  */
    protected String getFrameTitleKey()
    {
        return("FrameTitle");
    }

    private String getFrameTypeKey()
    {
        // For example, type 1 gives "Dialog_Title_Add", while an unknown code such as 5 leaves the
        // key empty.
        String result = "";

        if (isAdd())
            result = "Dialog_Title_Add";
        else if (isMod())
            result = "Dialog_Title_Modify";
        else if (isView())
            result = "Dialog_Title_View";

        return(result);
    }

    private String getFrameTypeString()
    {
        String typeKey = getFrameTypeKey();
        String result = "";

        // An empty key adds nothing; otherwise the looked-up word is followed by a space so it
        // separates from the frame title.
        if (!typeKey.equals(""))
            result = CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", typeKey) + " ";

        return(result);
    }

    private void setTitle()
    {
        // The title is prefix + " " + type word + frame title; for an unknown type it is just
        // prefix + " " + frame title.
        StringBuffer title = new StringBuffer(100);

        title.append(CZRResBundle.getString("properties.framework", "Dialog_Title_Prefix"));
        title.append(" ");
        title.append(getFrameTypeString());
        title.append(getDisplayString(getFrameTitleKey()));

        setTitle(title.toString());
    }

    public void dispose()
    {
        // Assumes initialize has run, since requestManager and mainPanel are first set there;
        // closeFrame reaches this method after Exit.
        requestManager.dispose();
        requestManager = null;

        mainPanel.removeAll();
        mainPanel = null;

        removeAll();
        super.dispose();
    }

    private String resBundlePath;
    private String resBundleName;
    /**
     * Frame type code from the constructor: 1 add, 0 modify, 2 view.
     */
    private int type;
    private CZFWRequestManager requestManager;
    private JFrame parentFrame;
    private JPanel mainPanel;
 
}
