package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.cz.app.ControlDorvovan;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.admin.CZSAdminService;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This class is the base class for ControlDorvovan JFrames. It
 * will provide an operation for error notification.
 *
 */
public class CZFWParentFrame extends JFrame
{
	private static final long serialVersionUID = 13L;
	
    /**
     *  Constructor
     */
    public CZFWParentFrame()
    {
        this(true);
    }
 
    public CZFWParentFrame(boolean autoInit)
    {
		super();
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        
        if (autoInit)
        {
            initialize();
        }
    }
   
    public CZFWParentFrame(String title)
    {
        super(title);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        initialize();
    }
 
    /**
     * Every dispose path cleans up errorList and unregisters the frame from the window manager.
     */
    public void dispose()
    {
        forceDispose();
    }
 
    /**
     *  Clean up errorList before doing the real dispose.
     */
    public void forceDispose()
    {
        if (errorList != null)
        {
            //  clean up the Vector
            errorList.removeAllElements();
            errorList = null;
        }

        super.dispose();
        // Unregisters after super.dispose(), even when initialize() never registered the frame.
        ControlDorvovan.instance().getWindowManager().unregisterComponent(this);
    }

    //Return the frame that dialogs should use as their parent
    public static JFrame getFrame()
    {
        JFrame frame = null;

        if (onTop != null && onTop.equals("false"))
        {
            //DialogsOnTop is false, then centered the JDialog
            frame = new CZFWParentFrame();
        }
        else
        {
            if (CZSAdminService.instance().getFrame() == null)
            {
                //We return a CZFWParentFrame if Main Window failed to create
                frame = new CZFWParentFrame();
            }
            else
            {
                frame = CZSAdminService.instance().getFrame();
            }
        }

        return frame;
    }


    /**
     *  Method for error notification
     */
    public void errorNotify(Vector errorList, String panelName)
    {
        // A null list is ignored; otherwise a panel header line comes before that panel's
        // messages.
        if (errorList == null) return;
        // errorList is null until initialize() runs and again after dispose, so calling this then
        // throws.
        this.errorList.add("\n" + panelName + ":");
        this.errorList.addAll(errorList);
    }
 
    /**
     *  Everything that is in the errorList vector will be popup in a window
     *  for the user to see.
     */
    public void popupValidationErrors()
    {
        // Shows every collected message in one dialog and then empties the list, so the same
        // messages do not appear twice.
        if (errorList.isEmpty()) return;

        StringBuffer errorMsg = new StringBuffer();
        for (int i = 0; i < errorList.size(); i++)
        {
            errorMsg.append(errorList.get(i));
            errorMsg.append("\n");
        }

        CZFWOptionDialog.showError(this, errorMsg.toString());
        clearValidationErrorMsg();
    }

    public void addValidationErrorMsg(String errMsg)
    {
        errorList.add(errMsg);
    }

    public void clearValidationErrorMsg()
    {
        errorList.clear();
    }

    /**
     *  Set the location of this frame to be at the center of the screen
     */
    protected void positionFrame()
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the frame using its current size, so call it after pack or setSize.
        setLocation(screen.width/2 - getWidth()/2, screen.height/2 - getHeight()/2);
    }

    protected void
    positionFrame(JFrame frame)
    {
        // Offsets this frame 10 pixels right of and 10 above the given frame.
        setLocation(frame.getLocation().x + 10, frame.getLocation().y - 10);
    }

    /**
     *  initialize this frame
     */
    protected void initialize()
    {
        // init() runs before errorList is created, so a subclass init() must not add validation
        // messages.
        init();
        errorList = new Vector();

        // Only titled frames are registered with the window manager.
        if (!getTitle().equals(""))
        	ControlDorvovan.instance().getWindowManager().registerComponent(this);
    }
 
    /**
     *  This method will be re-implemented by subclases to do customized
     *  initialization
     */
    protected void init()
    {
        setIconImage(CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "app-titlebar-logo.gif").getImage());                             
        addWindowListener(new WindowHandler(this));
    }
 
    private static class WindowHandler extends WindowAdapter
    {
        private final CZFWParentFrame frame;
        
        private WindowHandler(CZFWParentFrame _frame)
        {
            frame = _frame;
        }
        
        public void windowActivated(WindowEvent e)
        {
            frame.processWindowActivated();
        }
        
        public void windowClosing(WindowEvent e)
        {
            frame.processWindowClosing();
        }
    }
    
    protected void
    processWindowClosing()
    {
        setVisible(false);
    }
    
    protected void
    processWindowActivated()
    {
        // nothing to do
    }
    
    /**
     * Read once when the class loads; later changes to the property have no effect.
     */
    private static String onTop = System.getProperty("DialogsOnTop");

    /**
     *  This Vector will contain all the error messages from all the panels that belong
     *  to a wizard. Before closing the wizard, these error msgs will be notified
     *  to the user
     */
    private Vector errorList;
}
