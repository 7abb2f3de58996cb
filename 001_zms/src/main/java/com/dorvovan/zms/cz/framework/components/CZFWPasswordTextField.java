package com.dorvovan.zms.cz.framework.components;

import java.awt.Toolkit;
import java.beans.PropertyChangeListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPasswordField;
import javax.swing.UIManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Password field with optional max length enforcement, input translation
 * and text synchronization with cloned components.
 */
public class CZFWPasswordTextField extends javax.swing.JPasswordField  implements CZFWComponentIfc 
{
  
  public CZFWPasswordTextField()
  {
        setDocument(new TfDocument(this));
        clonedListeners = new Vector();
        attrChangeListeners = new Vector();
        
        setMinimumSize(getPreferredSize());
  }


  

  /**
  * Create and fill text field. Size will be computed form text length.
  * This constructor should only be used when the winder factor of the 
  * font is not an issue. For example, when one adds numeric digits to 
  * a text field, one shouldn't use this constructor, as the size computed 
  * would be for the winder 0-9 column. If it is important to ensure 
  * enough room, give one extra character size.
  */
  public CZFWPasswordTextField(String value, int maxLength) 
  {
        // value must be non-null, or value.length() throws NullPointerException.
        super(value, value.length());
        // A maxLength of 0 or less means no limit; see insertString.
        setDocument(new TfDocument(this, maxLength));
        clonedListeners = new Vector();
        attrChangeListeners = new Vector();
        setText(value);
        setMinimumSize(getPreferredSize());
  }



  /**
  * Use this constructor when user is expected to type more than the field
  * length. If column is set to 20, about 20 characters are visible.
  */
  public CZFWPasswordTextField(int length, int maxLength) 
  {
        super(length);
        setDocument(new TfDocument(this, maxLength));
        clonedListeners = new Vector();
        attrChangeListeners = new Vector();

        setMinimumSize(getPreferredSize());
  }



  /**
  * Creates an empty field with the given number of columns and no
  * length limit.
  */
  public CZFWPasswordTextField(int length) 
  {
        super(length);
        setDocument(new TfDocument(this));
        clonedListeners = new Vector();
        attrChangeListeners = new Vector();

        setMinimumSize(getPreferredSize());
  }



  /**
  * When length not specified, the size will be calculated based on the text length.
  */
  public CZFWPasswordTextField(String value) 
  {
        super(value, value.length());
        setDocument(new TfDocument(this));
        clonedListeners = new Vector();
        attrChangeListeners = new Vector();
        
        setText(value);
        setMinimumSize(getPreferredSize());
  }


  /**
  * Use this constructor if length needs to be different than the String length.
  */
  public CZFWPasswordTextField(int length, String value) 
  {
        super(value, length);
        setDocument(new TfDocument(this));
        clonedListeners = new Vector();
        attrChangeListeners = new Vector();
        
        setText(value);
        setMinimumSize(getPreferredSize());
  }
  
  
  /**
  * Length indicates the number of visible characters on the screen.
  * Value refers to the initial value that will appear in the text field.
  * MaxLength is the number of characters a user can enter in the text field.
  */
  public CZFWPasswordTextField(int length, String value, int maxLength)
  {
        super(value, length);
        setDocument(new TfDocument(this, maxLength));
        clonedListeners = new Vector();
        attrChangeListeners = new Vector();
        
        setText(value);
        setMinimumSize(getPreferredSize());
  }
  


  public CZFWPasswordTextField(CZFWPasswordTextField that)
  {
        // The copy takes its column count from the current password length, so clone() resets the
        // columns afterward.
        this(new String(that.getPassword()).length(), new String(that.getPassword()), 
            that.getMaxLength());
        
        setEditable(that.isEditable());
        
        // The translation map is shared with the copy, not duplicated, so dispose() on either one
        // clears it for both.
        setTranslationMap(that.getTranslationMap());
  }
  
  
   
    /** 
    * Set the component editable or read-only. 
    * In non-editable mode, the background uses the "control" color.
    */
    public void setEditable(boolean editable)
    {
        if (!editable)
        {
            // A fresh JPasswordField is created only to read the default background colour.
            setBackground(UIManager.getColor("control"));
        }
        else
            setBackground(new JPasswordField().getBackground());
            
        super.setEditable(editable);
    }
    
    
    
    /**
    * It is best if this is the only way to copy a text field.
    */
    public Object clone()
    {
        CZFWPasswordTextField pa = new CZFWPasswordTextField(this);
        pa.setColumns(getColumns());
        
        return pa;
    }
    
    
    
    public Object sameComponentClone()
    {
        return clone();
    }
    
    
    
    public void addAttributeChangeListener(PropertyChangeListener listener)
    {
        attrChangeListeners.addElement(listener);
    }
    
    
    /**
    * Cloned component read only method
    */
    public void setReadOnly(boolean value)
    {
        setEditable(!value);
    }
    
    
    
    public boolean isReadOnly()
    {
        return (!isEditable());
    }
    
    
    
    public void addClonedListener(CZFWComponentIfc listener)
    {
        clonedListeners.addElement(listener);
    }
    
    
    
    /**
     * Called by a clone when its text changes. The flag stops fireTextChanged from echoing the
     * text back to the clones, which would loop. Equal text is skipped.
     */
    public void textChanged(java.lang.String text)
    {
        textChangedByClone = true;
        String pwd = new String(getPassword());
        
        if (pwd.compareTo(text) != 0)
        {
            setText(text);
            repaint();
        }
                    
        // If setText throws, the flag stays true and this field stops updating its clones.
        textChangedByClone = false;
    }
    
    
    
    public int getMaxLength()
    {
        return (((TfDocument)getDocument()).getMaxLength());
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
    * Destroy all the objects members of the current object.
    * Especially listeners and vector should be cleared and destroyed.
    */
    public void dispose()
    {
        // After dispose, any document edit throws NullPointerException, because fireTextChanged
        // reads both listener vectors.
        if (translationMap != null)
        {
            translationMap.clear();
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
        
        translationMap = null;
        removeAll();
    }


  
  /**
   * Translation applies to the whole inserted string as one key. Pasted text only matches if it
   * equals a key exactly.
   */
  private String translate(String from)
  {
    if (translationMap == null)
        return from;
        
    String to = (String) translationMap.get(from);
    
    return (to == null ? from : to);
  }
  
  
  
        private static class TfDocument extends PlainDocument
        {
            int maxChars;
            private final CZFWPasswordTextField owner;
                
            public TfDocument(CZFWPasswordTextField owner, int max)
            {
                this.owner = owner;
                maxChars = max;
            }


            public TfDocument(CZFWPasswordTextField owner)
            {
                this.owner = owner;
                this.maxChars = -1;
            }


            public int getMaxLength()
            {
                return maxChars;
            }

            /*
             * This method is implemented just to ensure that when the text
             * in the document is changed (either by typing characters as in
             * insertString or by any remove operation), the other clones are
             * updated. The fireTextChanged is called in both cases.
             */
            public void fireTextChanged() throws BadLocationException
            {
                // Clones get the text only for edits made here; the attribute-change listeners are
                // notified in both cases, with a null event.
                if (!owner.textChangedByClone)
                {
                    CZFWComponentIfc comp = null;
                        //update the clones
                        //clone text should be in sync with the attribute panel
                        for (int i = 0; i < owner.clonedListeners.size(); i++)
                        {
                            comp = (CZFWComponentIfc)
                                         owner.clonedListeners.elementAt(i);
                            // Sends the full document text, so every clone receives the whole
                            // password rather than the change.
                            comp.textChanged(super.getText(0, getLength()));
                        }
                }

                PropertyChangeListener listener = null;

                for (int x = 0; x < owner.attrChangeListeners.size(); x++)
                {
                    listener = (PropertyChangeListener)
                                   owner.attrChangeListeners.elementAt(x);
                    listener.propertyChange(null);
                }
            }


    
            public void remove(int offset, int length) throws BadLocationException
            {
                super.remove(offset, length);
                
                // Zero-length removes do nothing; the text is unchanged, so no event fires.
                if (length != 0) 
                { // If deleted any chars, fire changes.
                    fireTextChanged();
                }
            } 
                
                
                
            public void insertString(int offset, String s, AttributeSet a) throws BadLocationException
            {
                // The limit is checked against the untranslated length. A translation that
                // lengthens the text can push the document past maxChars.
                if (maxChars > 0 && getLength() + s.length() > maxChars)
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                else
                {
                    // The insert happens at full length or not at all; a too-long paste beeps and
                    // drops the whole string.
                    super.insertString(offset, owner.translate(s), a);
                }
                
                fireTextChanged();
            }
            
        }
  
  
  
  
  protected boolean textChangedByClone = false;
  protected Vector clonedListeners;
  protected Vector attrChangeListeners;
  private Map translationMap;
}
