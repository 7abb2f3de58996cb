package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;

import java.awt.Component;

/**
 * CZFWPanelContainer is an interface that defines the methods
 * for containers that hold panels or want to communicate with them.
 */

public interface CZFWPanelContainer extends CZFWComponentContainer {
    /**
     * Implementations decide from a service response whether the request succeeded.
     */
    public boolean isSuccessful(CZSServiceResponse serviceResponse);
    public boolean isListSuccessful(CZSServiceResponse serviceResponse);
    /**
     * The component that dialogs opened by contained panels should use as their parent.
     */
    public Component getParentComponent();
    
    /*
	 * Resizes the container for the given panel.
	 */
    public void  resizeFor(CZFWBasePanel panel);
    
    /**
     * Lets a panel fetch shared values by key from its container.
     */
    public Object  getDataForKey(String key);
    
    /**
     * Gets the context information for the panel container
     * 
     * @return <br>
     *   A CZFWContext object that contains the context information 
     *   for the panel container.
     */  
    public CZFWContext getContext();    
}
