package com.dorvovan.zms.cz.map.components;

import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMap;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapFactory;
import com.dorvovan.zms.cz.map.view.CZMCartographicView;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base class for map view adjusters.  This provides methods to change
 * the map display based on attributes selected.  All loaded maps are kept
 * so that going back to the original map (or a map selected earlier)
 * does not load it again.
 */
public class CZMBaseMapViewAdjuster
	extends JPanel
	implements PropertyChangeListener
{

	//
	// Constructors
	//

    public CZMBaseMapViewAdjuster (CZFWBaseAttribute mapNameAttribute)
    {
		// The map component must exist before layoutComponent adds it to the panel, so these two
		// calls cannot be swapped.
		createMap();
		layoutComponent();
		// Listening starts only after the panel is built, so a name change can always reach a map
		// view.
		mapNameAttribute.addPropertyChangeListener(this);
	}

    //
	// Public instance methods
	//

	public void setOriginalMap (CZFWMap orig)
	{
		originalMap = orig;
		// The kept entry is a copy, so edits made on the displayed map never alter originalMap
		// itself.
		maps.put(orig.getFilename(), new CZFWMap(orig));
	}

	public void reset()
	{
		// Only reset if there is an original map
		if (originalMap != null)
		{
			// Replace the kept map with a fresh copy of the original.
			CZFWMap newOriginalMap = new CZFWMap(originalMap);
			maps.put(originalMap.getFilename(), newOriginalMap);
			// Skipped while currentMap is still null, which holds until a name change or set() has
			// run.
			if (currentMap != null && currentMap.getFilename().equals(originalMap.getFilename()))
			{
				((CZMCartographicView)map.getMapView()).setMap(newOriginalMap);
				currentMap = newOriginalMap;
			}
		}
	}

	/**
	 * Get the currently selected map.
	 */
	public CZFWMap getMap()
	{
		return currentMap;
	}

	public void setPrompt (String p)
	{
		prompt.setText(p);
	}

	//
	// EventListener Interface
	//

	/**
	 * When the map name attribute changes, retrieve the appropriate map
	 * and remember it.
	 */
	public void propertyChange (PropertyChangeEvent e)
	{
		// Keys are the attribute's new values as they arrive, while setOriginalMap keys by
		// filename; the two only share an entry when the values are equal.
		CZFWMap newMap = (CZFWMap)maps.get(e.getNewValue());
		// If map not found, load it
		if (newMap == null)
		{
			newMap = CZFWMapFactory.instance().create(e.getNewValue().toString());
			maps.put(e.getNewValue(), newMap);
		}
		// A map already shown is not pushed to the view again, which keeps any edits made on it.
		if (newMap != currentMap)
		{
			((CZMCartographicView)map.getMapView()).setMap(newMap);
			currentMap = newMap;
		}
	}

	public void set()
	{
		// Takes whatever map the view now holds as current, even one that is not in the kept maps.
		currentMap = ((CZMCartographicView)map.getMapView()).getMap();
	}

	//
	// Protected instance methods
	//

	/**
	 * Get the map component.
	 */
	protected CZMMapComponent getMapComponent()
	{
		return map;
	}

	/**
	 * Determine if the given map name corresponds to the current map.
	 */
	protected boolean isCurrentMap(String mapName)
	{
		// Compares by identity, so a name that was never loaded matches only while currentMap is
		// null.
		return (maps.get(mapName) == currentMap);
	}

	/**
	 * Common dialog layout across all map view adjuster dialogs.
	 */
	protected void layoutComponent()
	{
		setLayout(new BorderLayout());
		add(createPrompt(), BorderLayout.NORTH);
		add(map, BorderLayout.CENTER);
	}

    //
	// Private instance methods
	//

	private void createMap()
	{
		map = new CZMMapComponent();
		map.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
	}

	private JLabel createPrompt()
	{
		prompt = new JLabel();
		prompt.setBorder(BorderFactory.createEmptyBorder(10, 13, 2, 0));
		return prompt;
	}

    //
	// Private instance variables
	//

	private CZMMapComponent map;
	private JLabel prompt;
	private CZFWMap currentMap;
	private CZFWMap originalMap;
	private Map maps = new HashMap();
}
