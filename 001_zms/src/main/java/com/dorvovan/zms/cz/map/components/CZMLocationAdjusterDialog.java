package com.dorvovan.zms.cz.map.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.app.datamgr.CZAppDataMgr;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMap;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWServiceResponseValidator;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Superclass for dialogs that reposition objects on a map.
 */
public abstract class CZMLocationAdjusterDialog extends CZFWBaseJDialog implements CZFWRequestProcessingItf
{

	//
	// Constructors
	//

	/**
	 * Create a map object location adjuster dialog.
	 */
	public CZMLocationAdjusterDialog()
	{
		// Modal dialog owned by the config service frame.
		super(CZSConfigService.instance().getFrame(), DIALOG_TITLE, true);

		requestManager = new CZFWRequestManager(new CZFWDialogManager(this));

		// The modifier reports to the request manager with this dialog as its container.
		objectModifier = new ObjectModifier(this);

		// createCartoView is abstract and runs here, before subclass field initialisers have run,
		// so implementations must not depend on their own fields.
		createMapComponent();
		layoutDialog();
		positionDialog();
	}

	//
	// Public instance methods
	//

    /**
	 * Set the object being repositioned.  If the repositioned objects
	 * are already being contained, then the original location for
	 * the given object must also be known.  Otherwise, resetting the
	 * location will not result in the original location for the
	 * objects.
	 */
	public void setObject (CZFWBaseObject object)
	{
		// Objects are grouped by object type; adding one twice puts it in the list twice, and it
		// is then added to the view and checked twice.
		List list = (List)mapObjects.get(object.getObjectType());
		if (list == null)
		{
			list = new ArrayList();
			list.add(object);
			mapObjects.put(object.getObjectType(), list);
		}
		else
		{
			list.add(object);
		}
		addObject(object);
		updateOldLocation(object);
	}

	/**
	 * Set the objects being repositioned.  If the repositioned objects
	 * are already being contained, then the original location for
	 * the given objects must also be known.  Otherwise, resetting the
	 * location will not result in the original location for the
	 * objects.
	 */
	public void setObjects (List objects)
	{
		if (objects.isEmpty())
		{
			return;
		}

		// The type of the first element is used for the whole list, so all entries are expected to
		// share one type.
		String type = ((CZFWBaseObject)objects.get(0)).getObjectType();
		List list = (List)mapObjects.get(type);
		if (list == null)
		{
			// The caller's list is stored as given, so later additions of this type go into that
			// same list.
			mapObjects.put(type, objects);
		}
		else
		{
			list.addAll(objects);
		}
		addObjects(objects);
		updateOldLocations(objects);
	}

	/**
	 * Get the objects corresponding to the given object type.
	 *
	 * @param objectType the object type to retrieve
	 * @return the objects corresponding to this object type
	 */
	public List getObjects (String objectType)
	{
		return (List)mapObjects.get(objectType);
	}

	/**
	 * Set the map to use.
	 */
	public void setMap (CZFWMap map)
	{
		mapComponent.getCartoView().setMap(map);
	}

	/**
	 * Set the cartographic view to the given size.
	 */
	public void setCartoViewSize (Dimension d)
	{
		// Adds 110 wide and 82 high around the view for the prompt, buttons and borders; a 400x300
		// view gives a 510x382 dialog.
		setSize(d.width + 110, d.height + 82);
	}

	//
	// Interface methods from CZFWRequestProcessingItf superinterface
	//

	/**
	 * Notifies this request processor that asynchronous processing of a request
	 * has completed.
	 */
	public void requestProcessingComplete()
	{
		// A request finishing after OK or Close closes the dialog; after Apply it stays open.
		if (closing)
		{
			closeDialog();
		}
	}

	//
	// Protected instance methods
	//

	/**
	 * Set the prompt text.
	 */
	protected void setPrompt (String p)
	{
		prompt.setText(p);
	}

	/**
	 * Allow subclasses to specify the cartographic view to use.
	 */
	protected abstract CZMCartographicView createCartoView();

	/**
	 * Add the given map object to the dialog.
	 *
	 * @param unit  the map object to add
	 */
	protected abstract void addObject (CZFWBaseObject unit);

	/**
	 * Reset the location of the given map object.
	 *
	 * @param unit  the map object for which to reset the location
	 */
	protected abstract void resetLocation (CZFWBaseObject unit);

	/**
	 * Retrieve the original location of the given map object.
	 *
	 * @param unit  the map object for which to retrieve the original location
	 */
	protected abstract void updateOldLocation (CZFWBaseObject unit);

	/**
	 * Retrieve the current location of the given map object.
	 *
	 * @param unit  the map object for which to retrieve the current location
	 */
	protected abstract void updateCurrentLocation (CZFWBaseObject unit);

	/**
	 * Determine if the given map object has been repositioned.
	 *
	 * @param unit  the map object to check for repositioning
	 */
	protected abstract boolean isRepositioned (CZFWBaseObject unit);

	/**
	 * Reset the current location of the given map object.
	 *
	 * @param unit  the map object for which to reset the location
	 */
	protected abstract void resetCurrentLocation (CZFWBaseObject unit);

    //
	// Private instance methods
	//

	private void addObjects (List objects)
	{
		for (int i = 0; i < objects.size(); i++)
		{
			addObject((CZFWBaseObject)objects.get(i));
		}
	}

	private void resetLocations()
	{
		Iterator iter = mapObjects.values().iterator();
		while (iter.hasNext())
		{
			List objects = (List)iter.next();
			for (int i = 0; i < objects.size(); i++)
			{
				resetLocation((CZFWBaseObject)objects.get(i));
			}
		}
	}

	private void updateOldLocations()
	{
		Iterator iter = mapObjects.values().iterator();
		while (iter.hasNext())
		{
			updateOldLocations((List)iter.next());
		}
	}

	private void updateOldLocations (List objects)
	{
		for (int i = 0; i < objects.size(); i++)
		{
			updateOldLocation((CZFWBaseObject)objects.get(i));
		}
	}

	private void updateCurrentLocations()
	{
		Iterator iter = mapObjects.values().iterator();
		while (iter.hasNext())
		{
			List objects = (List)iter.next();
			for (int i = 0; i < objects.size(); i++)
			{
				updateCurrentLocation((CZFWBaseObject)objects.get(i));
			}
		}
	}

	private void resetCurrentLocations()
	{
		Iterator iter = mapObjects.values().iterator();
		while (iter.hasNext())
		{
			List objects = (List)iter.next();
			for (int i = 0; i < objects.size(); i++)
			{
				resetCurrentLocation((CZFWBaseObject)objects.get(i));
			}
		}
	}

	private void retrieveRepositionedObjects()
	{
		// Each repositioned object gets its own retrieval, and count tracks how many have not yet
		// returned.
		for (Iterator i = mapObjects.values().iterator(); i.hasNext(); )
		{
			List objects = (List)i.next();
			for (int j = 0; j < objects.size(); j++)
			{
				CZFWBaseObject o = (CZFWBaseObject)objects.get(j);
				if (isRepositioned(o))
				{
					count ++;
					ObjectRetriever objRetriever = new ObjectRetriever(this, o);
					objRetriever.get();
				}
			}
		}
	}

	protected void updateRepositionedObjects (CZFWBaseObject obj)
	{
		// reposObjects is never cleared here, so objects from an earlier Apply remain in it.
		reposObjects.add(obj);
		// The modify request is sent only when the last retrieval comes back; if nothing is
		// repositioned, count stays 0 and no request is sent.
		count --;

		// Send the update once all pending retrievals have returned
		if (count == 0)
		{
			objectModifier.updateObjects();
		}
	}

	private Vector getRepositionedObjects()
	{
		return reposObjects;
	}

	/**
	 * Handle the OK button.
	 */
	private void handleOk()
	{
		// Set before saving so that requestProcessingComplete closes the dialog once the modify
		// request returns.
		closing = true;
		handleSave();
		if (closing && count == 0 && okToClose())
		{
			closeDialog();
		}
	}

	/**
	 * Handle the Apply button.
	 */
	private void handleSave()
	{
		// The displayed positions are read into the objects before the changed ones are fetched
		// and sent.
		updateCurrentLocations();
		objectModifier.storeObjects();
	}

	/**
	 * Handle the Reset button.
	 */
	private void handleReset()
	{
		resetLocations();
	}

	/**
	 * Handle the Close button and the closing of the window.
	 */
	final void handleClose()
	{
		// If requests are still pending the dialog stays open, and requestProcessingComplete
		// closes it later because closing is set.
		closing = true;
		if (okToClose())
		{
			closeDialog();
		}
	}

	/**
	 * Determine if it is OK to close the dialog.
	 */
	protected boolean okToClose()
	{
		return !requestManager.pendingRequests();
	}

	/**
	 * Close the dialog.
	 */
	protected void closeDialog()
	{
		((CZMAbstractView)mapComponent.getCartoView()).clearAll();
		// All objects are dropped on close, so the next use must call setObject or setObjects
		// again.
		mapObjects.clear();
		closing = false;
		setVisible(false);
		getWindowManager().unregisterComponent(this);
	}

	protected void setLocation()
	{
		JFrame parentFrame;

		parentFrame = CZSConfigService.instance().getFrame();

		setLocation(computeInitialLocation(parentFrame));
	}

	//
	// Private instance methods
	//

	private void layoutDialog()
	{
		JPanel panel;

		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createPrompt(), BorderLayout.NORTH);
		panel.add(mapComponent, BorderLayout.CENTER);
		panel.add(createButtonPanel(), BorderLayout.EAST);

		getContentPane().add(panel);

		// Closing the window goes through the same pending-request check as the Close button.
		addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					handleClose();
				}
			}
		);
	}

	/**
	 * Create the map component.
	 */
	private void createMapComponent()
	{
		mapComponent = new CZMMapComponent(createCartoView());
		mapComponent.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
		((CZMAbstractView)mapComponent.getCartoView()).setMoveEnabled(true);
	}

	/**
	 * Get the component that displays the map.
	 */
	public CZMMapComponent getMapComponent()
	{
		return mapComponent;
	}

	/**
	 * Create the dialog prompt.
	 */
	private JLabel createPrompt()
	{
		prompt = new JLabel();
		prompt.setBorder(BorderFactory.createEmptyBorder(10, 13, 2, 0));
		return prompt;
	}

	/**
	 * Create the Ok, Apply, Reset and Close buttons.
	 */
	private JPanel createButtonPanel()
	{
		JPanel panel;
		JButton okBtn;
		JButton applyBtn;
		JButton resetBtn;
		JButton closeBtn;

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 10));

		okBtn = new JButton(CZRResBundle.getString("properties.framework", "Ok"));
		okBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					handleOk();
				}
			}
		);

		applyBtn = new JButton(CZRResBundle.getString("properties.framework", "Apply"));
		applyBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					handleSave();
				}
			}
		);

		resetBtn = new JButton(CZRResBundle.getString("properties.framework", "Reset"));
		resetBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					handleReset();
				}
			}
		);

		closeBtn = new JButton(CZRResBundle.getString("properties.framework", "Close"));
		closeBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					handleClose();
				}
			}
		);

		panel.add(okBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(applyBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(resetBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(closeBtn);

		// Apply and OK take the Reset button's sizes so the column of buttons has one width.
		applyBtn.setPreferredSize(resetBtn.getPreferredSize());
		applyBtn.setMinimumSize(resetBtn.getMinimumSize());
		applyBtn.setMaximumSize(resetBtn.getMaximumSize());

		okBtn.setPreferredSize(resetBtn.getPreferredSize());
		okBtn.setMinimumSize(resetBtn.getMinimumSize());
		okBtn.setMaximumSize(resetBtn.getMaximumSize());

		return panel;
	}

	/**
	 * Return the initial location of the dialog based on the position of the
	 * parent frame.
	 */
	private Point computeInitialLocation (JFrame parentFrame)
	{
		// Places the dialog's top-left a quarter of the way into the parent frame; a frame at
		// (100,50) sized 800x600 gives (300,200).
		return new Point(parentFrame.getLocation().x +
						 parentFrame.getSize().width / 4,
						 parentFrame.getLocation().y +
						 parentFrame.getSize().height / 4);
	}

    //
	// Inner classes
	//

	/**
	 * Sends the repositioned map objects to the config service in a
	 * single modify request.
	 */
	private class ObjectModifier implements CZSServiceResponseListener
	{

		//
		// Constructors
		//

		public ObjectModifier (Container c)
		{
			this.container = c;
			repositionedObjects = new Vector(25);
		}

		//
		// Public instance methods
		//

		/**
		 * Retrieve the updated objects to reposition.
		 */
		public void storeObjects()
		{
			repositionedObjects.clear();
			retrieveRepositionedObjects();
		}

		/**
		 * Update all the objects.
		 */
		public void updateObjects()
		{
			// Shares the dialog's vector instead of copying it, so clearing repositionedObjects in
			// storeObjects clears reposObjects too.
			repositionedObjects = getRepositionedObjects();
			if (repositionedObjects.isEmpty())
			{
				return;
			}

			CZSServiceRequest request = new CZSServiceRequest(getDataObjects(repositionedObjects));

			CZSConfigService.instance().mod(request, this);

			requestManager.sentRequest(container);
		}

		//
		// Interface methods from CZSServiceResponseListener superinterface
		//

		/**
		 * Update all the objects from the given response.
		 */
		public void update(CZSServiceResponse response)
		{
			if (CZFWServiceResponseValidator.isResponseValid(container, response))
			{
				// On success the saved positions become the new originals that Reset returns to.
				updateOldLocations();
				updateDataModel();
			}
			else
			{
				// Reset to the original location
				resetCurrentLocations();
			}
			// Marks the request done whether it succeeded or not, so a pending close can finish.
			requestManager.receivedResponse(container, true);
		}

		//
		// Private instance methods
		//

		private Vector getDataObjects (List baseObjects)
		{
			Vector dataObjects = new Vector(baseObjects.size());
			for (int i = 0; i < baseObjects.size(); i++)
			{
				dataObjects.add(((CZFWBaseObject)baseObjects.get(i)).getData());
			}
			return dataObjects;
		}

		private void updateDataModel()
		{
			CZAppDataMgr.instance.updateModel
			(
				new CZFWModelChangeEvent
				(
					CZFWModelChangeEvent.DIALOG_MODIFY_REQUEST,
					repositionedObjects
				)
			);
		}

		//
		// Instance variables
		//

		private Container container;
		private Vector repositionedObjects;
	}

	/**
	 * Retrieves the current data of a map object from the config service.
	 */
	private static class ObjectRetriever extends CZSGetDelegate implements CZFWNotifyListener
	{

		//
		// Constructors
		//

		public ObjectRetriever (CZMLocationAdjusterDialog dialog, CZFWBaseObject obj)
		{
			super(obj.getHandle());
			this.dialog = dialog;
			baseObj = obj;
			addNotificationListener(this);
		}

		//
		// Interface methods from CZFWNotifyListener superinterface
		//

		/**
		 * Update the object with the one from the config manager.
		 *
		 * @param data the object retrieved from the config manager
		 */
		public void notify(Object data)
		{
			// The fetched data replaces the object's data, and the on-screen location is then
			// applied to it before it is queued for the modify request.
			baseObj.setData((BaseData)data);
			dialog.updateCurrentLocation(baseObj);
			dialog.updateRepositionedObjects(baseObj);
		}

		//
		// Private instance variables
		//

		private CZFWBaseObject baseObj;
		private final CZMLocationAdjusterDialog dialog;
	}

	//
	// Private class constants
	//

	private static final String DIALOG_TITLE =
		CZRResBundle.getDialogTitlePrefix() + " " + CZRResBundle.getString("properties.framework", "Reposition_Map_Objects");

	//
	// Private instance variables
	//

	private CZMMapComponent mapComponent;
	private JLabel prompt;
	private Map mapObjects = new HashMap();
	private boolean closing = false;
	private CZFWRequestManager requestManager;
	private ObjectModifier objectModifier;
	private Vector reposObjects = new Vector();
	private int count = 0;
}
