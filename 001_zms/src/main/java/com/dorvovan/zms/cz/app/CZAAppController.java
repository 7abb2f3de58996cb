/*
 * Creates the main frame and a single fixed first viewport with a new root context, starts
 * services, and then shows the frame. The controller acts as its own context listener, viewport
 * listener and action handler. Context changes and viewport activations both revalidate the menu
 * bar and tool bar against the context that is now current. The static flags are read from system
 * properties, and for simulation also from a properties bundle, once when the class initializes.
 */
package com.dorvovan.zms.cz.app;

import com.dorvovan.zms.cz.app.viewport.CZAViewport;
import com.dorvovan.zms.cz.app.viewport.CZAViewportContainer;
import com.dorvovan.zms.cz.app.viewport.event.CZAViewportListener;
import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWStatusBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextListener;
import com.dorvovan.zms.cz.framework.utils.CZFWActionHandler;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSContextProvider;
import com.dorvovan.zms.cz.service.base.CZSServiceLoader;
import com.dorvovan.zms.cz.service.keepAlive.CZSKeepAliveManager;

public class CZAAppController extends Object implements CZAViewportContainer, CZSContextProvider, 
																CZFWContextListener, CZAViewportListener, 
                                                                CZFWActionHandler {
	private CZAAppFrame appFrame;
	private Object clientData;
	public CZAAppController() {
		// With no client data, getIntialBaseObject returns null.
		this(null);
	}
	public CZAAppController(Object clientData) {
		super();
		setClientData(clientData);
		// The overridable create methods run inside this constructor, so a subclass override runs
		// before that subclass's own fields are initialized.
		appFrame = createAppFrame();
		appFrame.setViewportListener(this);
		CZAViewport viewport = createFirstViewport();
		appFrame.addViewport(viewport);
		// The first viewport is locked: it cannot be closed, iconified, resized or maximized
		// through its frame controls.
		viewport.setClosable(false);
		viewport.setIconifiable(false);
		viewport.setResizable(false);
		viewport.setMaximizable(false);
	
		
		// Any exception from selecting or maximizing is only printed, and construction continues
		// with the viewport possibly unselected.
		try {
			viewport.setSelected(true);
			viewport.setMaximum(true);
		} catch(Exception e) {
			e.printStackTrace();	
		}
		
		viewport.setRootContext(new CZFWContext());
		viewport.setActive(true);
		// finishInit runs last so the frame becomes visible only after the first viewport is fully
		// set up.
		finishInit();
	}
	
	public Object getIntialBaseObject() {
		return getClientData();
	}
	protected void setClientData(Object clientData) {
		this.clientData = clientData;
	}
	public void dispose() {
		appFrame.dispose();
		appFrame = null;
	}
	
	protected void finishInit() {
		// The service loader receives this controller as its context provider; the instance itself
		// is not kept.
		new CZSServiceLoader(this);
		
		
		// The keep-alive manager is started only when SIMULATING is false, and that flag was fixed
		// when the class was initialized.
		if(!SIMULATING){
		CZSKeepAliveManager keepAliveManager = new CZSKeepAliveManager();
		keepAliveManager.start();
		}
		
		appFrame.setVisible(true);
	}
	public Object getClientData() {
		return clientData;
	}
	
	public CZAAppFrame createAppFrame() {
		return new CZAAppFrame();
	}
	
	protected CZAViewport createFirstViewport() {
		return new CZAViewport(this);
	}
	
	// controller methods.
	
	public CZFWContextListener getContextListener() {
		return this;
	}
	
	public CZFWActionHandler getActionHandler() {
		return this;
	}
	
	public CZAAppMenuBar getMenuBar() {
		return appFrame.getMenubar();
	}
	
	public CZFWStatusBar getStatusBar() {
		return appFrame.getStatusbar();
	}

	public CZFWContext getContext() {
		// Returns the context of whichever viewport is current, so handleNewAction seeds a new
		// viewport from it.
		return appFrame.getCurrentViewport().getContext();	
	}

	// CZFWContextListener Implementation.

	public void contextChanged(CZFWContextEvent e) {
		appFrame.getStatusbar().setMessage(e.toString());
		validateActions(e.getNewContext());
	}
	
	// CZAViewportListener Implementation.

	public void viewportActivated(CZAViewport c) {
		validateActions(c.getContext());
		c.setActive(true);
	}
	
	public void viewportDeactivated(CZAViewport c) {
		// Only this callback checks for null; viewportActivated and viewportClosed dereference
		// their argument directly.
		if(c != null)
			c.setActive(false);
	}

	public void viewportClosed(CZAViewport c) {
		c.close();
	}

	// CZFWActionHandler Implementation.

	public void handleAction(String actionName) {
		// Any other name is ignored without error, and a null name throws NullPointerException on
		// the equals call.
		if(actionName.equals(CZAActions.NEW))
			handleNewAction();
		else if(actionName.equals(CZAActions.CASCADE))
			handleCascadeAction();
		else if(actionName.equals(CZAActions.TILE))
			handleTileAction();
	}

	public CZFWMenuBar getMenubar() {
		return appFrame.getMenubar();
	}
	
	public CZFWToolBar getToolbar() {
		return appFrame.getToolbar();
	}
	
	public CZAAppFrame getAppFrame( ) {
		return( appFrame );
	}
	
	// public methods.
	
	public void validateActions(CZFWContext currentContext) {
		appFrame.getMenubar().validate(currentContext);
		appFrame.getToolbar().validate(currentContext);
	}
	
        public void revalidateActions() {
            appFrame.getMenubar().revalidateActions();
            appFrame.getToolbar().revalidateActions();
        }
        
	// action handling implementations.
	
	private void handleNewAction() {
		CZAViewport viewport = new CZAViewport(this);
		viewport.setRootContext(getContext());
		appFrame.addViewport(viewport);
	}

	private void handleCascadeAction() {
		appFrame.cascade();
	}

	private void handleTileAction() {
		appFrame.tile();
	}
	
	// Static properties.
	
	private static boolean isSimulating() {
		// Only the exact values "true" and "false" are honoured. When the property is absent or
		// has any other value, for example "TRUE", the result is whether the framework bundle's
		// "Simulating" entry equals "yes".
		boolean shouldSimulate = false;
		String simulating = System.getProperty("Simulating");
		
		if(simulating == null) {
			// System property not specified, so use setting from properties file.
			shouldSimulate = (CZRResBundle.getString("properties.framework", "Simulating")).equals("yes");
		}
		else if(simulating.equals("true")) {
			shouldSimulate = true;
		}
		else if(simulating.equals("false")) {
			shouldSimulate = false;
		}
		else {
			// System property not valid, so use setting from properties file.
			shouldSimulate = (CZRResBundle.getString("properties.framework", "Simulating")).equals("yes");
		}
		
		return shouldSimulate;
	}
        
        private static boolean isZEdgeSimulation( ) {
          boolean shouldSimulateZEdges = false;
          String zedge = System.getProperty("ZEdgeSimulation");
          
          // The match is case-sensitive: only the exact string "true" enables this flag, so "True"
          // leaves it false.
          if(zedge != null && zedge.equals("true")) {
            shouldSimulateZEdges = true;
          }
          return shouldSimulateZEdges;
        }        
        
        private static boolean isDBOnly( ) {
          boolean dbOnly = false;
          String db = System.getProperty("DBOnly");
          
          if(db != null && db.equals("true")) {
            dbOnly = true; }
          
          return dbOnly;
        }
        
        private static boolean showUnknownValue( ) {
          boolean showUnknown = false;
          String showUnknownStr = System.getProperty("ShowUnknownValue");
          
          if(showUnknownStr != null && showUnknownStr.equals("true")) {
            showUnknown = true; }
          
          return showUnknown;
        }
        
        private static boolean hideMap() {
          boolean hideMap = false;
          String hideMapStr = System.getProperty("HideMap");
          
          // Accepts only "true" or "True"; "TRUE" or "yes" leave the map shown.
          if(hideMapStr != null && ( hideMapStr.equals("true") || hideMapStr.equals("True" ) ) ) {
            hideMap = true; }
          return hideMap;
        }
 
        /**
         * hideMap runs twice, once per constant, and SHOW_MAP is always the negation of that
         * second reading. Like every flag below, these are evaluated once at class initialization,
         * so setting the property later has no effect.
         */
        public static final boolean HIDE_MAP = hideMap( );
        public static final boolean SHOW_MAP = !hideMap( );

	public static final boolean SIMULATING = 
			isSimulating();
        
        public static final boolean ZEDGE_SIMULATION =
                        isZEdgeSimulation( );
        
        public static final boolean IS_DB_ONLY =
                        isDBOnly( );
        public static final boolean SHOW_UNKNOWN_VALUE =
                        showUnknownValue( );
}
