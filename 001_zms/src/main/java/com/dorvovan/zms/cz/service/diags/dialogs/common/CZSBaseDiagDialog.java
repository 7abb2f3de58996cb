package com.dorvovan.zms.cz.service.diags.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWCustomButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.help.CZFWHelpManager;
import com.dorvovan.zms.cz.framework.state.CZFWStateTransitionIfc;
import com.dorvovan.zms.cz.framework.utils.CZFWLeaseRenewer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyManager;
import com.dorvovan.zms.cz.framework.utils.CZFWOnEventProcessor;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.CZSDiagService;
import com.dorvovan.zms.cz.service.diags.components.buttons.CZSDStartStopCloseButtonSet;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.CZDConfigViewPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.state.CZSDiagReadyState;
import com.dorvovan.zms.cz.service.diags.dialogs.common.state.CZSDiagState;
import com.dorvovan.zms.cz.service.diags.event.CZSDiagServiceRequest;
import com.dorvovan.zms.cz.service.perf.oper.CZSPollSubscriberData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * CZSBaseDiagDialog serves as the base class for a dialog based
 * diagnostic.  It provides a default user interface with configure,
 * results and status fields as well as start, stop and close, and help
 * buttons.
 * 
 * <p>
 * Derived classes may override the getService() method which indicates
 * the service which is tied to this dialog.  By default, getDataObject()
 * asks the current state which data or instance to exercise on.
 * 
 * <p>
 * Diagnostic test configuration and results are converted to separate
 * notification managers.  That is, they are decoupled from one another
 * and must be explicitly tied together by derived classes.
 * 
 * <p><b>Important:</b>  Don't add anything else to this class.  It 
 * should only be for methods common across all diag test type dialogs.
 * If panels all really do the same thing (e.g. a status panel) then
 * consider adding it to CZBaseDiagDialog on a temporary basis.  Otherwise
 * implement custom derived classes or panels and/or combinations in order
 * to share code.
 */
public abstract class CZSBaseDiagDialog
   extends CZFWBaseDialog
   implements ActionListener, CZFWStateTransitionIfc, EventListenerItf,
              CZSSideBySideContainer {

   /**
    * Creates the dialog using the diagnostic service resource prefix
    * and the default preferences.
    *
    * @param       context       dialog context.
    * @param       parent        parent frame.
    * @param       resBundleName resource bundle name.
    * @param       dialogType    dialog type.
    */
   public CZSBaseDiagDialog( CZFWContext context, JFrame parent, String resBundleName, int dialogType ) {
      super( context, parent, "com.dorvovan.zms.cz.service.diags.", resBundleName, dialogType, DEFAULT_PREFERENCES );
   }

   //
   //====== Inherited Methods
   //

   /**
    * Initializes the dialog.
    */
   public void init() {

      //Create the initial state, notify managers and list of panels.

      state = CZSDiagReadyState.Instance();

      // The configuration and results managers are separate, each with its own listener; derived
      // classes have to connect them themselves.
      testConfigNotifyManager = new CZFWNotifyManager();
      testConfigNotifyManager.addNotifyListener( new TestConfigurationListener() );

      testResultsNotifyManager = new CZFWNotifyManager();
      testResultsNotifyManager.addNotifyListener( new TestResultsListener() );

      panels = new ArrayList();

      //Create the processor for on event comms.

      onEventProcessor = new CZFWOnEventProcessor( this );
   }

   /**
    * Returns the left hand side notify manager.
    *
    * @return      notify manager.
    */
   public CZFWNotifyManager getLeftSideNotifyManager() {
      return testConfigNotifyManager;
   }

   /**
    * Returns the right hand side notify manager.
    *
    * @return      notify manager.
    */
   public CZFWNotifyManager getRightSideNotifyManager() {
      return testResultsNotifyManager;
   }

   /**
    * This is overriden to make the server request through a 
    * CZFWOnEventProcessor object so that other client actions
    * are not blocked while the request is processed.
    *
    * @param   requestType type of server request.
    */
   public void makeServerRequest( byte requestType ) {
      // The request goes through the on-event processor, so replies arrive later through update or
      // onEvent and other client actions are not blocked while waiting.
      makeServerRequest( requestType, this, onEventProcessor );
   }

   /**
    * Validate all the attributes on the dialog panels.  Panels with invalid
    * attributes fire a validation error.
    * 
    * @return      true if all attributes valid, false if only some or none are valid
    */
   protected boolean validateAttrs() {
      // Every panel is checked even after one fails, so each invalid panel fires its own
      // validation error instead of stopping at the first.
      boolean valid = true;
      Iterator iter = panels.iterator();

      while ( iter.hasNext() ) {
         CZFWBasePanel panel = (CZFWBasePanel) iter.next();
         if ( !panel.validateAttrs() ) {
            valid = false;
            panel.fireValidationError();
         }
      }
      return valid;
   }

   /**
    * Overriden to avoid loss of preferences upon config reset.
    */
   protected void reset() {
      //Ignore this call.
   }

   /**
    * Returns the handle of the first selection in the context.
    *
    * @return      panel handle.
    */
   protected BaseHandle createHandle() {
      // Uses only the first selection in the context; this fails if nothing is selected or if the
      // selection handle is not an EntityHandle.
      return (EntityHandle) getContext().getSelection( 0 ).getHandle();
   }

   /**
    * Returns the EntityHandle created by the BasePanel's creator
    * 
    * @return      created/on switch handle if available or null if not
    */
   public BaseHandle getCreatedHandle() {
      return createHandle();
   }


   /**
    * Returns the object whose operational status is to be retrieved.
    * By default, no object is provided; derived classes can change it.
    *
    * @return      object in which status is to be retrieved.
    */
   protected BaseData getOperStatusDataObject() {
       return (BaseData) null;
   }//getOperStatusDataObject

   /**
    * Implemented to provide the correct server request data.  In particular,
    * it allows for the creation of diagnostic service request objects when
    * necessary, specifically if polling is to be used.  Override this method
    * if derived classes require derived service requests.
    * 
    * @param   requestType type of server request.
    * 
    * @return      base service request by default.
    */
   protected CZSServiceRequest getServerRequest( byte requestType ) {
      Vector data = new Vector();
      CZSServiceRequest request;

      switch ( requestType ) {

         //Start a poll task.
         case ZMSRequestTypes.DGS_POLL_RESULTS:
            request = new CZSDiagServiceRequest( data, getPollingInterval() );
            break;

         //Retry a poll task, reusing the subscriber data and lease renewer.
         case ZMSRequestTypes.DGS_STOP_POLL:
            // Request type 14 reuses the client data, which must be a CZSPollSubscriberData or the
            // cast fails, together with the current lease renewer, which may still be null if none
            // was set.
            request = new CZSDiagServiceRequest( data, getPollingInterval(), (CZSPollSubscriberData) getClientData(), getLeaseRenewer() );
            break;

         default:
            //The current state will say which data object to use.
            data.add( getDataObject() );
            request = new CZSServiceRequest( data );
            break;
      }

      CZFWLog.level3Trace( "CZSBaseDiagDialog.getServerRequest --> request = " + request );
      return request;
   }//getServerRequest

   /**
    * Returns the current data object as dictated by the current state.
    * 
    * <p><b>Important:</b>  Note that override of this method has no programmatic
    * restrictions.  If an instance outside of the current data object's scope
    * is used, then problems may be encountered.
    *
    * @return      data object determined by the current state.
    */
   protected BaseData getDataObject() {
      return state.getDataObject( this );
   }//getDataObject

   /**
    * Update the state system with the new response
    * 
    * @param   response (asynchronous) response from the server
    */
   public void update( CZSServiceResponse response ) {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - update(), state = " + state );

      // The panels are told a response arrived before the state acts on it, so the state sees
      // panels already updated for this response.
      receivedPanelResponse();
      state.update( this, response );
   }//update

   //
   //====== User Written Functions
   //

   /**
    * Pass along the server results to the panels belonging to this dialog.
    * 
    * @param   responseData containing the attributes belonging to the dialog panels
    */
   public void processServerResponse( Hashtable responseData ) {
      CZFWLog.level2Trace( "CZBaseDiagDialog - processServerResponse()" );
      updatePanels( responseData );
   }//processServerResponse

   /**
    * Notify the panels that particular attributes were received
    * from the server.
    *
    * @param   attrData the attributes received from the server
    */
   public void updatePanels( Hashtable attrData ) {

      // Panels are updated in the order they were registered; createCenterComponent adds the
      // center panel, so it is included once the dialog has been built.
      for ( int i = 0; i < panels.size(); i += 1 ) {
         CZFWBasePanel panel = (CZFWBasePanel) panels.get( i );
         ( (CZFWBasePanel)panels.get( i ) ).processServerResponse( attrData, null );
      }
   }

   /**
    * Forward the response object to the current state.
    * 
    * @param   response from an onEvent() request.
    */
   public void onEvent( Object response ) {
      state.onEvent( this, response );
   }

   /**
    * Returns the service to which this dialog is tied.
    *
    * @return      diag service.
    */
   protected CZSService getService() {
      return CZSDiagService.instance();
   }

   /**
    * Create the center component to be used across all diagnostic derived dialogs.
    * The component is also registered as one of the dialog panels.
    * 
    * @return      a component for the center area of the dialog.
    */
   protected JComponent createCenterComponent() {
      // The center panel must extend CZFWBasePanel, because it is cast and added to the panel list
      // used for validation and response updates.
      CZFWBasePanel panel = (CZFWBasePanel) getCenterComponent();
      panels.add( panel );
      return panel;
   }

   /**
    * Create the center component.
    * 
    * @return      center component.
    */   
   protected JComponent getCenterComponent() {
      return new CZDConfigViewPanel( 2, context, this );
   }

   //
   //====== Inherited Methods
   //

   /**
    * Create the button panel for the bottom of the diagnostic test dialogs.
    *
    * @return      button panel with Start, Stop and Close buttons.
    */
   protected JPanel createButtonPanel() {

      //Create a button panel.

      buttonSet = getButtonSet();
      return new CZFWButtonPanel( buttonSet );
   }

   /**
    * Return a CZFWCustomButtonSet object that will provide the custom buttons
    * used in this dialog.  This method is called by createButtonPanel() and
    * may be overriden by derived classes to provide the appropriate
    * CZFWCustomButtonSet object to be used in this dialog.
    *
    * @return      CZFWCustomButtonSet to be used by this dialog
    */
   protected CZFWCustomButtonSet getButtonSet() {
      return new CZSDStartStopCloseButtonSet( this );
   }

   /**
    * Process button selections and take the appropriate action.
    * 
    * @param       e action event from a button on the bottom of the screen.
    */
   public void actionPerformed( ActionEvent e ) {
      JButton source = (JButton) e.getSource();
      String str = e.getActionCommand();

      // Action commands are matched exactly; any other command, including suspend or resume, is
      // ignored here.
      if ( str.compareTo( "CZFWStdBtn-Start" ) == 0 )
         startWasChosen();
      else if ( str.compareTo( "CZFWStdBtn-Stop" ) == 0 )
         stopWasChosen();
      else if ( str.compareTo( "CZFWStdBtn-Help" ) == 0 )
         helpWasChosen();
      else if ( str.compareTo( "CZFWStdBtn-Close" ) == 0 )
         closeWasChosen();
   }

   /**
    * Implement user code for this if you need to that doesn't fall into
    * the current state scheme.  Override this within a derived class and
    * call super.startWasChosen() if you have common code.
    */
   protected void startWasChosen() {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - startWasChosen()" );

      // Start goes to the state only when every panel validates; otherwise the collected errors
      // are shown and the state does not change.
      if ( validateAttrs() ) {
         state.start( this );
      }
      else
         popupValidationErrors();
   }

   /**
    * Implement user code for this if you need to that doesn't fall into
    * the current state scheme.  Override this within a derived class and
    * call super.stopWasChosen() if you have common code.
    */
   protected void stopWasChosen() {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - stopWasChosen()" );
      state.stop( this );
   }

   /**
    * Implement user code for this if you need to that doesn't fall into
    * the current state scheme.  Override this within a derived class and
    * call super.suspendWasChosen() if you have common code.
    */
   protected void suspendWasChosen() {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - suspendWasChosen()" );
      CZFWLog.level3Trace( "Suspend is not implemented." );
   }

   /**
    * Implement user code for this if you need to that doesn't fall into
    * the current state scheme.  Override this within a derived class and
    * call super.resumeWasChosen() if you have common code.
    */
   protected void resumeWasChosen() {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - resumeWasChosen()" );
      CZFWLog.level3Trace( "Resume is not implemented." );
   }

   /**
    * Implement user code for this if you need to that doesn't fall into
    * the current state scheme.  Override this within a derived class and
    * call super.closeWasChosen() if you have common code.
    */
   protected void closeWasChosen() {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - closeWasChosen()" );
      // Stop is always sent to the current state before the close check, so a running test is told
      // to stop even when the dialog then stays open.
      state.stop( this );

      // closeInProgress keeps a second close request, such as a window-closing event arriving
      // after the Close button, from calling closeDialog twice; it is never reset, so a dialog can
      // close only once.
      if ( okToClose() && !closeInProgress ) {
         closeInProgress = true;
         closeDialog();
      }
   }

   /**
    * Display the CZFW dialog help window.
    */
   protected void helpWasChosen() {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - helpWasChosen()" );

      if ( CZFWHelpManager.instance != null ) {
         CZFWHelpManager.instance.setHelpID( getHelpID() );
         CZFWHelpManager.instance.displayHelp( true, null );
      }
   }

   /**
    * Free up resources used by this dialog.
    */
   public void dispose() {
      // The lease renewer is only dropped here, not stopped; the notify managers are disposed and
      // cleared so a second dispose call does not dispose them again.
      leaseRenewer = null;

      if ( testConfigNotifyManager != null )
         testConfigNotifyManager.dispose();
      testConfigNotifyManager = null;

      if ( testResultsNotifyManager != null )
         testResultsNotifyManager.dispose();
      testResultsNotifyManager = null;

      // After this, any state-driven call such as update, onEvent, start or stop throws
      // NullPointerException, so dispose must come after all server responses have been handled.
      state = null;

      super.dispose();
   }

   /**
    * This is overridden to run the close handling upon window closing.
    *
    * @param       e window closing event (unused).
    */
   protected void catchWindowClosing( WindowEvent e ) {
      // Window closing goes through the same path as the Close button, so the state is stopped and
      // the single-close guard applies.
      closeWasChosen();
   }

   //
   //====== Local Methods
   //

   /**
    * Changes the dialog state (interanlly only).
    *
    * @param       state new dialog state.
    */
   public void changeState( Object state ) {
      CZFWLog.level2Trace( "CZSBaseDiagDialog - changeState(..)" );
      CZFWLog.level3Trace( "- State =" + state );
      // The argument must be a CZSDiagState or this throws ClassCastException.
      this.state = (CZSDiagState) state;
   }

   /**
    * Returns the dialog state ( internally only ).
    *
    * @return      current dialog state.
    */
   public CZSDiagState getState() {
      return state;
   }

   /**
    * Sets the lease renewer to be used by this dialog.
    *
    * @param       renewer new lease renewer.
    */
   public void setLeaseRenewer( CZFWLeaseRenewer renewer ) {
      leaseRenewer = renewer;
   }

   /**
    * Returns the lease renewal object to be used for this dialog.
    *
    * @return      lease renewer.
    */
   public CZFWLeaseRenewer getLeaseRenewer() {
      return leaseRenewer;
   }

   /**
    * Sets the test configuration set up by the user.  A copy of the
    * given hashtable is stored.
    *
    * @param       attributes hashtable with config attributes set by the user.
    */
   public void setTestConfigurationAttributes( Hashtable attributes ) {
      testConfigAttributes = dupHashtable( attributes );
   }

   /**
    * Produce a new hashtable from the existing hashtable.
    * 
    * @param that the current Hashtable.
    *
    * @return A new Hashtable object, or the given one if copying failed.
    */
   public Hashtable dupHashtable( Hashtable that ) {
      Hashtable newHashtable;
      try {

         //Create the output stream.

         ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
         // Copying by serialization makes a deep copy, so every key and value in the table must be
         // serializable or the whole copy falls back to the original.
         ObjectOutputStream outStream = new ObjectOutputStream( outputStream );

         //Write the Hashtable to the output stream.

         outStream.writeObject( that );
         outStream.flush();

         //Convert to bytes.

         byte[] bytes = outputStream.toByteArray();
         outStream.close();

         //Create the in stream.

         ByteArrayInputStream inputStream = new ByteArrayInputStream( bytes );
         ObjectInputStream objectStream = new ObjectInputStream( inputStream );

         //Read the object.

         newHashtable = (Hashtable) objectStream.readObject(); 

         //Close the stream and return the duplicate hashtable.

         objectStream.close();
      } catch ( Exception e ) {

         //Report the failure and fall back to the original hashtable.

         CZFWLog.addException( CZSDiagService.getErrorString( "Failed_To_Clone_HT" ), e );
         CZFWOptionDialog.showError( parent, CZSDiagService.getErrorString( "Failed_To_Clone_HT" ) );

         // If serialization fails, the caller gets the same hashtable it passed in, not a copy, so
         // later changes by either side are shared; an error dialog has already been shown by
         // then.
         newHashtable = that;
      }
      return newHashtable;
   }

   /**
    * Gets the current test configuration.
    *
    * @return      hashtable with server config attributes.
    */
   public Hashtable getTestConfigurationAttributes() {
      // Each call returns a fresh copy, so callers can change the result without touching the
      // stored configuration; it also means each call pays for a full serialize and deserialize.
      return dupHashtable( testConfigAttributes );
   }

   /**
    * This method returns the test type of this diagnostic configuration
    * 
    * @return  Test type of this diagnostic configuration
    */
   public ZByte getTestType() {
      // Reads the stored table directly rather than through the copying getter; this throws a
      // NullPointerException if no configuration has been applied yet, because
      // testConfigAttributes starts as null.
      return (ZByte) getAttribute( "testType", testConfigAttributes );
   }

   /**
    * Returns the attribute value contained in the hashtable based
    * on the indicated attribute name passed in.
    *
    * @param  attrName name of the attribute to retrieve from the
    *                hashtable.
    * @param  hash the hashtable holding the attributes and values,
    *                e.g. testConfigAttributes.
    *                
    * @return      Attribute's value from the hash table
    */
   protected ZAnyType getAttribute( String attrName, Hashtable hash ) {
      // The value must be a ZAnyType or this throws ClassCastException; a missing key returns
      // null, and a null table throws NullPointerException.
      return (ZAnyType) hash.get( attrName );
   }

   /**
    * Returns the polling interval to be used for this diagnostic.
    *
    * @return      polling interval to be used.
    */
   protected int getPollingInterval() {
      // The default polling interval is 2; derived classes override this to poll at a different
      // rate.
      return 2;
   }

   //Event listener for the TestConfiguration set by the user in the config view panel
   private class TestConfigurationListener implements CZFWNotifyListener {
      public void notify( Object obj ) {
         CZFWLog.level3Trace( "TestConfigurationListener.notify() - the Apply button was selected." );
         // Apply stores the configuration only when all panels validate, so the stored
         // configuration is left unchanged when any panel is invalid.
         if ( validateAttrs() )
            setTestConfigurationAttributes( (Hashtable) obj );
         else
            popupValidationErrors();
      }//notify

   }//TestConfigurationListener

   //Event listener for the test results
   private class TestResultsListener implements CZFWNotifyListener {
      public void notify( Object obj ) {
         CZFWLog.level3Trace( "TestResultsListener.notify()" );
      }
   }

   //Default preferences setup for all base diag dialogs.
   protected static final BasePreferences DEFAULT_PREFERENCES = 
      new BasePreferences( false, true, false );

   //
   //====== Members
   //

   private Hashtable testConfigAttributes;

   private Hashtable testResultsAttributes;

   private CZSDiagState state;

   private CZFWLeaseRenewer leaseRenewer = null;

   private List panels;

   private CZFWNotifyManager testConfigNotifyManager;

   private CZFWNotifyManager testResultsNotifyManager;

   private CZFWCustomButtonSet buttonSet;

   private CZFWOnEventProcessor onEventProcessor;

   private boolean closeInProgress = false;

}//CZSBaseDiagDialog

//end of CZSBaseDiagDialog.java
