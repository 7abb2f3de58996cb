package com.dorvovan.zms.cz.framework.components;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * CZFWComboBox is a customized component used to let users select or enter
 * attributes' value. It stores key and its assoicated value via CZFWHashtable.
 * If the map received from setMap() only has one value, just values
 * in map are displayed and combo box is set read only. Otherwise, both key and
 * value are stored, but value are displayed in combo box for user to
 * choose. Values without a known key are displayed as UnknownValue.
 * 
 * <p>
 * CZFWComboBox maintains a Collection(CZFWHashtable) for value and key, i.e. in
 * each time a change happens, it looks up the collection to find the associated
 * value.
 */
public class CZFWComboBox extends JPanel implements CZFWComponentIfc,
		CZFWSingleSelectionGroupIfc
{

	private static final long serialVersionUID = 11L;

	/**
	 * Unsorted: items appear in the map's own iteration order.
	 */
	public CZFWComboBox(Map data)
	{
		this(data,false);
	}

	/**
	 * Constructor with Map parameter.
	 */
	public CZFWComboBox(Map data, boolean sort)
	{
		super();
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		comboBox = new JComboBox<Object>();

		// Sorting works on the values only, so each key is found again by a linear search of the
		// map. With duplicate values every copy gets the first matching key, so duplicates
		// collapse into one table entry but still appear as separate combo items.
		if (sort)
		{
			Vector dataValues = new Vector(data.values());
			// Natural ordering: the values must be mutually Comparable, or the sort throws
			// ClassCastException.
			Collections.sort(dataValues);
	
			hashData = new CZFWHashtable();
			Object key = null;
			Object entry = null;
			for (int i = 0; i < dataValues.size(); i++)
			{
				entry = dataValues.get(i); 
				key = getKeyFromMap(data, entry);
				// Values whose key cannot be found are dropped from both the table and the
				// display.
				if(key != null)
				{
					hashData.put(key.toString(), entry);
					comboBox.addItem(entry);
				}
			}	
			
		} else
		{
			hashData = new CZFWHashtable();
			Iterator i = data.entrySet().iterator();
			while (i.hasNext())
			{
				Map.Entry entry = (Map.Entry) i.next();
	
				hashData.put(entry.getKey().toString(), entry.getValue());
	
				comboBox.addItem(entry.getValue());
			}
		}
		add(comboBox);

		// initialize() must run after hashData is filled, because it reads hashData.size() to
		// decide read-only.
		initialize();
	}
	
	/**
	 * Constructor with Map parameter. If the display is a number, this will sort it in 
	 * ascending order.
	 */
	public CZFWComboBox(Map data, boolean sort, boolean sortAsIntegers)
	{
		super();
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		comboBox = new JComboBox<Object>();

		if (sort)
		{
			Vector dataValues = new Vector(data.values());
			if (sortAsIntegers)
			{
				// IntegerComparator casts every value to String and parses it. A non-numeric value
				// throws NumberFormatException, and the constructor fails.
				Collections.sort(dataValues, new IntegerComparator());
			}
			else
			{
				Collections.sort(dataValues);
			}
			
			hashData = new CZFWHashtable();
			Object key = null;
			Object entry = null;
			for (int i = 0; i < dataValues.size(); i++)
			{
				entry = dataValues.get(i); 
				key = getKeyFromMap(data, entry);
				if(key != null)
				{
					hashData.put(key.toString(), entry);
					comboBox.addItem(entry);
				}
			}	
			
		} else
		{
			hashData = new CZFWHashtable();
			Iterator i = data.entrySet().iterator();
			while (i.hasNext())
			{
				Map.Entry entry = (Map.Entry) i.next();
	
				hashData.put(entry.getKey().toString(), entry.getValue());
	
				comboBox.addItem(entry.getValue());
			}
		}
		add(comboBox);

		initialize();
	}

	/**
	 * Constructor with CZFWHashtable parameter.
	 */
	public CZFWComboBox(CZFWHashtable ht)
	{
		super();
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		comboBox = new JComboBox<Object>();
		Enumeration e = ht.keys();
		hashData = new CZFWHashtable();
		Object key = null;
		while (e.hasMoreElements())
		{
			key = e.nextElement();
			// Keys are stored as strings, so lookups by key must use the string form, e.g. key 5
			// is found as "5".
			hashData.put(key.toString(), ht.get(key));
			comboBox.addItem(ht.get(key));
		}
		add(comboBox);

		initialize();
	}

	/**
	 * Constructor with empty data.
	 */
	public CZFWComboBox()
	{
		super();
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		comboBox = new JComboBox<Object>();
		
		add(comboBox);
		hashData = new CZFWHashtable();

		initialize();
	}

	/**
	 * Clone this component and return a new instance.
	 * 
	 * @return Return new clone instance with same map and text.
	 */
	public Object clone()
	{
		// The clone is built from a copy of the table, so later edits to either table do not
		// affect the other. Listeners are not copied.
		CZFWHashtable hash = new CZFWHashtable();
		hash.putAll(hashData);
		CZFWComboBox cb = new CZFWComboBox(hash);
		// The selection is copied by display text, which setTextAsSelected maps back to a key.
		if (getSelectedText() != null)
		{
			cb.setTextAsSelected(getSelectedText());
		}
		return cb;
	}

	/**
	 * Sets map to the display.
	 * 
	 * @param data
	 *            Data map, contains key and value, or value only.
	 */
	public void setMap(Map data)
	{
		// The table is replaced rather than cleared, so any unknown entry is gone, and unknown_key
		// is reset to match.
		hashData = new CZFWHashtable();
		unknown_key = DEF_UNKNOWN_KEY;
		
		// removeAllItems fires item events into SelectionListener while hashData is already the
		// new, empty table.
		comboBox.removeAllItems();
		Iterator i = data.entrySet().iterator();

		while (i.hasNext())
		{
			Map.Entry entry = (Map.Entry) i.next();

			hashData.put(entry.getKey().toString(), entry.getValue());

			comboBox.addItem(entry.getValue());
		}

		if (etf != null)
		{
			etf.setMap(data);
			etf.setValueAsSelected(getSelectedValue());
		}

		// Zero or one entries leaves nothing to choose, so the box becomes read-only. Two or more
		// make it editable again.
		if (hashData.size() < 2)
		{
			setReadOnly(true);
		} else
		{
			setReadOnly(false);
		}
	}
	
	/**
	 * Sets map to the display.
	 * 
	 * @param data
	 *            Data map, contains key and value, or value only.
	 */
	public void setSortedMap(Map data, boolean sortAsIntegers)
	{
		// Same as setMap, except values are sorted and then matched back to keys; see the
		// constructor notes on duplicates and parse failures.
		hashData = new CZFWHashtable();
		unknown_key = DEF_UNKNOWN_KEY;
		
		comboBox.removeAllItems();

		Vector dataValues = new Vector(data.values());
		if (sortAsIntegers)
		{
			Collections.sort(dataValues, new IntegerComparator());
		}
		else
		{
			Collections.sort(dataValues);
		}
		
		Object key = null;
		Object entry = null;
		for (int i = 0; i < dataValues.size(); i++)
		{
			entry = dataValues.get(i); 
			key = getKeyFromMap(data, entry);
			if(key != null)
			{
				hashData.put(key.toString(), entry);
				comboBox.addItem(entry);
			}
		}	

		if (etf != null)
		{
			etf.setMap(data);
			etf.setValueAsSelected(getSelectedValue());
		}

		if (hashData.size() < 2)
		{
			setReadOnly(true);
		} else
		{
			setReadOnly(false);
		}
	}

	/**
	 * Sets map to the display.
	 * 
	 * @param data
	 *            Data map, contains key and value, or value only.
	 */
	public void setMap(CZFWHashtable data)
	{
		Enumeration e = data.keys();
		hashData = new CZFWHashtable();
		unknown_key = DEF_UNKNOWN_KEY;
		comboBox.removeAllItems();
		Object key = null;
		while (e.hasMoreElements())
		{
			key = e.nextElement();
			hashData.put(key.toString(), data.get(key));
			comboBox.addItem(data.get(key));
		}

		if (etf != null)
		{
			etf.setMap(data.getMap());
			etf.setValueAsSelected(getSelectedValue());
		}

		if (hashData.size() < 2)
		{
			setReadOnly(true);
		} else
		{
			setReadOnly(false);
		}
	}

	/**
	 * For cloned listeners.
	 */
	public Object sameComponentClone()
	{
		return clone();
	}

	/**
	 * For cloned listeners. Return selected text.
	 * 
	 * @return Selected object's text.
	 */
	public String getText()
	{
		return getSelectedText();
	}

	/**
	 * Get text assoicated with key.
	 * 
	 * @return String text'value.
	 */
	public String getText(String key)
	{
		// The cast assumes values are Strings; a non-String value throws ClassCastException.
		return (String) hashData.get(key);
	}

	/**
	 * Get key assoicated with text.
	 * 
	 * @return String key.
	 */
	public String getKey(String text)
	{
		// A reverse lookup from value to key. With duplicate values, which key is returned depends
		// on CZFWHashtable.getKey.
		Object key = hashData.getKey(text);
		
		if (key != null)
		{
			return key.toString();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Set component enabled or disabled.
	 * 
	 * @param enabled
	 *            set enabled or disabled.
	 */
	public void setEnabled(boolean enabled)
	{
		// Only the inner combo box is toggled; the panel's own enabled state is left unchanged.
		getEditableComponent().setEnabled(enabled);
	}

	/**
	 * Set read only by disabling the combo box and making it non-editable.
	 * 
	 * @param value
	 *            set read only or not.
	 */
	public void setReadOnly(boolean value)
	{
		// The readOnly field is never updated here, so isReadOnly() keeps returning its initial
		// false.
		setEnabled(!value);
		comboBox.setEnabled(!value);
		comboBox.setEditable(!value);
	}

	/**
	 * Get editable component, i.e., comboBox.
	 * 
	 * @return JComboBox object.
	 */
	public JComboBox getEditableComponent()
	{
		return comboBox;
	}

	/**
	 * Get read only component, i.e., CZFWEnumValueTextField
	 * 
	 * @return CZFWEnumValueTextField object.
	 */
	public CZFWEnumValueTextField getReadOnlyComponent()
	{
		return etf;
	}

	/**
	 * Add action listener to this bean.
	 * 
	 * @param l
	 *            ActionListener,
	 */
	public void addActionListener(ActionListener l)
	{
		comboBox.addActionListener(l);
		if (etf != null)
		{
			etf.addActionListener(l);
		}
	}

	/**
	 * Remove action listener from this bean.
	 * 
	 * @param l
	 *            ActionListener,
	 */
	public void removeActionListener(ActionListener l)
	{
		comboBox.removeActionListener(l);
		if (etf != null)
		{
			etf.removeActionListener(l);
		}
	}

	/**
	 * Return readOnly
	 * 
	 * @return boolean
	 */
	public boolean isReadOnly()
	{
		// This reports only the field, which setReadOnly does not change.
		return readOnly;
	}

	/**
	 * Set text as selected.
	 * 
	 * @param text
	 *            string.
	 */
	public void setTextAsSelected(String text)
	{
		if (text == null) return;
		
		// The blank display text maps to key "-2000". It has no table entry, so it goes through
		// the unknown-value path in setValueAsSelected.
		if (!text.equals(BLANK_LINE))
		{
			String key = getKey(text);
			if (key == null)
			{
				// if key == null, text may be "label : key"
				int index = text.indexOf(" : ");
				if (index != -1)
				{
					// The text after " : " is taken as the key. This matches the "UnknownValue :
					// key" form that addUnknownValue produces.
					key = text.substring(index + 3);
				}
			}
			setValueAsSelected(key);
		} else
		{
			// blank line
			setValueAsSelected(Integer.toString(-2000));
		}
	}

	/**
	 * Set value as selected.
	 * 
	 * @param value
	 *            String value.
	 */
	public void setValueAsSelected(String value)
	{
		if (value == null)
			return;

		// A known key selects its text. An unknown key gets a temporary placeholder item, and only
		// one placeholder exists at a time.
		if (hashData.containsKey(value))
		{
			setText((String) hashData.get(value));
			// Choosing a real key drops the previous placeholder so it does not linger in the
			// list.
			if(hasUnknownValue() && !value.equals(unknown_key) )
			{
				removeCurrentUnknownValue();
			}
		} else
		{
			// replace the current unknown item in combo with the new one,
			// unless it is already the current unknown one.
			if (!value.equals(unknown_key))
			{
				String val = unknown_key;
				if (hasUnknownValue())
				{
					removeCurrentUnknownValue();
				}
				addUnknownValue(value);
			}
		}
	}

	/**
	 * Is unknonw value.
	 * 
	 * @param value
	 *            String value.
	 * @return boolean.
	 */
	public boolean isUnknownValue(String value)
	{
		return !hashData.containsKey(value);
	}

	/**
	 * Return selected object's text.
	 * 
	 * @return String.
	 */
	public String getSelectedText()
	{
		// Assumes every item is a String. Items from non-String map values cause a
		// ClassCastException here.
		return (String) comboBox.getSelectedItem();
	}

	/**
	 * Return selected object's key.
	 * 
	 * @return String.
	 */
	public String getSelectedValue()
	{
		return getKey(getSelectedText());
	}

	/**
	 * Do text changed. Used by cloned listener. Create a Boolean value to avoid
	 * looping.
	 * 
	 * @param text
	 *            String.
	 */
	public void textChanged(String text)
	{
		// The flag stops SelectionListener from notifying clones again while this change, itself
		// from a clone, is applied. Without it, two linked boxes would call each other endlessly.
		// No try/finally: if an exception is thrown, the flag stays true.
		textChangedByClone = true;
		setTextAsSelected(text);
		repaint();
		textChangedByClone = false;
	}

	/**
	 * Add AttributeChangeListener
	 * 
	 * @param listener
	 *            PropertyChangeListener.
	 */
	public void addAttributeChangeListener(PropertyChangeListener listener)
	{
		attrChangeListeners.addElement(listener);
	}

	/**
	 * Add cloned listener
	 * 
	 * @param listener
	 *            CZFWComponentIfc.
	 */
	public void addClonedListener(CZFWComponentIfc listener)
	{
		clonedListeners.addElement(listener);
	}

	/**
	 * Dispose.
	 */
	public void dispose()
	{
		if (attrChangeListeners != null)
		{
			attrChangeListeners.clear();
			attrChangeListeners = null;
		}

		if (clonedListeners != null)
		{
			clonedListeners.clear();
			clonedListeners = null;
		}

		if (hashData != null)
		{
			hashData.dispose();
			hashData = null;
		}

		// After dispose the component cannot be used; most methods would throw
		// NullPointerException.
		if (comboBox != null)
		{
			remove(comboBox);
			comboBox.removeAll();
			comboBox = null;
		}

		if (etf != null)
		{
			remove(etf);
			etf.dispose();
			etf = null;
		}
	}

	/**
	 * Sets maximum number of visible rows to displays
	 * 
	 * @param count
	 *            to display.
	 */
	public void setMaximumRowCount(int count)
	{
		comboBox.setMaximumRowCount(count);
	}

	/*
	 * Removes all items from the display but not from the actual comboBox data.
	 * 
	 */
	public void removeAllItemsFromDisplay()
	{
		// Only the items go; hashData keeps every key, so addItemToDisplay can restore them later.
		comboBox.removeAllItems();
	}

	/*
	 * Removes key item from the display but not from the actual comboBox data.
	 * 
	 */
	public void remItemFromDisplay(String key)
	{
		String value = getText(key);
		if (value != null)
		{
			comboBox.removeItem(value);
		}
	}

	/*
	 * Removes key item from the display but not from the actual comboBox data.
	 * 
	 */
	public void remItemFromDisplay(int key)
	{
		remItemFromDisplay(key + "");
	}

	/*
	 * Add key item to the display if it does exist in the actual comboBox data.
	 * 
	 */
	public void addItemToDisplay(String key)
	{
		String value = getText(key);
		if (value != null)
		{
			boolean found = false;
			for (int i = 0; i < comboBox.getItemCount(); i++)
			{
				// Assumes every item is a String. Checking first prevents the same value being
				// added twice.
				if (((String) comboBox.getItemAt(i)).equals(value))
				{
					found = true;
					break;
				}
			}
			if (!found)
			{
				comboBox.addItem(value);
			}
		}
	}

	/*
	 * Add key item to the display if it does exist in the actual comboBox data.
	 * 
	 */
	public void addItemToDisplay(int key)
	{
		addItemToDisplay(key + "");
	}

	/**
	 * Add an item to this combo box
	 * 
	 * @param key
	 *            Object
	 * @param value
	 *            Object
	 * @return boolean true if the key, value pair is added otherwise false
	 */
	public boolean addItem(Object key, Object value)
	{
		// An existing key is never overwritten. The value is stored and shown as a String.
		String oldValue = getText(key.toString());
		if (oldValue != null)
		{
			return false;
		}

		hashData.put(key.toString(), value.toString());
		comboBox.addItem(value.toString());

		// Any successful add makes the box editable, even when it still has only one entry.
		setReadOnly(false);
		return true;
	}

	protected void initialize()
	{
		attrChangeListeners = new Vector();
		clonedListeners = new Vector();
		// Added once per instance; the constructors each call initialize exactly once.
		comboBox.addItemListener(new SelectionListener());
		// A heavyweight popup lets the list draw above heavyweight components nearby.
		comboBox.setLightWeightPopupEnabled(false);
		setBorder(null);
		if (hashData.size() < 2)
		{
			setReadOnly(true);
		}
	}

	private void addUnknownValue(String value)
	{
		// Unless SHOW_UNKNOWN_VALUE is set, the placeholder is an empty string, so every unknown
		// key looks the same in the list.
		String unknownStr = BLANK_LINE;

		if (CZAAppController.SHOW_UNKNOWN_VALUE)
			unknownStr = UNKNOWN_VALUE_STRING + value;

		comboBox.addItem(unknownStr);
		// The placeholder goes into hashData as well, so getKey and containsKey treat it as a real
		// entry until it is removed.
		hashData.put(value, unknownStr);
		unknown_key = value;
		// Selecting the item fires SelectionListener, which reads unknown_key. It is therefore set
		// on the line before this one.
		comboBox.setSelectedItem(unknownStr);
	}
	
	/**
	 * Removes the current unknow value from the combo box and resets the
	 * unknown key to its default.
	 *
	 */
	public void removeCurrentUnknownValue()
	{
		removeUnknownValue(unknown_key);
		// Resetting to DEF_UNKNOWN_KEY ("-1000") is what hasUnknownValue checks for; a real key
		// equal to "-1000" would be mistaken for "no placeholder".
		unknown_key = DEF_UNKNOWN_KEY;
	}

	private void removeUnknownValue(String value)
	{
		if (hashData.get(value) != null)
		{
			try
			{
				// Any failure while removing the item is swallowed, so the table entry is still
				// removed.
				comboBox.removeItem(hashData.get(value));
			}catch(Exception e) {}

			hashData.remove(value);
		}
	}

	private boolean hasUnknownValue()
	{
		return !unknown_key.equals(DEF_UNKNOWN_KEY);
	}

	private void setText(String text)
	{
		comboBox.setSelectedItem(text);
		if (etf != null)
		{
			etf.setText(text);
		}
	}

	private Object getKeyFromMap(Map data, Object value)
	{
		Object key = null;
		Iterator i = data.entrySet().iterator();
		while (i.hasNext())
		{
			Map.Entry entry = (Map.Entry) i.next();

			// Matching compares toString() forms and returns the first hit; a null value in the
			// map causes a NullPointerException.
			if (entry.getValue().toString().equals(value.toString()))
			{
				key = entry.getKey();
				break;
			}
		}
		return key;
	}

	/**
	 * A listener class for handling item events from combo box.
	 */
	protected class SelectionListener implements ItemListener
	{

		/**
		 * When user changes the text, all its cloned listeners and attribute
		 * listeners need to be notified.
		 */
		public void itemStateChanged(ItemEvent e)
		{
			if (!textChangedByClone)
			{
				String displayValue = getText();
				// Null happens when the list is emptied, e.g. by removeAllItems.
				if (displayValue == null)
					return;

				String value = getKey(displayValue);
				// value is null when the selected text has no key in the table. If a placeholder
				// is present, it is then removed as well.
				if (hasUnknownValue() && !unknown_key.equals(value))
				{
					removeCurrentUnknownValue();
				}

				CZFWComponentIfc clonedListener = null;
				for (int i = 0; i < clonedListeners.size(); i++)
				{
					clonedListener = (CZFWComponentIfc) clonedListeners
							.elementAt(i);
					clonedListener.textChanged(displayValue);
				}
			}

			PropertyChangeListener listener = null;
			// Attribute listeners are told on every item event, including changes coming from
			// clones. They receive a null event.
			for (int x = 0; x < attrChangeListeners.size(); x++)
			{
				listener = (PropertyChangeListener) attrChangeListeners
						.elementAt(x);
				listener.propertyChange(null);
			}
		}
	}

	/**
	 * Comparator object so that the text in the Combo box can be sorted by a number
	 * 
	 *
	 */
	class IntegerComparator implements Comparator
	{
		boolean ascending = true;
		/**
		 * Compares its two arguments for order.  
		 * @param obj1 The first object to be compared.
		 * @param obj2 The second object to be compared.
		 * @return  A negative, zero or positive value depending on the order.
		 */
		public int compare(Object obj1, Object obj2) {
			
			// Both values must be decimal integer Strings. For example, "10" and "9" sort as 9 and
			// then 10, not in text order.
			int i1 = Integer.parseInt((String)obj1);
			int i2 = Integer.parseInt((String)obj2);
			if (ascending)
			{
				if (i1 < i2) {
					return -1;
				}
				return i1 == i2 ? 0 : 1;
			}
			else
			{
				if (i1 < i2) {
					return 1;
				}
				return i1 == i2 ? 0 : -1;
			}
		}

		/**
		 * Indicates whether some other object is "equal to" this Comparator.  
		 * @param obj2 The object to be compared.
		 * @return  Always false.
		 */
		public boolean equals(Object obj2) {
			// This comparator is never equal to another object, not even itself; nothing shown
			// depends on equals.
			return false;
		}
		
		/**
		 * Set the direction of the compare
		 * @param ascend if true sorts in ascending order else sorts in descending order
		 */
		public void setDirection(boolean ascend)
		{
			ascending = ascend;
		}
	}


	/**
	 * Flag for text changed. Used by cloned listeners and avoid infinite loop.
	 */
	protected boolean textChangedByClone = false;

	/**
	 * Vector for attribute change listeners.
	 */
	protected Vector attrChangeListeners = null;

	/**
	 * Holding attribute name and value type value.
	 */
	protected CZFWHashtable hashData;

	/**
	 * Vector for cloned listeners.
	 */
	protected Vector clonedListeners;

	/**
	 * Combo box for selecting.
	 */
	protected JComboBox comboBox;

	/**
	 * Read only component.
	 */
	protected CZFWEnumValueTextField etf;

	/**
	 * Read only flag.
	 */
	protected boolean readOnly = false;

	/**
	 * UnknownValue text.
	 */
	protected String UNKNOWN_VALUE_STRING = CZRResBundle.getString(
			"properties.framework", "UnknownValue") + " : ";

	/**
	 * Blank line text.
	 */
	protected String BLANK_LINE = "";

	/**
	 * Default key meaning no unknown value is present.
	 */
	protected String DEF_UNKNOWN_KEY = Integer.toString(-1000);

	/**
	 * unknownValue's key. default is DEF_UNKNOWN_KEY
	 */
	protected String unknown_key = DEF_UNKNOWN_KEY;
}
