package com.dorvovan.zms.cz.framework.components;

import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *   class <CODE>CZFWTextArea</CODE> extends the JTextArea and provides more
 *   functionality. By providing a class with text area functionalities more
 *   features can be made available as needed for the application.
 *   
 */
public class CZFWTextArea extends JTextArea implements CZFWComponentIfc {

	/**
	 * Set while textChanged applies text pushed from another component, so the document's
	 * fireTextChanged does not echo the change back to the cloned listeners and loop.
	 */
	protected boolean textChangedByClone = false;

	protected Vector clonedListeners;

	protected Vector attrChangeListeners;

	private StringBuffer invalidCharString = new StringBuffer("*\"%|");

	private StringBuffer validCharString = new StringBuffer();

	private Map translationMap;

	private boolean subtext = false;

	private int subtextIndex = 0;

	/**
	 *   Constructs the new <CODE>CZFWTextArea</CODE>.
	 *
	 */
	public CZFWTextArea() {
		super();
		// The document must be a TfaDocument because getMaxLength and setMaxLength cast to it;
		// passing no maximum gives -1, meaning unlimited.
		setDocument(new TfaDocument(this));
		init();
	}

	/**
	 *   Constructs the new <CODE>CZFWTextArea</CODE> with specified
	 *   text attributes.
	 *
	 *   @param length Length of the text attribute
	 *   @param height Height of the text attribute
	 *   @param maxLength Maximum length of the text attribute
	 */
	public CZFWTextArea(int length, int height, int maxLength) {
		super(height, length);
		TfaDocument tfd = new TfaDocument(this, maxLength);
		setDocument(tfd);
		init();
	}

	/**
	 *   Constructs the new <CODE>CZFWTextArea</CODE> with the initial
	 *   value.
	 *
	 *	 @param value Initial value of the text area
	 */
	public CZFWTextArea(String value) {
		// Throws NullPointerException for a null value; columns match the initial text length.
		super(value, 1, value.length());
		setDocument(new TfaDocument(this));
		init(value);
	}

	/**
	 *   Constructs the new <CODE>CZFWTextArea</CODE> with the specified
	 *   attributes and initial value.
	 *
	 *   @param length Length of the text attribute
	 *   @param height Height of the text attribute
	 *   @param value Initial value of the text area
	 */
	public CZFWTextArea(int length, int height, String value) {
		// Here length goes in as rows and height as columns, the reverse of the (length, height,
		// maxLength) constructor.
		super(value, length, height);
		setDocument(new TfaDocument(this));
		init(value);
	}

	/**
	 *   Initialize components
	 *   @see #init(String)
	 */
	protected void init() { init(null); }

	/**
	 *   Initialize common construction items. This method has been separated
	 *   from the constructor to encourage consistent instantiation behavior.
	 *
	 *   @param initValue if not null, text value to set
	 */
	public void init(String initValue) {
		clonedListeners = new Vector();
		attrChangeListeners = new Vector();
		addFocusListener(new FocusHandler(this));
		if (initValue != null)
			setText(initValue);
		// Taken after the initial text is set, so the minimum size fits that text.
		setMinimumSize(getPreferredSize());
	}

	/**
	 *   Set string of characters that are not allowed in the text area
	 *
	 *   @param s Invalid characters
	 */
	public void setInvalidCharString(String s) {
		invalidCharString = new StringBuffer(s);
	}

	/**
	 *   Append to existing string of invalid characters
	 *
	 *   @param s String to append
	 */
	public void addInvalidString(String s) {
		invalidCharString.append(s);
	}

	/**
	 *   Set string of characters that are allowed in the text area
	 *
	 *   @param s Valid characters
	 */
	public void setValidCharString(String s) {
		validCharString = new StringBuffer(s);
	}

	/**
	 *   Get string of characters that are allowed in the text area
	 *
	 *   @return validCharString allowed characters string
	 */
	public String getValidCharString() {
		return validCharString.toString();
	}

	/**
	 *   Append to existing string of valid characters
	 *
	 *   @param s String to append
	 */
	public void addvalidString(String s) {
		validCharString.append(s);
	}

	/**
	 *   Remove specified characters from invalid string
	 */
	public void removeFromInvalidString(String s) {
		// Only the first matching occurrence is removed for each character of s, so a character
		// listed twice in the invalid string needs to appear twice in s to be fully removed.
		for (int i = 0; i < s.length(); i++) {
			for (int j = 0; j < invalidCharString.length(); j++) {
				if (invalidCharString.charAt(j) == s.charAt(i)) {
					invalidCharString.deleteCharAt(j);
					break;
				}
			}
		}
	}

	/**
	 *   Returns string of characters that are not allowed in the text area
	 *
	 *   @return invalidCharString
	 */
	public String getInvalidCharString() {
		return invalidCharString.toString();
	}

	/**
	 *   Constructs a <CODE>CZFWTextArea</CODE> object given the text
	 *   attributes and the initial value
	 *
	 *   @param length Length of the text attribute
	 *   @param value Initial value of the text area
	 *   @param maxLength Maximum length of the text attribute
	 */
	public CZFWTextArea(int length, String value, int maxLength) {
		// Does not go through init, so the minimum size is not set here.
		super(value, 1, length);
		setDocument(new TfaDocument(this, maxLength));
		clonedListeners = new Vector();
		attrChangeListeners = new Vector();

		setText(value);
		addFocusListener(new FocusHandler(this));
	}

	/**
	 *   Constructs a <CODE>CZFWTextArea</CODE> object for subtext
	 *   given the text attributes and the initial value
	 *
	 *   @param subtextIndex index of the subtext
	 *   @param length Length of the text attribute
	 *   @param value Initial value of the text area
	 *   @param maxLength Maximum length of the text attribute
	 */
	public CZFWTextArea(int subtextIndex, int length, String value,
			int maxLength) {
		this(length, value, maxLength);
		subtext = true;
		this.subtextIndex = subtextIndex;
	}

	/**
	 *   Constructs a <CODE>CZFWTextArea</CODE> object given
	 *   <CODE>CZFWTextArea</CODE> object as a parameter
	 *
	 *   @param that text area to copy
	 */
	public CZFWTextArea(CZFWTextArea that) {
		// The copy starts with its column count equal to the source's text length and keeps the
		// source's max length, but not its valid char string or subtext settings.
		this(that.getText().length(), that.getText(), that.getMaxLength());
		setEditable(that.isEditable());
		setTranslationMap(that.getTranslationMap());
		setInvalidCharString(that.getInvalidCharString());
	}

	/**
	 *   Enables or disables the <CODE>TextArea</CODE> to
	 *   be edited.
	 *
	 *   @param editable true if text area is editable
	 */
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		if (!editable) {
			setBackground(UIManager.getColor("control"));
		} else {
			// A fresh JTextArea supplies the look and feel's default editable background.
			setBackground((new JTextArea()).getBackground());
		}
	}

	/**
	 *   Enables or disables the <CODE>TextArea</CODE> .
	 *
	 *   @param enabled true if text area is enabled
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (!enabled) {
			setBackground(UIManager.getColor("control"));
		} else {
			// A disabled, non-editable area keeps the control background when enabled again.
			if (isEditable()) {
				setBackground((new JTextArea()).getBackground());
			}
		}
	}

	/**
	 *   Returns a copy of the text area and its attributes.
	 *
	 *   @return Object Copy of the text area
	 */
	public Object clone() {
		CZFWTextArea text = new CZFWTextArea(this);
		text.setColumns(this.getColumns());
		text.setInvalidCharString(getInvalidCharString());
		return text;
	}

	/**
	 *   Returns a copy of the text area.
	 *
	 *   @return Object Copy of the CZFWTextArea
	 */
	public Object sameComponentClone() {

		return clone();
	}

	/**
	 *   Registers attribute cell editor to get notified when there is a change
	 *
	 *   @param listener CZFWAttributeCellEditor
	 */
	public void addAttributeChangeListener(PropertyChangeListener listener) {
		attrChangeListeners.addElement(listener);
	}

	/**
	 *   Registers cloned, non-editable data sharing component to receive
	 *   notification of change in data.
	 *
	 *   @param listener Component to be notified of changes
	 */
	public void addClonedListener(CZFWComponentIfc listener) {
		clonedListeners.addElement(listener);
	}

	/**
	 *  Set the read only status for the text area.
	 *
	 *	@param value true to make text area read only
	 */
	public void setReadOnly(boolean value) {
		setEditable(!value);
	}

	/**
	 *  Returns the read only status for the text area
	 *
	 *	@return boolean read only status
	 */
	public boolean isReadOnly() {
		return !isEditable();
	}

	/**
	 *  Returns the subtext status for the text area
	 *
	 *	@return boolean subtext status
	 */
	public boolean isSubtext() {
		return subtext;
	}

	/**
	 *  Returns subtext index for the text area
	 *
	 *	@return int subtext index
	 */
	public int getSubtextIndex() {
		return subtextIndex;
	}

	/**
	 *   Sets the text when the <CODE>CZFWTextArea</CODE> is used as a clone
	 *
	 *   Set the text area with the new text whenever the data is edited by
	 *   the user in the primary component (used by cloned components).
	 */
	public void textChanged(String text) {
		textChangedByClone = true;
		// setText is skipped when nothing differs, which avoids resetting the caret and tooltip.
		if (getText().compareTo(text) != 0) {
			setText(text);
			repaint();
		}
		textChangedByClone = false;
	}

	/**
	 * override setText
	 * set the caret position to beginning - want to see beginning
	 * of very long values
	 *
	 */
	public void setText(String t) {
		super.setText(t);
		setToolTipText(t);

		// Moving the caret to 0 shows the start of long values instead of the end.
		setCaretPosition(0);
	}

	public void setToolTipText(String text) {
		// An empty or null text clears the tooltip so no empty tip box is shown.
		if (text != null && !text.equals("")) {
			super.setToolTipText(text);
		} else {
			super.setToolTipText(null);
		}
	}

	/**
	 *   Returns maximum length for the text attribute
	 */
	public int getMaxLength() {
		return ((TfaDocument) getDocument()).getMaxLength();
	}

	/**
	 *   Sets maximum length for the text attribute
	 *
	 *   @param maxLength Maximum length
	 */
	public void setMaxLength(int maxLength) {
		((TfaDocument) getDocument()).setMaxLength(maxLength);
	}

	/**
	 *   Sets the translation map for the text area
	 *
	 *   @param map Map
	 */
	public void setTranslationMap(Map map) {
		translationMap = map;
	}

	/**
	 *   Returns the translation map associated with text area
	 *
	 *   @return Map
	 */
	public Map getTranslationMap() {
		return translationMap;
	}

	/**
	 *   Cleanup data allocated to this component
	 */
	public void dispose() {
		if (translationMap != null) {
			translationMap.clear();
			translationMap = null;
		}

		if (clonedListeners != null) {
			clonedListeners.clear();
			clonedListeners = null;
		}

		if (attrChangeListeners != null) {
			attrChangeListeners.clear();
			attrChangeListeners = null;
		}

		invalidCharString = null;

		removeAll();
	}

	protected String translate(String from) {

		if (translationMap == null) {
			return from;
		} else {
			String to = (String) translationMap.get(from);
			return ((to == null) ? from : to);
		}
	}

	/**
	 * The invalid list is checked first and always wins. A non-empty valid list then also requires
	 * every character to be in it, and an empty valid list allows everything that is not invalid.
	 */
	private boolean isValid(String s) {
		String invalidStr = invalidCharString.toString();
		int len = s.length();

		for (int i = 0; i < len; i++) {
			if (invalidStr.indexOf(s.charAt(i)) != -1)
				return false;
		}

		String validStr = validCharString.toString();

		if (validStr.length() > 0) {
			for (int i = 0; i < len; i++) {
				if (validStr.indexOf(s.charAt(i)) == -1)
					return false;
			}
			return true;
		}

		return true;
	}

	protected static class TfaDocument extends PlainDocument {

		private static final long serialVersionUID = 6L;

		int maxChars;
		private final CZFWTextArea textArea;

		public TfaDocument(CZFWTextArea textArea, int max) {
			this.textArea = textArea;
			maxChars = max;
		}

		public TfaDocument(CZFWTextArea textArea) {
			this.textArea = textArea;
			maxChars = -1;
		}

		public int getMaxLength() {
			return maxChars;
		}

		public void setMaxLength(int len) {
			maxChars = len;
		}

		/**
		 *   Alerts the cloned components and property change listeners that
		 *   the text has been changed by the user. Used to keep the cloned
		 *   fields in sync with the originating data fields.
		 */
		public void fireTextChanged() throws BadLocationException {

			// Skipped while the text is being set from a clone, which stops two linked fields from
			// notifying each other endlessly; attribute listeners below are still told.
			if (!textArea.textChangedByClone) {

				CZFWComponentIfc comp = null;
				//Checking for subtext text field
				for (int i = 0; i < textArea.clonedListeners.size(); i++) {

					comp = (CZFWComponentIfc) textArea.clonedListeners.elementAt(i);
					// A subtext area assumes every cloned listener is a CZFWCompoundTextField and
					// reports its index with the full text, so another listener type here fails
					// the cast.
					if (textArea.isSubtext()) {
						((CZFWCompoundTextField) comp).textChanged(getText(0,
								getLength()), textArea.getSubtextIndex());
					} else {
						comp.textChanged(getText(0, getLength()));
					}
				}
			}

			PropertyChangeListener listener = null;

			for (int x = 0; x < textArea.attrChangeListeners.size(); x++) {

				listener = (PropertyChangeListener) textArea.attrChangeListeners
						.elementAt(x);
				// Listeners get a null event and must only treat the call as a signal that the
				// text changed.
				listener.propertyChange(null);
			}
		}

		/*
		 * remove block of characters from document.
		 */
		public void remove(int offset, int length) throws BadLocationException {

			super.remove(offset, length);
			// A zero length remove changes nothing, so no listeners are notified.
			if (length != 0) {
				fireTextChanged();
			}
		}

		/*
		 * Inserts string into buffer making sure that the document is not
		 * already at the maximum allowed length of characters and the string
		 * contains no invalid characters.
		 */
		public void insertString(int offset, String s, AttributeSet a)
				throws BadLocationException {

			if (s == null) {
				return;
			} else if (!textArea.isValid(s) ||
					((maxChars > 0) && (getLength() + s.length() > maxChars))) {
				Toolkit.getDefaultToolkit().beep();
			} else {
				if (okToInsert(offset, s, a)) {
					// Validity is checked on the raw string while the translated string is what is
					// stored, so a translation may bring in characters that the char lists would
					// reject.
					super.insertString(offset, textArea.translate(s), a);
					fireTextChanged();
				}
			}
		}

		/**
		 * Returns true if an insertString should be delegated to super,
		 * this will only be called if the string contained only valid
		 * characters.
		 */
		protected boolean okToInsert(int offset, String string, AttributeSet attr) {
			return true;
		}
	}

	/**
	 *   Inner class used to select all text in a text area
	 *	 when user navigates to the text area
	 *
	 */
	private static class FocusHandler extends FocusAdapter {

		private final CZFWTextArea textArea;

		public FocusHandler(CZFWTextArea textArea) {
			this.textArea = textArea;
		}

		public void focusGained(FocusEvent e) {

			// Temporary focus changes, such as switching windows, do not reselect the text.
			if (!e.isTemporary()) {

				CZFWTextArea field = (CZFWTextArea) e.getSource();
				field.selectAll();
			}
		}
	}
}
