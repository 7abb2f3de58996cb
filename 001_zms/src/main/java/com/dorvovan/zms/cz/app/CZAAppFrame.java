/*
 * Builds the main application window: a menu bar, tool bar, status bar and a desktop pane that
 * hosts viewport internal frames, plus an optional idle-session checker that logs the user out.
 * The constructor fixes the build order: size, position, layout (which creates the desktop pane),
 * then decoration, which needs that pane. An internal-frame listener attached in addViewport
 * tracks the current viewport, keeps its wait cursor in step with the frame's, and forwards events
 * to an optional viewport listener. The checker thread and the event dispatch thread share
 * startTime: mouse releases reset it, and the checker compares it with the clock every ten
 * seconds. Both closing the window and an expired countdown end in dispose, which logs out.
 */
package com.dorvovan.zms.cz.app;

import com.dorvovan.zms.ads.AdsData.ADSPolicyData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.event.CZAViewportListener;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.layout.CZFWDesktopPane;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.framework.utils.CZFWWaitCursorIfc;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;
import com.dorvovan.zms.cz.service.base.CZSServiceLoader;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Wait-cursor requests switch the menu and toolbar refresh actions and the desktop pane together,
 * and the state is remembered so that viewports activated later pick it up.
 */
public class CZAAppFrame extends CZFWParentFrame implements CZFWWaitCursorIfc
{
    private CZFWToolBar toolBar;
    private CZFWStatusBar statusBar;
    /**
     * Created in layoutFrame rather than at construction, so any method that touches it before
     * layoutFrame runs would fail with a null pointer.
     */
    private CZFWDesktopPane viewportPane;
    private CZAInternalFrameListener internalFrameListener;
    private CZAViewportListener viewportListener;
    /**
     * Set both by addViewport and by the activation listener; viewDispose clears it.
     */
    private CZAViewport currentViewport;
    
    
    public CZAAppFrame()
    {
        this(null);
        
        return;
    }
    
    
    public CZAAppFrame(Object clientData)
    {
        super();
        
        // The service loader is pointed at this frame before anything else is built;
        // processWindowActivated repeats this whenever the window regains focus.
        CZSServiceLoader.setFrame(this.getThisFrame());

        this.clientData = clientData;

        this.setTheTitle();
        
        this.toolBar = createToolbar();
        // The cast requires any override of createMenubar to return a CZAAppMenuBar, because
        // getMenubar and the wait-cursor methods depend on it.
        CZAAppMenuBar menuBar = (CZAAppMenuBar)createMenubar();
        this.setJMenuBar(menuBar);
        this.statusBar = new CZFWStatusBar();
        
        // sizeFrame must run before layoutFrame, which derives the desktop pane's initial size
        // from the frame's width and height.
        this.sizeFrame();
        this.positionFrame();
        this.layoutFrame();
        // decorateFrame uses the desktop pane, so it has to follow layoutFrame.
        this.decorateFrame();
        this.initializeHelp();  // place holder for context sensitive help
        
        // Keeps the desktop background image placed correctly as the frame is resized.
        this.addComponentListener(new CZAFrameComponentListener(this));
        
        this.internalFrameListener = new CZAInternalFrameListener(this);

        // start checking session time out
        ADSPolicyData pdata = CZUser.instance.getPolicyDataObject();
        int autoLogout = pdata.getIdleAutoLogout().getCurrentValue();
        // The checker thread and the event listener exist only when the policy's idle auto-logout
        // value is exactly 1; for any other value no timer runs.
        if (autoLogout == 1)
        {
            sessionIdleChecker = new SessionIdleChecker(this);
            new Thread(sessionIdleChecker).start();

            // Add AWT Event listener; a mouse release resets the idle timer
            Toolkit.getDefaultToolkit().addAWTEventListener(
                new AWTEventListener()
                {
                    public void eventDispatched(AWTEvent e)
                    {
                        if (e instanceof MouseEvent
                             && e.getID() == MouseEvent.MOUSE_RELEASED)
                             resetTimer();
                    }
                },
                AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
        }
    }

    protected void resetTimer()
    {
        // Runs on the event dispatch thread, from the mouse listener or the warning dialog's OK
        // button, while the checker thread reads startTime.
        startTime = System.currentTimeMillis();
    }
    
    protected void initializeHelp()
    {
    }
    
    public Object getClientData()
    {
        return clientData;
    }
    
    
    public void setTheTitle()
    {
        setTitle(CZUser.instance.getApplicationTitle());
    }
    
    
    protected CZFWToolBar createToolbar()
    {
        return new CZAAppToolbar();
    }
    
    
    protected CZFWMenuBar createMenubar()
    {
        return new CZAAppMenuBar();
    }
    
    
    public void viewDispose()
    {
        if (this.currentViewport != null)
        {
            this.currentViewport.dispose();
        }

        this.currentViewport = null;
    }
    
    protected void initialize()
    {
        this.init();
    }
    
    
    /**
     * Performs no window disposal of its own and only asks the admin service to log out; both
     * window closing and the idle checker's timeout reach it.
     */
    public void dispose()
    {
        CZSAdminService.instance().logOut();
    }

    
    public void registerComponent(Component comp)
    {
        // The frame itself is never added, so popComponentsToFront cannot be asked to raise the
        // frame that is being activated.
        if (comp instanceof CZAAppFrame)
        {
            // do nothing
        } else {
            // The list allows duplicates, and unregisterComponent removes only the first match, so
            // a component registered twice must be unregistered twice.
            this.registeredComponents.add(comp);
        }

        return;
    }


    public void unregisterComponent(Component comp)
    {
        this.registeredComponents.remove(comp);

        return;
    }


    public void popComponentsToFront()
    {
        // Only registered entries that are Windows are raised; other components stay in the list
        // but are ignored here.
        for (int i = 0; i < this.registeredComponents.size(); i++)
        {
            Component comp = (Component)this.registeredComponents.get(i);

            if (comp != null && comp instanceof Window)
            {
                Window win = (Window)comp;
                
                win.toFront();
            }
        }

        return;
    }


    public CZAAppMenuBar getMenubar()
    {
        return (CZAAppMenuBar)this.getJMenuBar();
    }


    public CZFWToolBar getToolbar()
    {
        return this.toolBar;
    }


    public CZFWStatusBar getStatusbar()
    {
        return this.statusBar;
    }

    
    public CZAViewport getCurrentViewport()
    {
        return this.currentViewport;
    }
    

    public void setViewportListener(CZAViewportListener listener)
    {
        this.viewportListener = listener;

        return;
    }


    public void addViewport(CZAViewport viewport)
    {
        // The listener is attached before the frame joins the pane so that the activation caused
        // by setSelectedFrame is already delivered to it.
        viewport.addInternalFrameListener(this.internalFrameListener);
        this.viewportPane.add(viewport);
        this.viewportPane.setSelectedFrame(viewport);
        this.currentViewport = viewport;

        return;
    }


    public CZFWDesktopPane getViewportPane()
    {
        return this.viewportPane;
    }
    

    public void cascade()
    {
        this.viewportPane.cascade();
        
        return;
    }


    public void tile()
    {
        this.viewportPane.tile();
        
        return;
    }

    /**
     * This allows an invocation to lock the application by changing
     * the wait cursor to hour-glass.
     * 
     * @param onOrOff Start or end wait cursor
     * @param o       this client will be the only one to be able to
     *                do work and do end wait cursor.  Can be null for
     *                any client can get/end.
     */
    public void setExclusiveWaitCursor(boolean onOrOff, Object o)
    {
        // Turning the cursor off clears the recorded initiator whatever object is passed; only
        // after that do plain setWaitCursor calls take effect again.
        if (onOrOff)
            waitCursorInitiator = o;
        else
            waitCursorInitiator = null;

        this.getMenubar().setRefreshActionState(onOrOff);
        ((CZAAppToolbar)this.getToolbar()).setRefreshActionState(onOrOff);
        this.waitCursorState = onOrOff;
        this.viewportPane.setWaitCursor(onOrOff);
    }

    public void setWaitCursor(boolean onOrOff)
    {
        // While an exclusive wait cursor is held, ordinary requests to turn the cursor on or off
        // are ignored entirely.
        if (waitCursorInitiator != null)
            return;

        this.getMenubar().setRefreshActionState(onOrOff);
        ((CZAAppToolbar)this.getToolbar()).setRefreshActionState(onOrOff);
        // The stored state is applied to each viewport as it becomes active, so newly focused
        // viewports match the rest of the frame.
        this.waitCursorState = onOrOff;
        this.viewportPane.setWaitCursor(onOrOff);
    }


    protected void sizeFrame()
    {
        CZUser.instance.sizeApplication(this);
    }

    
    private void layoutFrame()
    {
        // Toolbar goes north, status bar south, and the desktop pane takes the centre.
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(this.getToolbar(), BorderLayout.NORTH);
        this.getContentPane().add(this.getStatusbar(), BorderLayout.SOUTH);
        this.viewportPane = new CZFWDesktopPane();

        this.viewportPane.setSize(this.getWidth()-8,
                                   this.getHeight()-109);

        this.getContentPane().add(this.viewportPane, BorderLayout.CENTER);

        return;
    }


    private void decorateFrame()
    {
        this.viewportPane.setBackgroundImage(CZRResBundle.getString("properties.framework","AppMDIImage"));
        this.viewportPane.setBackground(this.getViewportBgColor());
        
        return;
    }

    
    private Color getViewportBgColor()
    {
        // Each channel comes from the framework resource bundle, and the Color constructor rejects
        // values outside 0 to 255 with an IllegalArgumentException.
        Color bgColor = new Color(CZRResBundle.getInt("properties.framework", "AppMDIBgRed"),
                                  CZRResBundle.getInt("properties.framework", "AppMDIBgGreen"),
                                  CZRResBundle.getInt("properties.framework", "AppMDIBgBlue"));

        return bgColor;
    }
    
    
    private static class CZAInternalFrameListener extends InternalFrameAdapter
    {
        private final CZAAppFrame appFrame;
        
        
        private CZAInternalFrameListener(CZAAppFrame appFrame)
        {
            super();
            
            this.appFrame = appFrame;

            return;
        }
        
        
        /**
         * Records the viewport as current even when it is already closed, but it notifies the
         * viewport listener and the status bar only for open ones.
         */
        public void internalFrameActivated(InternalFrameEvent e)
        {
            CZAViewport viewport = (CZAViewport)e.getSource();
            this.appFrame.currentViewport = viewport;
            
            // Set the wait cursor to the appropriate state for the viewport
            // before calling the viewportListener.
            viewport.setWaitCursor(this.appFrame.waitCursorState);

            if (viewport.isClosed())
            {
                return;
            }

            if (this.appFrame.viewportListener != null)
            {
                this.appFrame.viewportListener.viewportActivated(viewport);
            }

            this.appFrame.getStatusbar().setMessage("Activating "+viewport.getTitle());

            return;
        }
        
        
        public void internalFrameDeactivated(InternalFrameEvent e)
        {
            CZAViewport viewport = (CZAViewport)e.getSource();

            if (viewport.isClosed())
            {
                return;
            }

            if (this.appFrame.viewportListener != null)
            {
                this.appFrame.viewportListener.viewportDeactivated(viewport);
            }

            this.appFrame.getStatusbar().setMessage("Deactivating "+viewport.getTitle());

            return;
        }
        
        
        /**
         * After notifying the listener, asks the pane to select another frame so that an open
         * viewport can become active.
         */
        public void internalFrameClosed(InternalFrameEvent e)
        {
            CZAViewport viewport = (CZAViewport)e.getSource();
            
            if (this.appFrame.viewportListener != null)
            {
                this.appFrame.viewportListener.viewportClosed(viewport);
            }
            
            this.appFrame.viewportPane.ensureFrameSelected();
            
            this.appFrame.getStatusbar().setMessage("Closing "+viewport.getTitle());

            return;
        }
        
    }


    private static class CZAFrameComponentListener extends ComponentAdapter
    {
        private final CZAAppFrame appFrame;
        
        
        private CZAFrameComponentListener(CZAAppFrame appFrame)
        {
            super();
            
            this.appFrame = appFrame;
            
            return;
        }
        
        
        public void componentResized(ComponentEvent e)
        {
            // Only the background image is repositioned; the BorderLayout handles the pane's own
            // size.
            this.appFrame.viewportPane.updateImageLocation();

            return;
        }
        
    }

    
    protected void processWindowClosing()
    {
        this.dispose();
        
        return;
    }
    
    
    protected void processWindowActivated()
    {
        // Each activation makes this frame the display component and service frame, then raises
        // the registered windows above it.
        CZAppDataMgr.instance.setDisplayComponent(this.getThisFrame());

        CZSServiceLoader.setFrame(this.getThisFrame());

        this.popComponentsToFront();
        
        return;
    }
    
    
    /**
     * Used in place of this wherever the frame is handed to services, so subclasses can supply a
     * different frame.
     */
    protected CZAAppFrame getThisFrame()
    {
        return this;
    }

    // Use this class to periodically check idle time and spawn a warning dialog 
    // so the user can cancel automatic logout
    class SessionIdleChecker implements Runnable
    {
        /**
         * True while a warning countdown is running; the OK button sets it to false to cancel the
         * logout.
         */
        boolean dispDlg = true;
        boolean initialized = false;

        private JFrame frame;
        private JDialog dlg;
        private JButton button;
        private JLabel label;
        private JLabel label2;
        ADSPolicyData opData;
        long maxIdleSeconds = 0;
        int warnSeconds = 0;
        boolean userTimeoutEnabled = false;
        
        SessionIdleChecker(JFrame frame)
        {
            this.frame = frame;
            opData = CZUser.instance.getPolicyDataObject();
            // Policy values are in minutes and are converted to seconds; for example, 30 and 5
            // minutes give 1800 and 300 seconds.
            maxIdleSeconds = opData.getMaxIdleTime().getCurrentValue() * 60;
            warnSeconds = opData.getWarnTimeLogout().getCurrentValue() * 60;
            // Both labels start as one placeholder so that run can set text on label before the
            // dialog has been built on the event thread.
            label = label2 = new JLabel("");
            // Even with the policy enabled, warnings appear only when this operator's own
            // auto-logout flag equals 1.
            if (CZUser.instance.getOperatorDataObject().getAutoLogoutEnable().getCurrentValue() == 1)
                userTimeoutEnabled = true;
        }

        // create the JDialog
        public void createDialog()
        {
            frame.setVisible(true);
            // The dialog is modal, so setVisible at the end blocks the event thread until OK
            // disposes it.
            dlg = new JDialog(frame, "ZMS Client Login Session Warning", true);

            label = new JLabel("ZMS Client will auto logout in "+warnSeconds+" seconds.");
            label2 = new JLabel("Press OK button to continue the current session.");
            JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
            label.setAlignmentX(Component.CENTER_ALIGNMENT);
            label2.setAlignmentX(Component.CENTER_ALIGNMENT);
            panel.add(Box.createVerticalGlue());
            panel.add(label);
            panel.add(label2);
            panel.add(Box.createVerticalStrut(10));
            button = new JButton("OK");
            button.setAlignmentX(Component.CENTER_ALIGNMENT);
            panel.add(button);
            panel.add(Box.createVerticalGlue());

            button.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    dispDlg = false;
                    // Resetting the timer here makes the next warning wait a full interval after
                    // the click.
                    resetTimer();
                    dlg.dispose();
                }
            });

            dlg.getContentPane().add(panel);
            dlg.setSize(300, 150);
            positionWindow(dlg);
            dlg.setVisible(true);
        }

        private void positionWindow(JDialog dlg)
        {
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            // Centres the dialog on the screen; on a 1920 by 1080 screen a 300 by 150 dialog lands
            // at (810, 465).
            dlg.setLocation((screen.width/2) - (dlg.getWidth()/2),
                              (screen.height/2) - (dlg.getHeight()/2));
        }

        public void run()
        {
            startTime = System.currentTimeMillis();
            checkTime = startTime;

            while (true)
            {
                int test = (int)((checkTime - startTime)/1000L);
                // Elapsed seconds are compared with the idle limit minus the warning period; with
                // 1800 and 300 the warning opens once more than 1500 seconds have passed, which on
                // ten-second checks is about 1510.
                if ( userTimeoutEnabled && ((checkTime - startTime)/1000L) > (maxIdleSeconds-warnSeconds))
                {
                    // Set before the dialog is queued so that a cancel from an earlier warning
                    // does not skip this countdown.
                    dispDlg = true;
                    Thread dlgThread = new Thread()
                    {
                        public void run()
                        {
                            createDialog();
                        }
                    };
                    // The Thread object is only used as a Runnable and is run on the event
                    // dispatch thread, never started.
                    EventQueue.invokeLater(dlgThread);
                    int count;
                    try
                    {
                        // Counts down one second per step, updating the label with the remaining
                        // seconds; mouse activity during this time does not stop it, only the OK
                        // button does.
                        for (int i=0; i < warnSeconds; i++)
                        {
                            if (dispDlg)
                            {
                                count = warnSeconds - i;
                                label.setText("ZMS Client will auto logout in "+count+" seconds.");
                                Thread.sleep(1000);
                            } else
                                break;
                        }
                    
                        if (dispDlg)
                        {
                            // The frame is this CZAAppFrame, so dispose here is the overridden
                            // logout.
                            frame.dispose();
                        }
                    } catch (Exception e){}

                    // Both times are reset after every warning, whether it was cancelled or not,
                    // so idle time starts again from zero.
                    startTime = System.currentTimeMillis();
                    checkTime = startTime;

                    continue;
                }

                try
                {
                    Thread.sleep(10000L);   // check time every 10 seconds
                    checkTime = System.currentTimeMillis();
                } catch (Exception e){}
            }
        }
    }

    /**
     * Components raised by popComponentsToFront whenever this window is activated.
     */
    private ArrayList registeredComponents = new ArrayList();
    private boolean waitCursorState;
    private Object clientData;
    /**
     * Non-null only while an exclusive wait cursor is held.
     */
    private Object waitCursorInitiator;
    private SessionIdleChecker sessionIdleChecker;
    /**
     * Milliseconds at the last reset of idle time; written on both threads.
     */
    private long startTime;
    /**
     * Milliseconds at the checker's most recent ten-second wake-up.
     */
    private long checkTime;
}
