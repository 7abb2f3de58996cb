package com.dorvovan.zms.cz.nv.views.common;

import com.dorvovan.zms.cz.app.CZAAppFrame;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWPanelRequestMgr;
import com.dorvovan.zms.cz.user.CZUser;

import javax.swing.WindowConstants;

@SuppressWarnings("serial")
public class NVViewAppFrame extends CZAAppFrame
{

    private NVMainController appController;
    private int frameOpType;

    /**
     * Panels need a manager class to handle action requests and the
     * subsequent requestClose() request. This is the place.
     */
    private NVFWPanelRequestMgr panelRequestMgr;



    /**
     * Closing the window is handled by processWindowClosing rather than by Swing disposing it.
     */
    public NVViewAppFrame(Object obj)
    {
        super(obj);

        setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );

        panelRequestMgr = new NVFWPanelRequestMgr();
        
        // 0 allows editing, 2 is view only
        if ( CZUser.instance.hasEquipmentWritePermission() )
        {
        	frameOpType = 0;
        }
        else
        {
        	frameOpType = 2;
        }
    
    }

    public int getFrameOpType ()
    {
    	return frameOpType;
    }
    
    /**
     * @return  Returns the PanelRequestMgr associated with the FW.
     */
    public NVFWPanelRequestMgr getPanelRequestMgr()
    {
        return panelRequestMgr;
    }

    /**
     * Disposes the view and frame first, then the panel request manager; the null check and reset
     * let dispose run more than once.
     */
    public void dispose()
    {
        viewDispose();
        forceDispose();

        if( panelRequestMgr != null )
        {
            panelRequestMgr.dispose();
        }

        panelRequestMgr = null;
    }

    /**
     * Overrides function in super class.  Returns to the main frame.
     *
     */
    protected void processWindowClosing()
    {
        // Needs setAppController to have been called, or closing the window throws.
        appController.swap();
    }
    
    
    /**
     * @param appController The appController to set.
     */
    public void setAppController( NVMainController appController )
    {
        this.appController = appController;
    }
    
    /**
     * @return Returns the appController.
     */
    public NVMainController getAppController()
    {
        return appController;
    }
}
