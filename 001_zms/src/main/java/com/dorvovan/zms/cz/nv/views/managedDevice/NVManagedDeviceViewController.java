/*
 * Right-hand controller of the managed-device view, showing the device's configuration as a tabbed
 * pane. setRootContext stores the context, which getView needs. getView takes the parent of the
 * context's first selection as the device, gets panels for it from NVDeviceViewPanelFactory using
 * the frame's operation type, and adds each panel as a tab titled by its getTitle. dispose
 * releases the pane and clears the context.
 */
package com.dorvovan.zms.cz.nv.views.managedDevice;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.framework.components.NVFWTabbedPane;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabPanel;
import com.dorvovan.zms.cz.nv.views.common.NVViewAppFrame;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

import javax.swing.JComponent;

public class NVManagedDeviceViewController extends CZAViewController
{
    private NVFWTabbedPane view;
    /**
     * Set only through setRootContext. It stays null until that call, and getView dereferences it.
     */
    public CZFWContext context;


    // -------------------------------------------------------------
    //                          Constructors
    // -------------------------------------------------------------

    public NVManagedDeviceViewController( CZAViewContainer container )
    {
        super( container );
    }

    // -------------------------------------------------------------
    //                    Public Methods
    // -------------------------------------------------------------
    public boolean handleAction( String action )
    {
        context.getFirst();

        // Every action is reported as not handled.
        return false;
    }

    public JComponent getView()
    {
        // Each call creates a new pane and stores it in view, and dispose later uses it.
        view = new NVFWTabbedPane();

        CZFWBaseObject device = context.getSelection( 0 ).getParent();

        //create local context
        CZFWContext deviceContext = new CZFWContext( device );

        // The operation type comes from the configuration service's frame: 0 allows editing and 2
        // is view only.
        Vector panels = NVDeviceViewPanelFactory.getPanels( deviceContext, ((NVViewAppFrame) CZSConfigService.instance().getFrame()).getFrameOpType() );

        for( int i = 0; i < panels.size(); i++ )
        {
            NVFWTabPanel tabPanel = (NVFWTabPanel) panels.get( i );
            view.addTab( tabPanel.getTitle(), tabPanel );
        }
        // Called once, after every tab has been added.
        view.addingTabsComplete();

        return view;
    }

    public void contextChanged( CZFWContextEvent e )
    {
    }

    public void setRootContext( CZFWContext context )
    {
        this.context = context;
    }

    public void dispose()
    {
        // Assumes getView has already run; otherwise view is null and this throws.
        view.dispose();
        context = null;

        super.dispose();
    }
}
