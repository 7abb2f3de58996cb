/*
 * Frames the port view with a fixed size of 720 by 745, a port-specific toolbar and menu bar that
 * are each built with this frame as their owner, no help setup, and a title built from the name of
 * the client data object.
 */
package com.dorvovan.zms.cz.nv.views.port;

import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.views.common.NVViewAppFrame;
import com.dorvovan.zms.cz.nv.views.port.components.NVPortViewMenuBar;
import com.dorvovan.zms.cz.nv.views.port.components.NVPortViewToolBar;

/**
 * <p>Title: NVPortViewAppFrame</p>
 * <p>Description: application frame that bounds the port info view</p>
 *
 */
public class NVPortViewAppFrame extends NVViewAppFrame
{
	/*
	 * ================== Constructor ================
	 */

	public NVPortViewAppFrame(Object data)
	{
	    super(data);
	}
    
    
    protected void sizeFrame()
    {
        setSize(720, 745);
    }
    
    /**
     * Left empty, so no help is set up for this frame.
     */
    protected void initializeHelp()
    {
	}
    
    protected CZFWToolBar createToolbar()
    {
		return new NVPortViewToolBar(this);
	}
	protected CZFWMenuBar createMenubar()
    {
		return new NVPortViewMenuBar(this);
	}
    
    public void setTheTitle()
    {
            // The client data must be a CZFWBaseObject, or the cast throws ClassCastException. The
            // title is a fixed prefix followed by the port's name, so a port named eth-1 ends the
            // title with eth-1.
            CZFWBaseObject port = (CZFWBaseObject) getClientData();
            this.setTitle(
                            new StringBuffer()
                                            .append(" ZMS LT - Managing ")
            								.append(port.getName())
            								.toString());
    }
    
}
