/*
 * Lets a user draw or redraw a region's outline on a map by shift-clicking numbered points. Four
 * buttons (Start, Done, Clear, Auto) drive a state machine with four states: initial, adding, done
 * and auto. actionPerformed sends each command, according to the current state, to a handler. The
 * handler toggles buttons, tells the nested PointHandler what to do with the points and the region
 * shape, and then calls setState, which refreshes the prompt. PointHandler owns the editing state
 * (the point list, the selected index, the region and its initial area) and listens to the map
 * view only between startAdding and stopAdding.
 */
package com.dorvovan.zms.cz.service.config.dialogs.region.panels.components;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWArea;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWLocation;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegate;
import com.dorvovan.zms.cz.framework.graphics.region.CZFWRegionGDelegateFactory;
import com.dorvovan.zms.cz.map.components.CZMMapViewAdjuster;
import com.dorvovan.zms.cz.map.components.CZMPointFactory;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;
import com.dorvovan.zms.cz.map.view.CZMViewMouseListener;
import com.dorvovan.zms.cz.map.view.CZMViewSelectionListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CZSMapComponent extends CZMMapViewAdjuster implements ActionListener {

	/**
	 * Both fields are assigned before setInitialState because it reads auto. pointHandler must
	 * also exist by then, since setInitialState reaches setPrompt, which calls
	 * pointHandler.regionExists().
	 */
	public CZSMapComponent(CZFWBaseAttribute mapNameAttribute, boolean auto) {
		super(mapNameAttribute);
		this.mapNameAttribute = mapNameAttribute;
		this.auto = auto;
		initMap();
		pointHandler = new PointHandler(this);
		setInitialState();
	}

	/**
	 * Sets the map component display to read-only. Control buttons will not be
	 * displayed.
	 */
	public void setReadOnly(boolean readOnly) {
		// Start button visibility also acts as the read-only flag: in the initial state setPrompt
		// shows an empty prompt when Start is hidden.
		startBtn.setVisible(!readOnly);
		clearBtn.setVisible(!readOnly);
		doneBtn.setVisible(!readOnly);
		// Without auto, the Auto button stays hidden as setInitialState left it.
		if (auto) {
			autoBtn.setVisible(!readOnly);
		}
		((CZMAbstractView) getMapComponent().getMapView()).setMoveEnabled(!readOnly);
		setPrompt();
	}

	/**
	 * Detaches the handler from the map, removes the points and forgets the region and its initial
	 * area. The component then waits for a new setRegion.
	 */
	public void close() {
		pointHandler.reInit();
		setInitialState();
	}

	/**
	 * The prompt is refreshed after the region is set because regionExists now depends on whether
	 * the region had a stored location.
	 */
	public void setRegion(CZFWRegionGDelegate region) {
		pointHandler.setRegion(region);
		setPrompt();
	}

	/**
	 * While points are still being placed nothing has been committed, so an empty area is
	 * returned. Otherwise the result is the region's area as currently drawn, or an empty area if
	 * no region is set.
	 */
	public CZFWArea getNewLocation() {
		if (state == STATE_ADDING) {
			return new CZFWArea();
		} else
			return pointHandler.getNewArea();
	}

	/**
	 * Cancels the current state of the UI and restores the initial state.
	 */
	public void reset() {
		pointHandler.reset();
		setInitialState();
	}

	/*
	 *  @see com.dorvovan.zms.cz.map.components.CZMMapViewAdjuster#propertyChange(java.beans.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent e) {
		// The area is captured before the superclass handles a switch to another map and drawn
		// again afterwards. newLocation is only non-null when mapChanged is true, so restore never
		// receives null.
		CZFWArea newLocation = null;
		boolean mapChanged = !isCurrentMap((String) e.getNewValue());
		if (mapChanged)
			newLocation = getNewLocation();
		super.propertyChange(e);
		if (mapChanged)
			pointHandler.restore(newLocation);
	}

	/**
	 * Each state accepts only some commands and ignores the rest. For example, Done in the initial
	 * state does nothing.
	 */
	public void actionPerformed(ActionEvent e) {
		switch (state) {
			case STATE_INITIAL :
				if (e.getActionCommand().equals(ACTION_START))
					handleInitialStart();
				else if (e.getActionCommand().equals(ACTION_AUTO)) {
					handleActionAuto();
				}
				break;
			case STATE_ADDING :
				if (e.getActionCommand().equals(ACTION_DONE))
					handleAddingDone();
				else if (e.getActionCommand().equals(ACTION_CLEAR))
					handleAddingClear();
				else if (e.getActionCommand().equals(ACTION_AUTO)) {
					// Auto while adding first discards the placed points (and, with auto, reverts
					// the region) before the automatic area is committed.
					handleAddingClear();
					handleActionAuto();

				}
				break;
			case STATE_DONE :
				if (e.getActionCommand().equals(ACTION_START))
					handleDoneStart();
				else if (e.getActionCommand().equals(ACTION_CLEAR))
					handleDoneClear();
				break;
			case STATE_AUTO :
				if (e.getActionCommand().equals(ACTION_CLEAR)) {
					// Clear from the auto state reuses the done-clear path: the region returns to
					// its initial area and Start and Auto are enabled again.
					handleDoneClear();
				} else if (e.getActionCommand().equals(ACTION_START)) {
					// The auto outline is replaced by the initial area first, so Start turns the
					// original outline into editable points rather than the automatic one.
					pointHandler.revertToInitial();
					handleInitialStart();
				}
				break;
		}
	}

	/*
	 *  @see com.dorvovan.zms.cz.map.components.CZMMapViewAdjuster#layoutComponent()
	 */
	protected void layoutComponent() {
		super.layoutComponent();

		// The button column sits east of whatever the superclass lays out.
		add(createButtonPanel(), BorderLayout.EAST);
	}

	/**
	 * Turns an existing region's outline into numbered points and starts listening to the map.
	 * Done stays disabled until pointCountChanged reports at least MIN_NUM_POINTS points.
	 */
	private void handleInitialStart() {
		startBtn.setEnabled(false);
		clearBtn.setEnabled(true);
		autoBtn.setEnabled(false);
		pointHandler.replaceWithInitialPoints();
		pointHandler.startAdding();
		setState(STATE_ADDING);
	}

	/**
	 * Listeners are removed before the area is built, so no click or key can change the points
	 * during the commit. addFromPoints then reports zero points, which disables Done.
	 */
	private void handleAddingDone() {
		startBtn.setEnabled(true);
		doneBtn.setEnabled(false);
		pointHandler.stopAdding();
		pointHandler.addFromPoints();
		setState(STATE_DONE);
	}

	/**
	 * The state stays STATE_ADDING and the listeners stay registered, so new points can be placed
	 * at once. With auto, the region is reverted and the sub-region prompt is set directly,
	 * without a state change.
	 */
	private void handleAddingClear() {
		autoBtn.setEnabled(true);
		pointHandler.clearPoints();
		if (auto) {
			pointHandler.revertToInitial();
			setPrompt(PROMPT_ADDING_SUB_REGION);
		}
	}

	/**
	 * Editing resumes from the last committed outline, not from the initial area.
	 */
	private void handleDoneStart() {
		startBtn.setEnabled(false);
		autoBtn.setEnabled(false);
		pointHandler.replaceWithPoints();
		pointHandler.startAdding();
		setState(STATE_ADDING);

	}

	/**
	 * Discards committed changes: the region is redrawn with its initial area, or dropped if it
	 * had none.
	 */
	private void handleDoneClear() {
		clearBtn.setEnabled(false);
		autoBtn.setEnabled(true);
		startBtn.setEnabled(true);
		pointHandler.revertToInitial();
		setState(STATE_INITIAL);
	}

	/**
	 * Commits an area of three locations, all at (0, 0), through the same path used for manual
	 * points. replaceWithPoints creates points 1 to 3, which may enable Done. addFromPoints reads
	 * them back, clears them (reporting zero points, so Done is disabled) and draws the region
	 * with that area. startAdding and stopAdding are paired so that the handler ends detached and
	 * the map name attribute enabled.
	 */
	private void handleActionAuto() {
		pointHandler.stopAdding();
		autoBtn.setEnabled(false);
		startBtn.setEnabled(false);
		clearBtn.setEnabled(true);
		doneBtn.setEnabled(false);
		setState(STATE_AUTO);
		CZFWArea area = new CZFWArea();
		area.add(new CZFWLocation(0, 0));
		area.add(new CZFWLocation(0, 0));
		area.add(new CZFWLocation(0, 0));
		pointHandler.replaceWithPoints(area);
		pointHandler.startAdding();
		pointHandler.stopAdding();
		pointHandler.addFromPoints();
	}

	private boolean isStateInitial() {
		return state == STATE_INITIAL;
	}

	/**
	 * Every state change goes through here, so the prompt always matches the state.
	 */
	private void setState(int newState) {
		state = newState;
		setPrompt();
	}

	private void setInitialState() {
		// Start is the only enabled button besides Auto, which is shown and enabled only in auto
		// mode.
		startBtn.setEnabled(true);
		doneBtn.setEnabled(false);
		clearBtn.setEnabled(false);
		if (auto) {
			autoBtn.setEnabled(true);
			autoBtn.setVisible(true);
		} else {
			autoBtn.setVisible(false);
		}
		setState(STATE_INITIAL);
	}

	/**
	 * In the initial state the prompt is chosen in order. For example, with Start visible, no
	 * initial area and auto set, the new sub-region prompt is shown.
	 */
	private void setPrompt() {
		switch (state) {
			case STATE_INITIAL :
				if (!startBtn.isVisible())
					setPrompt(""); // readonly mode
				else if (pointHandler.regionExists())
					setPrompt(PROMPT_INITIAL_EXISTING);
				else if (auto)
					setPrompt(PROMPT_INITIAL_NEW_SUB_REGION);
				else
					setPrompt(PROMPT_INITIAL_NEW);
				break;
			case STATE_ADDING :
				setPrompt(PROMPT_ADDING);
				break;
			case STATE_DONE :
				setPrompt(PROMPT_DONE);
				break;
			case STATE_AUTO :
				setPrompt(PROMPT_AUTO_DONE);
				break;
		}
	}

	private void pointCountChanged(int pointCount) {
		// Called whenever the point list grows, shrinks or is cleared. For example, with a minimum
		// of 3, two points leave Done disabled and the third enables it.
		doneBtn.setEnabled(pointCount >= MIN_NUM_POINTS);
	}

	/**
	 * Allows at most one selected object, which matches the single selectedPoint index the handler
	 * keeps.
	 */
	private void initMap() {
		((CZMAbstractView) getMapComponent().getMapView()).setMultipleSelectionEnabled(false);
	}

	private JLabel createPrompt() {
		prompt = new JLabel();
		// Padding is 10 px at the top, 13 px on the left and 2 px at the bottom.
		prompt.setBorder(BorderFactory.createEmptyBorder(10, 13, 2, 0));
		return prompt;
	}

	/**
	 * Creates the vertical panel holding the Start, Done, Clear and Auto buttons.
	 */
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 10));

		startBtn = new JButton(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Start"));
		startBtn.setActionCommand(ACTION_START);
		startBtn.addActionListener(this);

		doneBtn = new JButton(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Done"));
		doneBtn.setActionCommand(ACTION_DONE);
		doneBtn.addActionListener(this);
		// Done and Clear start disabled; Start and Auto start enabled.
		doneBtn.setEnabled(false);

		clearBtn = new JButton(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Clear"));
		clearBtn.setActionCommand(ACTION_CLEAR);
		clearBtn.addActionListener(this);
		clearBtn.setEnabled(false);

		autoBtn = new JButton(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Auto"));
		autoBtn.setActionCommand(ACTION_AUTO);
		autoBtn.addActionListener(this);

		panel.add(startBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(doneBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(clearBtn);
		panel.add(Box.createVerticalStrut(5));
		panel.add(autoBtn);

		// size the Start and Auto buttons like the Done button
		startBtn.setPreferredSize(doneBtn.getPreferredSize());
		startBtn.setMinimumSize(doneBtn.getPreferredSize());
		startBtn.setMaximumSize(doneBtn.getPreferredSize());
		autoBtn.setPreferredSize(doneBtn.getPreferredSize());
		autoBtn.setMinimumSize(doneBtn.getPreferredSize());
		autoBtn.setMaximumSize(doneBtn.getPreferredSize());
		return panel;
	}

	// UI components
	private JLabel prompt;
	/**
	 * Buttons are created by createButtonPanel during layout and read throughout the state
	 * handlers.
	 */
	private JButton startBtn;
	private JButton doneBtn;
	private JButton clearBtn;
	private JButton autoBtn;
	// other attributes
	private boolean auto = false;

	/**
	 * Holds one of the STATE_* constants and is changed only through setState.
	 */
	private int state;
	private PointHandler pointHandler;
	/**
	 * Disabled while points are being added, so the map selection can't change during editing.
	 */
	private CZFWBaseAttribute mapNameAttribute;

	// --- handles point creation on the map ---
	private static class PointHandler extends KeyAdapter implements CZMViewMouseListener, CZMViewSelectionListener {

		/**
		 * selectedPoint 0 means no point is selected, because point labels start at 1.
		 */
		public PointHandler(CZSMapComponent owner) {
			this.owner = owner;

			points = new ArrayList();
			selectedPoint = 0;
		}

		/**
		 * Starts the re-initialization process. This handler is prepared to be used again after this call.
		 */
		public void reInit() {
			// Stops listening, removes points and forgets the region, leaving the handler as if
			// newly built.
			stopAdding();
			clearPoints();
			region = null;
			initialArea = null;
		}

		/**
		 * Sets the new region whose geography will be edited.
		 */
		public void setRegion(CZFWRegionGDelegate region) {
			// initialArea is the region's stored location, so regionExists is true only when that
			// location is non-null.
			this.region = region;
			initialArea = region.getLocation();
			add(initialArea);
			owner.getMapComponent().getMapView().centerOn(region.getTgoRegion());
		}

		/**
		 * Returns the newly created area.
		 */
		public CZFWArea getNewArea() {
			return getCurrentArea();
		}

		/**
		 * Checks if region exists.
		 * @return If the region was already configured
		 */
		public boolean regionExists() {
			return initialArea != null;
		}

		/**
		 * Starts the process of adding points to the map.
		 */
		public void startAdding() {
			// Registers this handler for selection, mouse and key events on the view. stopAdding
			// removes the same three.
			owner.mapNameAttribute.setEnabled(false);
			((CZMAbstractView) owner.getMapComponent().getMapView()).addViewSelectionListener(this);
			((CZMAbstractView) owner.getMapComponent().getMapView()).addViewMouseListener(this);
			((CZMAbstractView) owner.getMapComponent().getMapView()).addViewKeyListener(this);
		}

		/**
		 * Ends the process of adding points to the map.
		 */
		public void stopAdding() {
			owner.mapNameAttribute.setEnabled(true);
			((CZMAbstractView) owner.getMapComponent().getMapView()).removeViewSelectionListener(this);
			((CZMAbstractView) owner.getMapComponent().getMapView()).removeViewMouseListener(this);
			((CZMAbstractView) owner.getMapComponent().getMapView()).removeViewKeyListener(this);
		}

		/**
		 *  Replaces the region with its initial points and sets these as current.
		 */
		public void replaceWithInitialPoints() {
			// initialArea is refreshed from what is drawn. When no region exists nothing is
			// converted and the point list stays as it was.
			if (regionExists()) {
				initialArea = getCurrentArea();
				replaceWithPoints(initialArea);
			}
		}

		public void replaceWithPoints() {
			// getCurrentArea gives an empty area when no region is set, so no points are created
			// then.
			replaceWithPoints(getCurrentArea());
		}

		/**
		 *  Sets the region geography with the latest points added.
		 */
		public void addFromPoints() {
			// Locations are read before clearPoints, which removes the point objects from the
			// view.
			CZFWArea area = computeAreaFromPoints();
			clearPoints();
			owner.getMapComponent().getMapView().add(getRegion().getTgoRegion(), area);
		}

		/**
		 * Undo previous changes made to this region.
		 */
		public void revertToInitial() {
			// getRegion creates a default region if none is set, so remove always has an object.
			// For a region without an initial area, the field goes back to null so a later
			// getRegion builds a new one.
			owner.getMapComponent().getMapView().remove(getRegion().getTgoRegion());
			if (regionExists())
				add(initialArea);
			else
				region = null;
		}

		/**
		 * Removes all points added to the map.
		 */
		public void clearPoints() {
			// Also resets the selection to none and reports zero points, disabling Done.
			owner.getMapComponent().getMapView().removeAllTgoObjects();
			points.clear();
			selectedPoint = 0;
			owner.pointCountChanged(0);
		}

		/**
		 * Resets this to its initial state.
		 */
		public void reset() {
			// Calling setRegion again redraws the region's stored location and recenters the view
			// on it.
			stopAdding();
			clearPoints();
			if (regionExists())
				setRegion(getRegion());
			else
				region = null;
		}

		/**
		 * Re-adds the given area to map.
		 */
		public void restore(CZFWArea area) {
			// Areas that report themselves as not valid are skipped, leaving the region undrawn.
			if (!area.isValid())
				return;
			owner.getMapComponent().getMapView().add(getRegion().getTgoRegion(), area);
			owner.getMapComponent().getMapView().centerOn(getRegion().getTgoRegion());
		}

		/*
		 *  @see com.dorvovan.zms.cz.map.view.CZMViewMouseListener#mouseClicked(int, int, java.awt.event.MouseEvent)
		 */
		public void mouseClicked(int x, int y, MouseEvent e) {
			// Only shift-clicks add points. Once the limit is reached, an info dialog is shown
			// instead.
			if (e.isShiftDown()) {
				if (maxPointsReached()) {
					displayMaxPointsIndication();
				} else {
					addPoint(x, y);
				}
			}
		}

		/*
		 *  @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
		 */
		public void keyPressed(KeyEvent e) {
			// The crosshair cursor shows while Shift is held, the key that makes clicks add
			// points.
			if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
				((Component) owner.getMapComponent().getMapView()).setCursor(
						Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
			}
		}

		/*
		 *  @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
		 */
		public void keyReleased(KeyEvent e) {
			// Backspace or Delete removes the selected point, or the last one if none is selected.
			if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_DELETE) {
				deletePoint();
			} else if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
				((Component) owner.getMapComponent().getMapView()).setCursor(Cursor.getDefaultCursor());
			}
		}

		/*
		 *  @see com.dorvovan.zms.cz.map.view.CZMViewSelectionListener#selectionChanged(ilog.tgo.model.IltObject, boolean)
		 */
		public void selectionChanged(IltObject object, boolean isSelected) {
			// Point labels are 1-based indices. Objects whose label does not parse as a number are
			// ignored by the empty catch. Deselecting a point other than the selected one keeps
			// the selection: with 3 selected, deselecting 2 leaves 3.
			try {
				int pointIdx = Integer.parseInt(object.getLabel());
				if (isSelected) {
					selectedPoint = pointIdx;
				} else {
					if (selectedPoint == pointIdx)
						selectedPoint = 0;
				}
			} catch (Exception e) {
			} // ignore
		}

		/*
		 *  @see com.dorvovan.zms.cz.map.view.CZMViewSelectionListener#selectionUpdated()
		 */
		public void selectionUpdated() {
		}

		/*
		 *  @see com.dorvovan.zms.cz.map.view.CZMViewSelectionListener#objectExpanded(ilog.tgo.model.IltObject)
		 */
		public void objectExpanded(IltObject object) {
		}

		/**
		 * Removes the region outline and adds one point per location, in order, labelled 1 to n.
		 */
		private void replaceWithPoints(CZFWArea area) {
			owner.getMapComponent().getMapView().remove(getRegion().getTgoRegion());
			for (int i = 0; i < area.getLocations().size(); i++) {
				addPoint((CZFWLocation) area.getLocations().get(i));
			}
		}

		private void addPoint(CZFWLocation location) {
			IltNetworkElement point =
				CZMPointFactory.instance().create(points.size() + 1 + "");
			points.add(point);
			owner.pointCountChanged(points.size());
			owner.getMapComponent().getMapView().add(point, location);
		}

		private void addPoint(int x, int y) {
			// Screen coordinates are converted to a map location by the cartographic view. With
			// HIDE_MAP set, any click enables Done whatever the count.
			addPoint(((CZMCartographicView) owner.getMapComponent().getMapView()).getLocation(x, y));
			if (CZAAppController.HIDE_MAP) {
				owner.doneBtn.setEnabled(true);
			}
		}

		private void deletePoint() {
			if (points.size() == 0)
				return;

			// selectedPoint is 1-based, and 0 falls back to the last point. For example, with four
			// points and none selected, index 3 is removed; with point 2 selected, index 1 is
			// removed and the later points are relabelled 2 and 3.
			int deletedIdx = selectedPoint - 1;
			if (deletedIdx < 0)
				deletedIdx = points.size() - 1;
			// remove the selected point
			owner.getMapComponent().getMapView().remove((IltObject) points.get(deletedIdx));
			points.remove(deletedIdx);
			owner.pointCountChanged(points.size());

			// update other points
			for (int i = deletedIdx; i < points.size(); i++) {
				IltNetworkElement point = (IltNetworkElement) points.get(i);
				point.setLabel(i + 1 + "");
				// The point is updated at its current location so that its new label is drawn.
				owner.getMapComponent().getMapView().update(point, owner.getMapComponent().getMapView().getLocation(point));
			}
		}

		private void add(CZFWArea area) {
			owner.getMapComponent().getMapView().add(getRegion().getTgoRegion(), area);
		}

		private CZFWRegionGDelegate getRegion() {
			// A default region is created on first use, so callers of getRegion never get null.
			if (region == null)
				createRegion();
			return region;
		}

		private void createRegion() {
			region = CZFWRegionGDelegateFactory.instance().createDefault();
		}

		private CZFWArea getCurrentArea() {
			// With no region an empty area is returned instead of creating a default region.
			if (region == null)
				return new CZFWArea();
			else
				return owner.getMapComponent().getMapView().getArea(getRegion().getTgoRegion());
		}

		private CZFWArea computeAreaFromPoints() {
			CZFWArea area = new CZFWArea();
			// Locations are collected in list order, which is also label order.
			for (int i = 0; i < points.size(); i++) {
				area.add(owner.getMapComponent().getMapView().getLocation((IltNetworkElement) points.get(i)));
			}
			return area;
		}

		private boolean maxPointsReached() {
			// Compares for equality with the limit; only shift-clicks are checked against it.
			return points.size() == MAX_NUM_POINTS;
		}

		private void displayMaxPointsIndication() {
			// The cursor returns to the default after the dialog.
			CZFWOptionDialog.showInfo(owner.getMapComponent(), MAX_NUM_POINTS_INFO);
			((Component) owner.getMapComponent().getMapView()).setCursor(Cursor.getDefaultCursor());
		}

		// the owning map component
		private final CZSMapComponent owner;
		// the list of points
		private List points;

		/**
		 * 1-based label of the selected point, or 0 for none.
		 */
		private int selectedPoint;
		// the region current state (if region was already defined)
		private CZFWRegionGDelegate region;
		/**
		 * The area the region had when set, or when editing last started. revertToInitial and
		 * reset restore it, and null means the region is new.
		 */
		private CZFWArea initialArea;

	}

	// minimum number of points
	private static final int MIN_NUM_POINTS = CZRResBundle.getInt ("com.dorvovan.zms.cz.service.config.", "properties.region", "Min_Num_Region_Points");
	/**
	 * Both point limits are read from the resource bundle when the class loads.
	 */
	private static final int MAX_NUM_POINTS = CZRResBundle.getInt ("com.dorvovan.zms.cz.service.config.", "properties.region", "Max_Num_Region_Points");
	// the possible states
	private static final int STATE_INITIAL = 0;
	private static final int STATE_ADDING = 1;
	private static final int STATE_DONE = 2;
	private static final int STATE_AUTO = 3;
	// the action commands
	private static final String ACTION_START = "Start";
	private static final String ACTION_DONE = "Done";
	private static final String ACTION_CLEAR = "Clear";
	private static final String ACTION_AUTO = "Auto";
	// the prompts
	private static final String PROMPT_INITIAL_NEW = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Prompt_New");
	private static final String PROMPT_INITIAL_EXISTING = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Prompt_Existing");
	private static final String PROMPT_ADDING = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Prompt_Point");
	private static final String PROMPT_ADDING_SUB_REGION = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Prompt_Point_SubRegion");
	private static final String PROMPT_INITIAL_NEW_SUB_REGION = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Prompt_New_SubRegion");
	private static final String PROMPT_AUTO_DONE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Prompt_Auto_Done");
	/**
	 * The done state reuses the existing-region prompt text.
	 */
	private static final String PROMPT_DONE = PROMPT_INITIAL_EXISTING;

	/**
	 * Shown by displayMaxPointsIndication when a shift-click arrives at the point limit.
	 */
	private static final String MAX_NUM_POINTS_INFO = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.region", "Max_Num_Points_Reached");
}
