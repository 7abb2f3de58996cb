package com.dorvovan.zms.cz.framework.components;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field with optional max length, valid and invalid character lists, input translation
 * and text synchronization with cloned components. A field created with a subtext index is
 * one part of a CZFWCompoundTextField and reports its edits to it with that index.
 */
public class CZFWTextField extends JTextField implements CZFWComponentIfc
{

	public CZFWTextField()
	{
		super();
		setDocument(createDocument(-1));
		init();
	}

	/**
	 * Create and fill text field. Size will be computed from text length.
	 */
	public CZFWTextField(String value, int maxLength)
	{
		super(value, value.length());
		setDocument(createDocument(maxLength));
		init(value);
	}

	/**
	 * Use this constructor when user is expected to type more than the field
	 * length. If column is set to 20, about 20 characters are visible.
	 */
	public CZFWTextField(int length, int maxLength)
	{
		super(length);
		setDocument(createDocument(maxLength));
		init();
	}

	public CZFWTextField(int length)
	{
		super(length);
		setDocument(createDocument(-1));
		init();
	}

	/**
	 * When length not specified, the size will be calculated based on the text length.
	 */
	public CZFWTextField(String value)
	{
		super(value, value.length());
		setDocument(createDocument(-1));
		init(value);
	}

	public CZFWTextField(int length, String value)
	{
		super(value, length);
		setDocument(createDocument(-1));
		init(value);
	}

	/**
	 * Length indicates the number of visible characters on the screen.
	 * Value refers to the initial value that will appear in the text field.
	 * MaxLength is the number of characters a user can enter in the text field.
	 */
	public CZFWTextField(int length, String value, int maxLength)
	{
		super(value, length);
		setDocument(createDocument(maxLength));
		init(value);
	}

	/**
	 * Sub field of a compound text field; subtextIndex counts from 1.
	 */
	public CZFWTextField(int length, String value, int maxLength, int subtextIndex)
	{
		this(length, value, maxLength);
		subtext = true;
		this.subtextIndex = subtextIndex;
	}

	/**
	 * Sub field of a compound text field, index first.
	 */
	public CZFWTextField(int subtextIndex, int length, String value, int maxLength)
	{
		this(length, value, maxLength, subtextIndex);
	}

	public CZFWTextField(CZFWTextField that)
	{
		this(that.getText().length(), that.getText(), that.getMaxLength());
		setEditable(that.isEditable());
		setTranslationMap(that.getTranslationMap());
		setInvalidCharString(that.getInvalidCharString());
		setValidCharString(that.getValidCharString());
	}

	/**
	 * The document used by this field; subclasses may return their own TfDocument.
	 */
	protected TfDocument createDocument(int maxLength)
	{
		return new TfDocument(this, maxLength);
	}

	protected void init()
	{
		init(null);
	}

	/**
	 * Initialize common construction items.
	 *
	 * @param initValue if not null, text value to set
	 */
	public void init(String initValue)
	{
		clonedListeners = new Vector();
		attrChangeListeners = new Vector();
		addFocusListener(new FocusHandler());
		if (initValue != null)
			setText(initValue);
		setMinimumSize(getPreferredSize());
	}

	public void setInvalidCharString(String s)
	{
		invalidCharString = new StringBuffer(s);
	}

	public void addInvalidString(String s)
	{
		invalidCharString.append(s);
	}

	public String getInvalidCharString()
	{
		return invalidCharString.toString();
	}

	public void removeFromInvalidString(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			for (int j = 0; j < invalidCharString.length(); j++)
			{
				if (invalidCharString.charAt(j) == s.charAt(i))
				{
					invalidCharString.deleteCharAt(j);
					break;
				}
			}
		}
	}

	public void setValidCharString(String s)
	{
		validCharString = new StringBuffer(s);
	}

	public String getValidCharString()
	{
		return validCharString.toString();
	}

	public void addvalidString(String s)
	{
		validCharString.append(s);
	}

	/**
	 * Set the component editable or read-only.
	 * In non-editable mode, the background uses the "control" color.
	 */
	public void setEditable(boolean editable)
	{
		super.setEditable(editable);
		if (!editable)
		{
			setBackground(UIManager.getColor("control"));
		}
		else
		{
			setBackground((new JTextField()).getBackground());
		}
	}

	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		if (!enabled)
		{
			setBackground(UIManager.getColor("control"));
		}
		else if (isEditable())
		{
			setBackground((new JTextField()).getBackground());
		}
	}

	/**
	 * It is best if this is the only way to copy a text field.
	 */
	public Object clone()
	{
		CZFWTextField text = new CZFWTextField(this);
		text.setColumns(getColumns());
		return text;
	}

	public Object sameComponentClone()
	{
		return clone();
	}

	public void addAttributeChangeListener(PropertyChangeListener listener)
	{
		attrChangeListeners.addElement(listener);
	}

	public void addClonedListener(CZFWComponentIfc listener)
	{
		clonedListeners.addElement(listener);
	}

	public void setReadOnly(boolean value)
	{
		setEditable(!value);
	}

	public boolean isReadOnly()
	{
		return !isEditable();
	}

	public boolean isSubtext()
	{
		return subtext;
	}

	public int getSubtextIndex()
	{
		return subtextIndex;
	}

	/**
	 * Called by a clone when its text changes. The flag stops fireTextChanged from echoing the
	 * text back to the clones.
	 */
	public void textChanged(String text)
	{
		textChangedByClone = true;
		if (getText().compareTo(text) != 0)
		{
			setText(text);
			repaint();
		}
		textChangedByClone = false;
	}

	/**
	 * Shows the beginning of long values and the whole text as tool tip.
	 */
	public void setText(String t)
	{
		super.setText(t);
		setToolTipText(t);
		setScrollOffset(0);
		setCaretPosition(0);
	}

	public void setToolTipText(String text)
	{
		if (text != null && !text.equals(""))
		{
			super.setToolTipText(text);
		}
		else
		{
			super.setToolTipText(null);
		}
	}

	public int getMaxLength()
	{
		return ((TfDocument) getDocument()).getMaxLength();
	}

	public void setMaxLength(int maxLength)
	{
		((TfDocument) getDocument()).setMaxLength(maxLength);
	}

	public void setTranslationMap(Map map)
	{
		translationMap = map;
	}

	public Map getTranslationMap()
	{
		return translationMap;
	}

	/**
	 * If derived class adds own stuff in the dispose, that class
	 * should call super.dispose().
	 */
	public void dispose()
	{
		if (translationMap != null)
		{
			translationMap = null;
		}

		if (clonedListeners != null)
		{
			clonedListeners.clear();
			clonedListeners = null;
		}

		if (attrChangeListeners != null)
		{
			attrChangeListeners.clear();
			attrChangeListeners = null;
		}

		removeAll();
	}

	protected String translate(String from)
	{
		if (translationMap == null)
			return from;

		String to = (String) translationMap.get(from);
		return (to == null ? from : to);
	}

	/**
	 * The invalid list is checked first and always wins; a non-empty valid list then also
	 * requires every character to be in it.
	 */
	protected boolean isValidChars(String s)
	{
		String invalidStr = invalidCharString.toString();
		for (int i = 0; i < s.length(); i++)
		{
			if (invalidStr.indexOf(s.charAt(i)) != -1)
				return false;
		}

		String validStr = validCharString.toString();
		if (validStr.length() > 0)
		{
			for (int i = 0; i < s.length(); i++)
			{
				if (validStr.indexOf(s.charAt(i)) == -1)
					return false;
			}
		}
		return true;
	}

	protected static class TfDocument extends PlainDocument
	{
		int maxChars;
		protected final CZFWTextField owner;

		public TfDocument(CZFWTextField owner, int max)
		{
			this.owner = owner;
			maxChars = max;
		}

		public TfDocument(CZFWTextField owner)
		{
			this(owner, -1);
		}

		public int getMaxLength()
		{
			return maxChars;
		}

		public void setMaxLength(int len)
		{
			maxChars = len;
		}

		/**
		 * Tells the clones (or the compound field of a sub field) and the attribute listeners
		 * that the text has been changed.
		 */
		public void fireTextChanged() throws BadLocationException
		{
			if (owner.clonedListeners == null || owner.attrChangeListeners == null)
				return;

			if (!owner.textChangedByClone)
			{
				CZFWComponentIfc comp = null;
				for (int i = 0; i < owner.clonedListeners.size(); i++)
				{
					comp = (CZFWComponentIfc) owner.clonedListeners.elementAt(i);
					if (owner.isSubtext() && comp instanceof CZFWCompoundTextField)
					{
						((CZFWCompoundTextField) comp).textChanged(getText(0, getLength()),
								owner.getSubtextIndex());
					}
					else
					{
						comp.textChanged(getText(0, getLength()));
					}
				}
			}

			PropertyChangeListener listener = null;
			for (int x = 0; x < owner.attrChangeListeners.size(); x++)
			{
				listener = (PropertyChangeListener) owner.attrChangeListeners.elementAt(x);
				listener.propertyChange(null);
			}
		}

		public void remove(int offset, int length) throws BadLocationException
		{
			super.remove(offset, length);
			if (length != 0)
			{
				fireTextChanged();
			}
		}

		/*
		 * Inserts the string unless it holds invalid characters or the field is already at
		 * its maximum length.
		 */
		public void insertString(int offset, String s, AttributeSet a) throws BadLocationException
		{
			if (s == null)
			{
				return;
			}
			else if (!owner.isValidChars(s) || ((maxChars > 0) && (getLength() + s.length() > maxChars)))
			{
				Toolkit.getDefaultToolkit().beep();
			}
			else if (okToInsert(offset, s, a))
			{
				super.insertString(offset, owner.translate(s), a);
				fireTextChanged();
			}
			else
			{
				Toolkit.getDefaultToolkit().beep();
			}
		}

		/**
		 * Returns true if an insertString should be delegated to super; only called for
		 * strings of valid characters.
		 */
		protected boolean okToInsert(int offset, String string, AttributeSet attr)
		{
			return true;
		}
	}

	/**
	 * Selects all text when the user navigates to the field.
	 */
	private static class FocusHandler extends FocusAdapter
	{
		public void focusGained(FocusEvent e)
		{
			if (!e.isTemporary())
			{
				((JTextField) e.getSource()).selectAll();
			}
		}
	}

	protected boolean textChangedByClone = false;
	protected Vector clonedListeners;
	protected Vector attrChangeListeners;
	private StringBuffer invalidCharString = new StringBuffer("*\"%|");
	private StringBuffer validCharString = new StringBuffer();
	private Map translationMap;
	private boolean subtext = false;
	private int subtextIndex = 0;
}
