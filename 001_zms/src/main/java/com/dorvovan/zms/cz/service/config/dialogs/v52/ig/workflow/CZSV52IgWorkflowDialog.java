/*
 * Collects the configuration of a V5.2 Ig in one workflow dialog that stacks an Ig panel, a link
 * list panel and a C Channels panel. The public context constructors take the first selection's
 * parent instance and Ig data and pass them to the private constructor, which builds all three
 * panels before calling initialize(). The no-argument test constructor builds only the Ig panel.
 * layoutDialog registers both lower panels for Ig status changes, routes link map changes into the
 * C Channels panel and starts the link LIST request.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSV52IgData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSWorkflowDialog;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.CZSCChannelsPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.CZSIgPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.ig.workflow.components.CZSLinksListPanel;

import javax.swing.JFrame;

/**
 * Workflow dialog to gather all of the configuration information for V5.2 IgS.
 *
 */
public class CZSV52IgWorkflowDialog extends CZSWorkflowDialog
{
    // Parent Ig object of this dialog.
    private CZFWInstance    parentObject;

    // Panels to collect Ig and Link configuration information.
    private CZSIgPanel       igPanel;
    private CZSLinksListPanel linksPanel;

    // Panel to display C Channel configuration details.
    private CZSCChannelsPanel cchansPanel;

    // Context the dialog was opened with.
    private CZFWContext context;

    public CZSV52IgWorkflowDialog()
    {
        // Only the Ig panel is created here, so linksPanel, cchansPanel, context and parentObject
        // stay null; the null checks in layoutDialog, initializeDialog and dispose rely on this.
        super( new JFrame(), 0 );
        setResourceBundle( "com.dorvovan.zms.cz.service.config.", "properties.v52Ig" );

        CSV52IgData theIg = new CSV52IgData();
        theIg.createAllAttributes();
        igPanel = new CZSIgPanel( this );
        igPanel.setIg( "Testing", theIg );
        initialize();
    }

    public CZSV52IgWorkflowDialog( JFrame theParent, int theDialogType,
                                   CZFWContext theContext )
    {
       // The first selection's data must be a CSV52IgData, or this cast throws ClassCastException.
       this( theParent, theDialogType,
             theContext.getSelection( 0 ).getParentInstance(),
             (CSV52IgData) theContext.getSelection( 0 ).getData(), theContext );
    }

    public CZSV52IgWorkflowDialog( JFrame theParent, int theDialogType,
                                   CZFWContext theContext, CSV52IgData ig )
    {
       // Only the parent comes from the selection; the Ig to configure is supplied by the caller.
       this( theParent, theDialogType,
             theContext.getSelection( 0 ).getParentInstance(), ig, theContext );
    }

    public CZFWInstance getParentObject()
    {
        return parentObject;
    }

    protected String getObjectType()
    {
        return "V52_Ig";
    }

    protected void layoutDialog()
    {
        // Initialize the components.
        igPanel.setViewOnly( isView() );
        // Both panels are null only for the test constructor, so checking them together skips all
        // link and C Channel wiring in that case.
        if ( linksPanel != null && cchansPanel != null )
        {
            igPanel.addIgStatusListener( linksPanel );
            igPanel.addIgStatusListener( cchansPanel );
            linksPanel.setReadOnly( isView() );
            // The listener is the C Channels panel itself, so link map updates from the link list
            // reach its table model.
            linksPanel.setLinkMapListener( cchansPanel.getLinkMapListener() );

            // Kick off request for link info.
            linksPanel.makeServerRequest( ZMSRequestTypes.LIST );
        }

        // Add the components to the dialog's main panel.
        getMainPanel().add( igPanel );
        if ( linksPanel != null && cchansPanel != null )
        {
            getMainPanel().add( linksPanel );
            getMainPanel().add( cchansPanel );
        }
    }

    protected void initializeDialog()
    {
        igPanel.initialize();
        if ( cchansPanel != null )
        {
            cchansPanel.initialize();
        }
    }

    /**
     * Each panel is disposed before super.dispose(); the lower panels are null-checked because the
     * test constructor never creates them.
     */
    public void dispose()
    {
        igPanel.dispose();
        if ( linksPanel != null )
        {
            linksPanel.dispose();
        }
        if ( cchansPanel != null )
        {
            cchansPanel.dispose();
        }
        parentObject = null;

        super.dispose();
    }

    // Private constructor used by the public context-based constructors.
    private CZSV52IgWorkflowDialog( JFrame theParent, int theDialogType,
                                    CZFWBaseObject theObject,
                                    CSV52IgData theIg, CZFWContext theContext )
    {
        super( theParent, theDialogType );
        setResourceBundle( "com.dorvovan.zms.cz.service.config.", "properties.v52Ig" );

        // The parent must be a CZFWInstance or this cast throws.
        parentObject = (CZFWInstance) theObject;
        // Must be set before the links panel is built, because that constructor reads
        // getContext().
        context = theContext;

        // Set the Ig to configure.
        igPanel = new CZSIgPanel( this, theContext );
        igPanel.setIg( theObject.getPath(), theIg );

        // Initialize the link info panel.
        linksPanel = new CZSLinksListPanel( getDialogType(), getContext(), this );

        // Initialize the C Channels portion of this dialog.
        cchansPanel = new CZSCChannelsPanel( this );
        // The C Channels panel keeps this Ig and uses its handle as the parent when retrieving
        // channels.
        cchansPanel.setIg( theIg );

        initialize();
    }

    public CZFWContext getContext()
    {
        return context;
    }

   /**
    * Main used for testing.
    *
    * @param theArgs
    */
   public static void main( String theArgs[] )
   {
       // Builds the test dialog, which shows an Ig with every attribute created and the path
       // "Testing".
       new CZSV52IgWorkflowDialog();
   }
}
