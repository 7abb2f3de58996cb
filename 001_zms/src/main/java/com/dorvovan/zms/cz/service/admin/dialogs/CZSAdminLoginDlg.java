/*
 * Runs a splash-style login frame that lays a login form and license text over a splash image and
 * authenticates by sending the user name with the MD5 result of the password. The password policy
 * is fetched before the window is built. On success, operator and session data are stored on
 * CZUser.instance and the service locations are loaded. The user may then be forced to change the
 * password or shown a warning, and the listener is told true. Cancel or window close tells the
 * listener false, and a glass pane with a wait cursor blocks input while a request runs.
 */
package com.dorvovan.zms.cz.service.admin.dialogs;

import com.dorvovan.zms.ads.AdsData.ADSOperatorData;
import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.ads.AdsData.ADSServiceData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.AdminUtils;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWOkCancelButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWOperator;
import com.dorvovan.zms.cz.framework.model.CZFWOperatorContainer;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.admin.dialogs.operators.CZSForceChangePasswordDialog;
import com.dorvovan.zms.cz.service.admin.oper.CZSAdminServiceRequest;
import com.dorvovan.zms.cz.service.admin.utils.CZSAdminUtils;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowEvent;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class CZSAdminLoginDlg extends CZFWParentFrame implements ActionListener
{
    /**
     * Both login panel coordinates are read from the login resource bundle once, when the class
     * loads. layoutWindow uses them to place the login panel and, by offset, the license panel.
     */
    private static final int LOGIN_X_LOC = CZRResBundle.getInt("com.dorvovan.zms.cz.service.admin.", "properties.login",
            "Splash_Login_Panel_X_Loc");
    private static final int LOGIN_Y_LOC = CZRResBundle.getInt("com.dorvovan.zms.cz.service.admin.", "properties.login",
            "Splash_Login_Panel_Y_Loc");
    private JPasswordField password;
    private JTextField name;
    private CZFWNotifyListener listener;
    private JPanel glass_pane;
    private JButton defBtn;
    /**
     * When true, the name and password fields are never added to the form and the button panel is
     * hidden. It must be set before layoutWindow, which reads it.
     */
    private boolean hideUserInfo = false;

    // constructor
    public CZSAdminLoginDlg(CZFWNotifyListener listener, String username, String userpassword)
    {
        this.listener = listener;
        // Set before layoutWindow so that createNamePanel and createButtonPanel hide the input
        // fields and buttons.
        hideUserInfo = true;
        CZFWLog.level1Trace("CZSAdminLoginDlg");

        // get the Policy information
        getPolicy();

        // create the panel with all the label & input components
        layoutWindow();

        // This image is used only to size the frame, replacing the size layoutWindow gave it: the
        // image width plus 5 and its height plus 32.
        JLabel splash = null;
        if(CZUser.instance.isNetVisionUser())
        {
            splash = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ZMSLtSplash.jpg"));
        }
        else
            splash = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "splash.jpg"));
        
        splash.setSize(splash.getPreferredSize());

        setSize(splash.getWidth() + 5, splash.getHeight() + 32);

        // The fields already exist because layoutWindow created them, even though they are hidden
        // on this path.
        name.setText(username);
        password.setText(userpassword);
        
        toFront();

        // give the dialog a title
        setTheTitle();

        // Put up glass pane to let user know we are processing
        initBusyFrame();

        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));
        setWaitCursor(true);

        // Logs in at once with the given credentials, inside the constructor, with no user input.
        okWasChosen();

    }

    // constructor
    public CZSAdminLoginDlg(CZFWNotifyListener listener)
    {
        this.listener = listener;
        // The fields and buttons are shown so the user can type credentials.
        hideUserInfo = false;
        CZFWLog.level1Trace("CZSAdminLoginDlg");

        // get the Policy information
        getPolicy();

        // create the panel with all the label & input components
        layoutWindow();

        JLabel splash = null;
        if(CZUser.instance.isNetVisionUser())
        {
            splash = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ZMSLtSplash.jpg"));
        }
        else
            splash = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "splash.jpg"));
          
        
        splash.setSize(splash.getPreferredSize());

        setSize(splash.getWidth() + 5, splash.getHeight() + 32);

        // log in automatically when the AutoLogin system property is set
        String autoLogin = System.getProperty("AutoLogin");
        // Any value of the AutoLogin system property, even an empty one, takes this path. The
        // frame is not made visible here and initBusyFrame is not called, so glass_pane stays
        // null.
        if (autoLogin != null)
        {
            // Fixed credentials are put into the fields because okWasChosen reads them from there.
            name.setText("admin");
            password.setText("PASSWORD_PLACEHOLDER");

            okWasChosen();
        }
        else
        {
            setVisible(true);
        
            toFront();
    
            // give the dialog a title
            setTheTitle();
    
            // Put up glass pane to let user know we are processing
            initBusyFrame();
    
            dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));
            
            // set focus to username control
            name.requestFocus();
        }
        
        // defBtn was assigned in createButtonPanel during layoutWindow, so it is set on both
        // paths. Enter anywhere in the frame then triggers the OK button.
        this.getRootPane().setDefaultButton(defBtn);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // The wait cursor is shown before either branch. On cancel nothing here restores it.
        setWaitCursor(true);
        // The command string is the one the OK button of CZFWOkCancelButtonSet carries. Any other
        // command, in practice Cancel, is treated as cancel.
        if (e.getActionCommand().equals("CZFWStdBtn-Ok"))
        {
            okWasChosen();
        }
        else
        {
            cancelWasChosen();
        }
    }

    public void setVisible(boolean b)
    {
        super.setVisible(b);
        // Hiding also disposes the frame, so once hidden after a successful login it is not shown
        // again.
        if (!b)
        {
            super.dispose();
        }
    }

    // Position this dialog in the center of the screen
    private void positionWindow()
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

        // Centers using the current frame size, so it must run after setSize. For example, a
        // 1280x1024 screen and a 600x400 frame give a location of (340, 312).
        setLocation((screen.width / 2) - (this.getWidth() / 2),
                (screen.height / 2) - (this.getHeight() / 2));
    }

    // create the login panel
    private JPanel createLoginPanel()
    {

        JPanel loginPanel = new JPanel();
        loginPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // Left non-opaque so the splash image under it in the layered pane shows through.
        loginPanel.setOpaque(false);
        loginPanel.setLayout(new BorderLayout());
        loginPanel.add(createNamePanel(), BorderLayout.CENTER);
        loginPanel.add(createButtonPanel(), BorderLayout.SOUTH);

        return loginPanel;
    }

    // create the license panel
    private JPanel createLicensePanel()
    {

        JPanel licensePanel = new JPanel();
        licensePanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        licensePanel.setOpaque(false);
        licensePanel.setLayout(new BorderLayout());
        licensePanel.add(licensePanel(), BorderLayout.CENTER);

        return licensePanel;
    }

    private JPanel createButtonPanel()
    {
        // bevel definition
        BevelBorder bevel = new BevelBorder(BevelBorder.RAISED, 
                new Color(239, 239, 239),
                new Color(0, 0, 0));
        
        // create OK & Cancel buttons in a button panel
        CZFWOkCancelButtonSet set = new CZFWOkCancelButtonSet(this);
        // The help button is removed, leaving OK and Cancel only.
        set.removeHelpButton();

        // create the button panel with transparent background
        CZFWButtonPanel btnPanel = new CZFWButtonPanel(set);
        btnPanel.setOpaque(false);

        // The OK button is kept in a field so the constructors can make it the root pane's default
        // button and the Enter key handlers can click it.
        defBtn = btnPanel.getButton("CZFWStdBtn-Ok");
        defBtn.setDefaultCapable(true);
        defBtn.setBackground(new Color(0, 73, 135));
        defBtn.setForeground(Color.white);
        defBtn.setContentAreaFilled(false);
        defBtn.setOpaque(true);
        defBtn.setBorder(bevel);
        defBtn.setPreferredSize(new Dimension(50, 20)); // change size of button

        JButton cancelBtn = btnPanel.getButton("CZFWStdBtn-Cancel");
        cancelBtn.setBackground(new Color(0, 73, 135));
        cancelBtn.setForeground(Color.white);
        cancelBtn.setContentAreaFilled(false);
        cancelBtn.setOpaque(true);
        cancelBtn.setBorder(bevel);
        cancelBtn.setPreferredSize(new Dimension(50, 20)); // change size of button

        // if not told to hide the user/password data, show the button panel
        btnPanel.setVisible(!hideUserInfo);
        
        return btnPanel;
    }

    private JPanel createNamePanel()
    {
        JPanel namePanel = new JPanel();
        namePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        namePanel.setOpaque(false);
        CZFWAttributeLayout nameLayout = new CZFWAttributeLayout(namePanel);

        // Create the user name label & assoc field.
        JLabel nameLabel = new JLabel(getDisplayString("User_Name")+":");
        nameLabel.setForeground(Color.white);
        
        // The field is always created, even when hidden, because the constructors and okWasChosen
        // read it.
        name = new JTextField(15);
        name.addKeyListener(new KeyListener() 
            {
                public void keyPressed(KeyEvent event)
                {
                }

                public void keyTyped(KeyEvent e)
                {
                }

                public void keyReleased(KeyEvent e)
                {
                    // Acts on the release of Enter only; other keys pass through untouched.
                    if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    {
                        defBtn.doClick();
                        setWaitCursor(true);
                        okWasChosen();                        
                    }
                }
            }); 
        
        // if told to add user data, add it
        if(!hideUserInfo)
            nameLayout.addAttribute(nameLabel, name, 
                0.0, 1.0);

        // Create the Password label & assoc field.
        JLabel passwordLabel = new JLabel(getDisplayString("Password")
                + ":");
        passwordLabel.setForeground(Color.white);
        password = new JPasswordField(15);
        password.echoCharIsSet();
        // Each typed character is shown as '*'.
        password.setEchoChar('*');
        password.addKeyListener(new KeyListener() 
        {
            public void keyPressed(KeyEvent event)
            {
            }

            public void keyTyped(KeyEvent e)
            {
            }

            public void keyReleased(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    defBtn.doClick();
                    setWaitCursor(true);
                    okWasChosen();                        
                }
            }
        }); 

        // if told to add user data, add it
        if(!hideUserInfo)
            nameLayout.addAttribute(passwordLabel, password, 
                0.0,
                1.0,
                2);

        return namePanel;
    }

    private JPanel licensePanel()
    {
        JPanel licensePanel = new JPanel();
        licensePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        licensePanel.setOpaque(false);
        
        CZFWAttributeLayout licenseLayout = new CZFWAttributeLayout(licensePanel);
        
        // The license text is fixed English in blue, not loaded from the resource bundle.
        JLabel licenseLabel1 = new JLabel("The programs included herein are subject to a restricted use");
        licenseLabel1.setForeground(Color.blue);
        licenseLayout.addAttribute(licenseLabel1);

        JLabel licenseLabel2 = new JLabel("license and can only be used in conjunction with this application.");
        licenseLabel2.setForeground(Color.blue);
        licenseLayout.addAttribute(licenseLabel2);
        return licensePanel;
    }
    
    //-----------------------------------------------------------------------------------------------------
    // Lay the login and license panels over the splash image
    private void layoutWindow()
    {
        // A JLayeredPane has no layout manager, so every child below is given an explicit location
        // and size.
        JLayeredPane pane = new JLayeredPane();
        getContentPane().add(pane);
        
        JPanel loginPanel = createLoginPanel();
        loginPanel.setLocation(LOGIN_X_LOC, LOGIN_Y_LOC);
        loginPanel.setSize(loginPanel.getPreferredSize());
        pane.add(loginPanel, JLayeredPane.DEFAULT_LAYER);

        JPanel licensePanel = createLicensePanel();
        // The license panel sits 320 px left of and 120 px below the login panel's origin. With
        // X=400 and Y=100 it lands at (80, 220).
        licensePanel.setLocation(LOGIN_X_LOC-320, LOGIN_Y_LOC+120);
        licensePanel.setSize(licensePanel.getPreferredSize());
        pane.add(licensePanel, JLayeredPane.DEFAULT_LAYER);

        JLabel splash = null;
        if(CZUser.instance.isNetVisionUser())
        {
            splash = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ZMSLtSplash.jpg"));
        }
        else
            splash = new JLabel(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "splash2.jpg"));
        
        splash.setSize(splash.getPreferredSize());
        splash.setLocation(0,0);
        // FRAME_CONTENT_LAYER is numerically below DEFAULT_LAYER, so the splash image is painted
        // under both panels.
        pane.add(splash, JLayeredPane.FRAME_CONTENT_LAYER);
        
        
        // The frame takes the image's exact size and is then centered on that size.
        setSize(splash.getWidth(), splash.getHeight());
        positionWindow();
    }

    private void okWasChosen()
    {
        // enabled decides whether the cursor is restored at the end. It only becomes false once
        // session data is received and the services load.
        boolean enabled = true;
        boolean success = false;
        
        String pwd = new String(password.getPassword());
        try {
            // The plain password is replaced by the result of AdminUtils.MD5, and that result goes
            // into the request.
            pwd = AdminUtils.MD5(pwd);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }    
        CZSAdminServiceRequest req = new CZSAdminServiceRequest(name
                .getText(), pwd);

        //send off the authenticate message
        CZSServiceResponse resp = CZSAdminService.instance().authenticate(req);

        //grab the BaseResponse from the servlet response
        BaseResponse baseResp = resp.getResponse();
        CommonResponseElement respElem = null;
        OperationStatus status = null;
        // Element 0 carries the status and operator data. Element 1 carries the session data.
        if (baseResp != null && baseResp.size() > 0)
        {
            respElem = (CommonResponseElement) baseResp.getResponseElement(0);
            status = respElem.getStatus();
            if (status.getStatus() == OperationStatus.SUCCESS)
            {
                ADSOperatorData loginOpData = (ADSOperatorData) respElem.getData();
                CZUser.instance.setLoginData(loginOpData);
                if (baseResp.getResponseElement(1) != null)
                {
                    respElem = (CommonResponseElement) baseResp
                            .getResponseElement(1);
                    SessionData sessionData = (SessionData) respElem.getData();
                    CZUser.instance.setSessionData(sessionData);
                    // Cleared before loading services and set again only if that fails. After a
                    // full success the wait cursor stays on while the frame is hidden.
                    enabled = false;
                    success = getServices(req);
                    if (!success)
                        enabled = true;
                    
                    // Check if the user is required to change the password
                    String details = status.getDetails();
                    // Checks the plain text from the field, not the digest, against the policy
                    // stored by getPolicy.
                    boolean isPasswordValid = validatePassword(new String(password.getPassword()));
                    // A change is forced when the status details start with CHANGE_PASSWORD, or
                    // when the current password fails the policy. The warning branch is reached
                    // only when no change is forced.
                    if ((details != null && details.startsWith("CHANGE_PASSWORD")) || !isPasswordValid) 
                    {
                        //Show dialog that will prompt for change 
                        CZFWContext context = new CZFWContext();
                        // A fresh context is built holding one operator selection, which wraps the
                        // logged-in operator's data under a new root. It gives the change-password
                        // dialog its subject.
                        CZFWOperatorContainer container = new CZFWOperatorContainer(new CZFWRoot());
                        CZFWOperator user = new CZFWOperator(CZUser.instance.getOperatorDataObject(), container);
                        context.addSelection(user);
                        // The dialog is only constructed here with this frame as parent, and the
                        // reference is not kept.
                        CZSForceChangePasswordDialog d = new CZSForceChangePasswordDialog(context, this, CZFWBaseDialog.MOD, null);
                    }
                    else if(details != null && details.startsWith("WARN_PASSWORD"))
                    {
                        // Expects the details to contain "Password". The message starts there,
                        // with CR and LF turned into spaces, so "WARN_PASSWORD: Password expires
                        // soon\r\n" becomes "Password expires soon  ".
                        int index = details.indexOf("Password");
                        String msg = details.substring(index);
                        msg = msg.replace('\r', ' ');
                        msg = msg.replace('\n', ' ');
                        
                        CZFWOptionDialog.showWarning(this, msg);
                    }
                }
                else
                {
                    CZFWOptionDialog
                            .showError(
                                    this,
                                    CZSAdminService
                                            .instance()
                                            .
                                            getErrorString("sessionDataError"),
                                    false);
                }
            } else
            {
                // Authentication was refused: the server's description is shown and focus goes
                // back to the name field so the user can retry.
                String errorMsg = status.getDescription();
                CZFWOptionDialog.showError(this, errorMsg, false);
                name.requestFocus();
            }
            // Only a successful status together with loaded services notifies the listener and
            // closes the frame. Every other case leaves the login open.
            if(status.getStatus() == OperationStatus.SUCCESS && success) // note anything but status 1 is trouble       
            {
                listener.notify(new Boolean(true));
                setVisible(false);
            }
        } else
        {

            CZFWOptionDialog.showError(this, CZSAdminService.instance()
                    .getErrorString("nullResponseList"), false);
        }
        if (enabled)
        {
            // Restores the default cursor and hides the glass pane, then sets a default cursor on
            // the frame as well.
            setWaitCursor(false);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

    }

    private boolean getServices( CZSAdminServiceRequest req )
    {
        CZFWLog.level2Trace("CZSAdminLoginDlg::getServices");
        boolean success = false;
        // Reuses the authenticated request to ask for the list of services.
        CZSServiceResponse resp = CZSAdminService.instance()
                .listServiceRequest(req);
        BaseResponse baseResp = resp.getResponse();
        CommonResponseElement respElem = null;
        OperationStatus status = null;
        if (baseResp != null && baseResp.size() > 0)
        {

            respElem = (CommonResponseElement) baseResp.getResponseElement(0);
            status = respElem.getStatus();
            if (status.getStatus() == OperationStatus.SUCCESS)
            {
                // Each non-null element is read as service data and stored on CZUser.instance as a
                // name-to-URL location. success becomes true once at least one is stored.
                for (int i = 0; i < baseResp.size(); i++)
                {
                    respElem = (CommonResponseElement) baseResp
                            .getResponseElement(i);
                    if (respElem != null)
                    {
                        ADSServiceData serviceData = (ADSServiceData) respElem
                                .getData();
                        CZFWLog
                                .level2Trace("- ServiceName = "
                                        + serviceData.getServiceName()
                                        + " ServiceUrl = "
                                        + serviceData.getServiceURL());
                        CZUser.instance.setServiceLocation(serviceData
                                .getServiceName(), serviceData.getServiceURL());
                        success = true;
                    }
                }
                if (baseResp.size() == 0)
                {
                    CZFWOptionDialog.showError(this, CZSAdminService.instance()
                            .getErrorString("listServiceError"), false);

                }
            } else
            {
                // A failed status shows its description, and success stays false.
                String errorMsg = status.getDescription();
                CZFWOptionDialog.showError(this, errorMsg, false);
            }
        } else
        {

            CZFWOptionDialog.showError(this, CZSAdminService.instance()
                    .getErrorString("nullResponseList"), false);
        }
        return success;

    }

    private void cancelWasChosen()
    {
        // Only notifies the listener; the frame is not hidden or disposed here.
        listener.notify(new Boolean(false));
    }

    protected void processWindowClosing()
    {
        // Closing the window counts as Cancel, so the listener always receives false.
        cancelWasChosen();

    }

    private static String getDisplayString(String key)
    {
        // Every display string comes from the properties.login bundle of the admin resources.
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.admin.", "properties.login", key);
    }

    String getZMSServer()
    {
        String serverName = null;

        try
        {
            serverName = (String) CZSAdminService.instance().getInitialContext(
                    "").getEnvironment()
                    .get("java.naming.provider.url");
            serverName = serverName.substring(serverName.indexOf("//") + 2);
            serverName = serverName.substring(0, serverName.indexOf(":"));
        }
        catch (Exception e)
        {
            // Any failure, such as a missing URL or no ":" after the host, results in null.
            serverName = null;
        }
        return serverName;
    }

    public void setTheTitle()
    {
        // The title joins the product name, the server host from getZMSServer and the bundle's
        // DialogTitle text.
        setTitle(CZRResBundle.getProductName() + " of ZMS Server "
                + getZMSServer() + " "
                + getDisplayString("DialogTitle"));
    }


    // Set Busy/Unbusy cursor for entire frame
    public void setWaitCursor(boolean on)
    {
        if (on)
        {
            setCursor(CZFWCursor.getWaitCursor());
            // Showing and focusing the glass pane sends keys and mouse clicks to it instead of the
            // fields. The null check covers the AutoLogin path, where no glass pane is created.
            if (glass_pane != null)
            {
                glass_pane.setVisible(true);
                glass_pane.requestFocus();
            }
        }
        else
        {
            setCursor(CZFWCursor.getDefaultCursor());
            if (glass_pane != null)
            {
                glass_pane.setCursor(CZFWCursor.getDefaultCursor());
                glass_pane.setVisible(false);
            }
            // Focus returns to the frame once the glass pane is hidden.
            requestFocus();

        }
    }

    protected void initBusyFrame()
    {
        // Glass pane for busy indication on frame
        glass_pane = new JPanel()
        {
            // Returning true makes the pane handle Tab and Shift-Tab itself, so focus cannot be
            // moved to the fields underneath.
            public boolean isManagingFocus()
            {
                return true;
            }
        };

        // A pane with a mouse listener receives the mouse events itself, which stops clicks from
        // reaching the fields and buttons while it is visible.
        glass_pane
        .addMouseListener(new CZSAdminLoginDlg.GlassPaneMouseAdapter(this));
        glass_pane.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                // Consume all events
                e.consume();
            }
        });

        glass_pane.setOpaque(false);
        setGlassPane(glass_pane);
    }

    // Registered on the glass pane so mouse events stop there while busy
    private static class GlassPaneMouseAdapter extends MouseAdapter
    {
        private final CZSAdminLoginDlg dialog;

        private GlassPaneMouseAdapter(CZSAdminLoginDlg dialog)
        {
            this.dialog = dialog;
        }
    }
    
    private void getPolicy()
    {  
        // The policy is fetched without credentials, before any login.
        CZSServiceResponse resp = CZSAdminService.instance().getPolicy();
                
        BaseResponse baseResp = resp.getResponse();
        CommonResponseElement respElem = null;
        OperationStatus status = null;
        if (baseResp != null && baseResp.size() > 0)
        {
                        
            respElem = (CommonResponseElement) baseResp
                        .getResponseElement(0);
            status = respElem.getStatus();
            if (status.getStatus() == OperationStatus.SUCCESS)
            {
                ADSPolicyData policyData = (ADSPolicyData) respElem
                        .getData();
                Debug.trace("AdminService", 3, "Data from operation " + 
                        policyData);
                // Stored on CZUser.instance, where validatePassword later reads it.
                CZUser.instance.setPolicyData(policyData);
            } else
            {
                String errorMsg = status.getDescription();
                CZFWOptionDialog.showError(this, errorMsg, false);
                // name is still null when this runs from a constructor, since layoutWindow has not
                // been called yet.
                if (name != null)
                    name.requestFocus();
            }
        } else
        {
            CZFWOptionDialog.showError(this, CZSAdminService.instance()
                    .getErrorString("nullResponseList"), false);            
        }
    }
    
    private boolean validatePassword(String password)
    {
        boolean valid = true;
        ADSPolicyData policyData = CZUser.instance.getPolicyDataObject();
        // The password is valid only if all five policy checks pass. The length must fall between
        // the policy's current minimum and maximum.
        if (!CZSAdminUtils.checkSpecialChars(password, policyData)
                                || !CZSAdminUtils.checkDisallowedSpecialChars(password, policyData) 
                                || !CZSAdminUtils.checkMixedUpLowCases(password, policyData)
                                || !CZSAdminUtils.checkMixedAlphaNum(password, policyData)
                                || !CZSAdminUtils.isValidPasswordLength(password,
                                        policyData.getPwordLenMin().getCurrentValue(), 
                                       policyData.getPwordLenMax().getCurrentValue()))
        {
            valid = false;
        }
        return valid;  
    }
}
