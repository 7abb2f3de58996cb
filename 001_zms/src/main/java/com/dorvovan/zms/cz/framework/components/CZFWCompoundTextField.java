package com.dorvovan.zms.cz.framework.components;

import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class groups together several CZTextFields to make the entry of a compound
 * identifier easy. Values can be checked in a derived class for valid ranges or
 * other arbitrary validation criteria.
 * 
 * This class support cloned listening: when the text of one instance is
 * changed, its cloned listeners are notified. See
 * com/dorvovan/zms/cz/framework/types/attrValueTypes/editorTypes/
 * CZFWCompoundTextFieldIfc.
 */
public abstract class CZFWCompoundTextField extends JPanel
		implements CZFWComponentIfc
{

	/**
	 * Constructs a compound text component containing a single text field.
	 */
	public CZFWCompoundTextField()
	{
		// One field with no separators, so the empty delimiter is never read.
		this(1, "", null);
	}

	/**
	 * Constructs a compound text component containing the specified number of
	 * text fields with the given delimeter and intializes the value of the
	 * object with the given initial value.
	 * 
	 * @param numFields
	 *            Creates a text component with this many fields.
	 * @param delim
	 *            The substring to be used as a delimiter between the fields.
	 * 
	 * @param text
	 *            The initial value for the object. If parseable, it will be
	 *            reflected in the displayed text.
	 */
	public CZFWCompoundTextField(int numFields, String delim, String text)
	{
		// The same repeated character serves as both the display separator and the tokenizer
		// delimiter. For example, 3 fields with "." give "..", shown as a.b.c.
		this(createFieldSeparators(numFields, delim), createFieldSeparators(
				numFields, delim), text);

	}

	/**
	 * Constructs a compound text component containing the specified number of
	 * text fields with the given delimeter and intializes the value of the
	 * object with the given initial value.
	 * 
	 * @param numFields
	 *            Creates a text component with this many fields.
	 * @param delim
	 *            The substring to be used as a delimiter between the fields.
	 * 
	 * @param text
	 *            The initial value for the object. If parseable, it will be
	 *            reflected in the displayed text.
	 * @param focusDelim
	 *            true if pressing the delimeter character changes the focus
	 */
	public CZFWCompoundTextField(int numFields, String delim, String text,
			boolean focusDelim)
	{
		this(createFieldSeparators(numFields, delim), createFieldSeparators(
				numFields, delim), text, focusDelim);
	}

	/**
	 * Constructs a compound text component containing the specified number of
	 * text fields with the given delimeter and intializes the value of the
	 * object with the given initial value.
	 * 
	 * @param fieldSeparators
	 *            Creates a text component with this many fields. Delimeters
	 *            between the fields is derived from this string.
	 * @param text
	 *            The initial value for the object. If parseable, it will be
	 *            reflected in the displayed text.
	 */
	public CZFWCompoundTextField(String fieldSeparators, String text)
	{
		this(fieldSeparators, fieldSeparators, text);
	}

	/**
	 * Constructs a compound text component containing the specified number of
	 * text fields with the given delimeter and intializes the value of the
	 * object with the given initial value. Ie., the CZTextField change focus
	 * when the designated delimeter is typed.
	 * 
	 * @param fieldSeparators
	 *            Creates a text component with this many fields. Delimeters
	 *            between the fields is derived from this string.
	 * @param text
	 *            The initial value for the object. If parseable, it will be
	 *            reflected in the displayed text.
	 * @param focusDelim
	 *            true if pressing the delimeter character moves the focus to
	 *            the next field
	 * 
	 */
	public CZFWCompoundTextField(String fieldSeparators, String text,
			boolean focusDelim)
	{
		this(fieldSeparators, fieldSeparators, text, focusDelim);
	}

	/**
	 * Constructs a compound text component containing the specified number of
	 * text fields with the given delimeter and intializes the value of the
	 * object with the given initial value.
	 * 
	 * @param fieldSeparators
	 *            Creates a text component with this many fields.
	 * @param delimeters
	 *            The delimeters between the fields.
	 * @param text
	 *            The initial value for the object. If parseable, it will be
	 *            reflected in the displayed text.
	 */
	public CZFWCompoundTextField(String fieldSeparators, String delimeters,
			String text)
	{
		this(fieldSeparators, delimeters, text, true);
	}

	/**
	 * Constructs a compound text component containing the specified number of
	 * text fields with the given delimeter and intializes the value of the
	 * object with the given initial value.
	 * 
	 * @param fieldSeparators
	 *            Creates a text component with this many fields.
	 * @param delimeters
	 *            The delimeters between the fields.
	 * @param text
	 *            The initial value for the object. If parseable, it will be
	 *            reflected in the displayed text.
	 * @param focusDelim
	 *            true if pressing the delimeter character changes the focus
	 */
	public CZFWCompoundTextField(String fieldSeparators, String delimeters,
			String text, boolean focusDelim)
	{
		// There is one field more than there are separators; for example, "--" gives three fields.
		fields = new CZFWTextField[fieldSeparators.length() + 1];
		this.fieldSeparators = fieldSeparators;
		this.delimeters = delimeters;

		// Define a One Dimensional Horizontal Box List Manager:
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		KeyHandler keyHandler = null;

		for (int i = 0; i < fields.length; i++)
		{
			// create sub text fields
			fields[i] = createSubTextField(getFieldLength(i), null,
					getMaxFieldLength(i), i + 1);
			add(fields[i]);
			if (i < fields.length - 1)
			{
				// Separate each text field with a delimeter string:
				add(Box.createHorizontalStrut(getFieldGap(i)));
				// Each separator character is shown as its own label between fields i and i+1.
				add(new JLabel(fieldSeparators.substring(i, i + 1)));
				add(Box.createHorizontalStrut(getFieldGap(i)));
				if (focusDelim)
				{
					if (keyHandler == null)
					{
						keyHandler = new KeyHandler(this);
					}
					fields[i].addKeyListener(keyHandler);
				}
			}

			// Fields other than the last get the shared handler twice, once above and once here.
			// keyTyped then runs twice per key for them.
			if (focusDelim)
			{
				if (keyHandler == null)
				{
					keyHandler = new KeyHandler(this);
				}
				fields[i].addKeyListener(keyHandler);
			}
			// Each sub-field reports user edits back to this panel through textChanged(String,
			// int).
			fields[i].addClonedListener(this);
		}

		// The listener vectors are created only after the fields are wired up, so a sub-field
		// event during construction would find them still null.
		clonedListeners = new Vector();
		attrChangeListeners = new Vector();
		setText(text);

		// Set Container's Minimum size
		setMinimumSize(getPreferredSize());
	}

	/**
	 * Clone method which is created by subclasses.
	 * 
	 * @return Object.
	 */
	public abstract Object clone();

	/**
	 * When a change is made to another component, this method is called.
	 * Restores this object to display same data: With everything same except
	 * listeners.
	 * 
	 * @param text
	 *            String
	 */
	public void textChanged(String text)
	{
		// Each token is pushed into its field without notifying clones. This prevents a loop
		// between linked compound fields.
		if (!getText().equals(text))
		{
			StringTokenizer tokens = new StringTokenizer(text, delimeters);
			for (int i = 0; i < fields.length; i++)
			{
				// Fewer tokens than fields makes nextToken throw NoSuchElementException, which is
				// not caught here.
				fields[i].textChanged(tokens.nextToken());
			}
		}
		init = true;
	}

	/**
	 * When a change is made by User, all other cloned listeners are notified.
	 */
	public void textChanged(String text, int subtextIndex)
	{
		CZFWComponentIfc comp = null;
		for (int i = 0; i < clonedListeners.size(); i++)
		{
			comp = (CZFWComponentIfc) clonedListeners.elementAt(i);
			// Clones are notified only once init is true or the edit came from the last field;
			// subtextIndex counts from 1. Since init is never reset to false, in practice every
			// edit after setText is forwarded.
			if(init || subtextIndex == fields.length)
			{
				comp.textChanged(getText());
				init = true;				
			}
		}
	}

	/** 
  * Sets the text of the field.<p>
  * If text is null, nothing is changed. Fields without a matching token are cleared.
  */
	public void setText(String text)
	{
		if (text != null)
		{
			try
			{
				// StringTokenizer skips empty tokens, so "1..3" fills the fields with 1 and 3, and
				// the last field is cleared.
				StringTokenizer tokens = new StringTokenizer(text, delimeters);
				for (int i = 0; i < fields.length; i++)
				{
					String tok = "";
					if (tokens.hasMoreTokens())
                                               tok = tokens.nextToken();
					fields[i].setText(tok);
				}
				init = true;
			} catch (Exception e)
			{
			}
		}
	}

	/** 
  * Clears the first three fields and sets the text of the remaining fields.<p>
  * If text is null, nothing is changed. Fields without a matching token are cleared.
  */
	public void setLastThreeFieldText(String text)
	{
		if (text != null)
		{
			try
			{
				StringTokenizer tokens = new StringTokenizer(text, delimeters);
				// Requires at least three fields. Tokens fill the fields from index 3 on, so "4/5"
				// sets fields 3 and 4.
				for (int i = 0; i < 3; i++)
				{
					fields[i].setText("");
				}
				for (int i = 3; i < fields.length; i++)
				{
					String tok = "";
					if (tokens.hasMoreTokens())
						tok = tokens.nextToken();
					fields[i].setText(tok);
				}
				init = true;
			} catch (Exception e)
			{
			}
		}
	}

	/**
	 * Clears the text of the field.
	 */
	public void clear()
	{
		if (fields != null)
		{
			String tok = "";
			for (int i = 0; i < fields.length; i++)
			{
				fields[i].setText(tok);
			}
		}
	}
	
	public void setReadOnly(boolean value)
	{
		setEditable(!value);
	}
	
	public boolean isReadOnly()
	{
		// Only the first field is checked, which assumes all fields share one editable state.
		return !fields[0].isEditable();
	}
	
	
	/**
	 * Change the editable state of all fields.
	 */
	public void setEditable(boolean editFlag)
	{
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].setEditable(editFlag);
		}
	}

	/**
	 * @return true if the first text component is editable.
	 */
	public boolean isEditable()
	{
		return fields[0].isEditable();
	}

	/**
	 * Property method to change the state of the text component.
	 */
	public void setEnabled(boolean enabled)
	{
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].setEnabled(enabled);
		}
	}

	public void setLastThreeFileldEnabled(boolean enabled)
	{
		for (int i = 3; i < fields.length; i++)
		{
			fields[i].setEnabled(enabled);
		}
	}

	/**
	 * Property method to get the state of the text component.
	 */
	public boolean isEnabled()
	{
		return fields[0].isEnabled();
	}

	/**
	 * Returns the text of the field.<P>
	 * If any of the textfields except the first is null or empty, then a padded value is used for it.
	 * If the FIRST textfield is null, then a null is returned.
	 */
	public String getText()
	{
		if (fields[0].getText() == null)
                   return null;
                
                // Create a String builder to store the final results
                StringBuffer text = new StringBuffer("");

		for (int i = 0; i < fields.length; i++)
		{
			String t = fields[i].getText();
			// Empty fields get getPadString, so the result always has fields.length parts. For
			// example, "1", "" and "3" with "." give "1. .3".
			text.append(((t != null && t.length() > 0) ? t : getPadString(i)));
			if (i < fields.length - 1)
			{
				// Uses the i-th character of delimeters, so it needs at least fields.length-1
				// characters.
				text.append(delimeters.charAt(i));
			}
		}
		return text.toString();
	}

	/**
	 * Check if the input in each field is in the valid range. Used by
	 * subclasses for override
	 */
	public abstract boolean isTextValid();

	/**
	 * For attribute change listeners mainly. Since it is free of extending
	 * CZFWAttributeValueIfc, so change a field, like cm will notify it. Method
	 * should be called by the componment. For example, when CZFWList's text is
	 * changed by user, CZFWConfigOptions will be called calling
	 * propertyChange() from to enable or disable some fields.
	 * 
	 * @param listener
	 *            PropertyChangeListener
	 * 
	 * @see java.beans.PropertyChangeListener
	 */
	public void addAttributeChangeListener(PropertyChangeListener listener)
	{
		attrChangeListeners.addElement(listener);
	}

	/**
	 * For cloned listeners mainly. When one componment's text is changed, all
	 * the clones will do what they should do automatically.
	 * 
	 * @param listener
	 *            CZFWComponentIfc.
	 */
	public void addClonedListener(CZFWComponentIfc listener)
	{
		clonedListeners.addElement(listener);
	}

	/**
	 * Add action listener
	 */
	public void addActionListener(ActionListener l)
	{
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].addActionListener(l);
		}
	}

	/**
	 * Remove action listener
	 */
	public void removeActionListener(ActionListener l)
	{
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].removeActionListener(l);
		}
	}

	public CZFWTextField getText(int field)
	{
		// Field numbers here count from 1, unlike getField, which counts from 0.
		if (field >= 1 && field <= fields.length)
			return fields[field - 1];
		else
			return null;
	}

	public void dispose()
	{
		clonedListeners.clear();
		clonedListeners = null;

		attrChangeListeners.clear();
		attrChangeListeners = null;
		fieldSeparators = null;
		delimeters = null;

		for (int i = 0; i < fields.length; i++)
		{
			fields[i].dispose();
		}
		fields = null;

		removeAll();
	}

	public CZFWTextField[] getTextFields()
	{
		return fields;
	}

	// Overridables
	// //////////////////////////////////////////////////////////////////////////////////

	/*
	 * These are only valid when CZFWCompoundTextField is created as
	 * CZFWNumericTextFields
	 */

	/**
	 * Creates a CZFWTextField. Overrideable by subclasses
	 */
	protected CZFWTextField createSubTextField(int length, String value,
			int maxLength, int subtextIndex)
	{
		CZFWNumericTextField ntf = new CZFWNumericTextField(length, value,
				maxLength, subtextIndex);
		ntf.setAllowNegativeNum(false);
		return ntf;
	}

	/**
	 * Enables the entering of negative numbers. Overrideable by subclasses
	 */
	protected void setNegativeNumbersAllowed(boolean allow)
	{

		for (int i = 0; i < fields.length; i++)
		{
			if (fields[i] instanceof CZFWNumericTextField)
			{
				((CZFWNumericTextField) fields[i]).setAllowNegativeNum(allow);
			}
		}
	}

	// Utility methods
	// //////////////////////////////////////////////////////////////////////////////////
	protected CZFWTextField getField(int field)
	{
		if (field < 0 || field >= fields.length)
			return null;
		return fields[field];
	}

	protected String getFieldValue(int field)
	{
		if (field < 0 || field >= fields.length)
			return null;
		return fields[field].getText();
	}

	/**
	 * Returns the pixel-distance between the desired field and the following
	 * field, not including the delimeter itself. (Design constraint defined by
	 * subclasses)
	 */
	protected abstract int getFieldGap(int field);

	/**
	 * Returns the number of characters in the desired field.
	 */
	protected abstract int getFieldLength(int field);

	/**
	 * Returns the maximum number of characters in the desired field.
	 */
	protected abstract int getMaxFieldLength(int field);

	/**
	 * Returns a default padded string for each output string for the digits.
	 * The default is padded white-space. Overrideable by subclasses.
	 */
	protected String getPadString(int field)
	{
		return " ";
	}

	protected boolean isFieldValid(int field, int min, int max)
	{
		try
		{
			int value = Integer.parseInt(getFieldValue(field));
			return value >= min && value <= max;
		} catch (NumberFormatException e)
		{
			return false;
		}
	}

	// Internal methods
	// //////////////////////////////////////////////////////////////////////////////////

	/**
	 * Takes the original field delmeter and sets the proper field seperator
	 */
	private static String createFieldSeparators(int numFields, String delimeter)
	{
		// numFields of 0 gives capacity -1, which makes the StringBuffer throw
		// NegativeArraySizeException. delimeter must not be empty when numFields is 2 or more.
		StringBuffer fs = new StringBuffer(numFields - 1);
		for (int i = 0; i < numFields - 1; i++)
		{
			fs.append(delimeter.charAt(0));
		}
		return fs.toString();
	}

	public abstract Object sameComponentClone();
	
	private static class KeyHandler extends KeyAdapter
	{

		private final CZFWCompoundTextField compoundTextField;

		
		public KeyHandler(CZFWCompoundTextField compoundTextField)
		{
			this.compoundTextField = compoundTextField;
		}

		/**
		 * Handle the keyTyped event from the text field.
		 * <p>
		 * If a delimeter character arrives in any field, then try to shift the
		 * focus to the next field.
		 */
		public void keyTyped(KeyEvent e)
		{
			if (compoundTextField.fieldSeparators == null || compoundTextField.fieldSeparators.length() == 0) return;
			
			// find the index of the field the key was typed in
			CZFWTextField txtField = (CZFWTextField) e.getSource();
			int i = 0;
			for (; i < compoundTextField.fields.length; i++)
			{
				if (txtField == compoundTextField.fields[i])
					break;
			}
			int field = i;
			// If the source is not among the fields, i equals fields.length; the clamp keeps the
			// charAt index in range.
			if (field > compoundTextField.fieldSeparators.length() - 1)
				field = compoundTextField.fieldSeparators.length() - 1;
			// Only the separator after this field moves focus. Typing a different separator
			// character does nothing.
			if (compoundTextField.fieldSeparators.charAt(field) == e.getKeyChar())
			{
				// un-select the current field
				compoundTextField.fields[i].select(0, 0);
				if (i + 1 < compoundTextField.fields.length)
				{
					compoundTextField.fields[i + 1].requestFocus();
					compoundTextField.fields[i + 1].selectAll();
				}
			}
			
		}
	}

	private CZFWTextField[] fields;
	private String fieldSeparators;
	private String delimeters;
	private Vector clonedListeners;
	private Vector attrChangeListeners;
	/**
	 * Flag to indicate a change was a result of user interaction
	 */
	private boolean init = false;
}
