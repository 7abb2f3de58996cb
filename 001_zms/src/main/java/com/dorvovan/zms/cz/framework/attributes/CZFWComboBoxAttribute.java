package com.dorvovan.zms.cz.framework.attributes;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;

import java.awt.event.ActionListener;
import java.util.Map;

/**
 * Attribute whose value is kept in up to three CZFWComboBox components: panel, table and quick
 * config.
 */
public class CZFWComboBoxAttribute extends CZFWBaseAttribute {

  public CZFWComboBoxAttribute(ZAnyType type, CZFWComboBox combo,
      String category, String name) {
      super(type, combo, category, name);
      renderer.setText(combo.getText());
  }

  public CZFWComboBoxAttribute(ZAnyType type, CZFWComboBox combo,
      String category, String name, int access) {
      super(type, combo, category, name, access);
      renderer.setText(combo.getText());
  }

  public CZFWComboBoxAttribute(ZAnyType type, CZFWComboBox combo) {
      super(type, combo, combo.getText());
  }

  public CZFWComboBoxAttribute(ZAnyType type, CZFWComboBox combo, int access) {
      super(type, combo, combo.getText(), access);
  }
    
  public Object clone() {
      // As with the other attributes, the clone keeps this one's access.
      return (new CZFWComboBoxAttribute(
          (ZAnyType)getType().clone(),
          (CZFWComboBox)((CZFWComboBox)getEditableComponent()).sameComponentClone(),
          getCategory(),
          getAttributeName(),
          getAccess()));
  }

    public String getComponentText() {
        return ((CZFWComboBox)tableComponent).getText();
    }

    public void setComponentValueFromAttribute() {
        CZFWComboBox cb = (CZFWComboBox)getEditableComponent();
        cb.setValueAsSelected(getValue());
    }

    public void setAttributeValueFromComponent() {
        CZFWComboBox cb = (CZFWComboBox)getEditableComponent();
        // A null selected value leaves the attribute value as it was.
        String key = cb.getSelectedValue();
        if (key != null) {
          setValue(key);
        }
    }

    // Takes the value from the component, letting the caller decide whether
    // a property change is fired.
    public void setAttributeValueFromComponent(boolean firePropChanged) {
        CZFWComboBox cb = (CZFWComboBox)getEditableComponent();
        String key = cb.getSelectedValue();
        if (key != null) {
          setValue(key, firePropChanged);
        }
    }

    public boolean getSelectCellOnDrag() {
        return false;       
    }    

  // Action listeners go to the editable combo box itself.
  public void addActionListener(ActionListener actionListener) {
    CZFWComboBox cb = (CZFWComboBox)getEditableComponent();
    cb.addActionListener(actionListener);
  }

  public void removeActionListener(ActionListener actionListener) {
    CZFWComboBox cb = (CZFWComboBox)getEditableComponent();
    cb.removeActionListener(actionListener);
  }

    //-------------------------------------------------------------------
    /**
     * Add an item to the drop down of each of the panel, table and
     * quick config combo boxes that exist.
     *
     * @param item The item to display in the combobox
     * @see #remItemFromDisplay
     */
    public void addItemToDisplay(int item) {
        // Any of the three combo boxes may be absent; each is updated only when present.
        CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
		if (cb != null) {
	        cb.addItemToDisplay(item);
		}
        cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
	        cb.addItemToDisplay(item);
		}
        cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
	        cb.addItemToDisplay(item);
		}
    }

	public void addItemToDisplay(String item) {
		CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
		if (cb != null) {
			cb.addItemToDisplay(item);
		}
		cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
			cb.addItemToDisplay(item);
		}
		cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
			cb.addItemToDisplay(item);
		}
	}

	/**
     * Remove item (value) from the drop down of each of the combo boxes
     *
     * @param item The value of the item to remove from display
     * @see #addItemToDisplay
     */
    public void remItemFromDisplay(int item) {
        CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
		if (cb != null) {
	        cb.remItemFromDisplay(item);
		}
        cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
	        cb.remItemFromDisplay(item);
		}
        cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
	        cb.remItemFromDisplay(item);
		}
    }

	public void remItemFromDisplay(String item) {
		CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
		if (cb != null) {
			cb.remItemFromDisplay(item);
		}
		cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
			cb.remItemFromDisplay(item);
		}
		cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
			cb.remItemFromDisplay(item);
		}
	}

	public void removeAllItemsFromDisplay() {
        // Empties the drop down of each combo box that exists.
        CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
		if (cb != null) {
	        cb.removeAllItemsFromDisplay();
		}
        cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
	        cb.removeAllItemsFromDisplay();
		}
        cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
	        cb.removeAllItemsFromDisplay();
		}

        
    }

    //-------------------------------------------------------------------
    /**
     * Sets the map for each internal CZFWComboBox, keeping the current
     * value and read only state.
     *
     * @param map The map to use as the internal map
     */
    public void setMap(Map map) {
        CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
        // The value and read only state are read before any combo box gets the new map, since
        // replacing a map may change both; they are then put back on each box.
        String oldValue = getValue();
        boolean rOnly = isReadOnly();

		if (cb != null) {
	        cb.setMap(map);
			cb.setReadOnly(rOnly);
			// If the old value is not a key of the new map, what is selected depends on
			// setValueAsSelected.
			cb.setValueAsSelected(oldValue);
		}
        cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
			cb.setMap(map);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}
        cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
			cb.setMap(map);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}        
    }

    //-------------------------------------------------------------------
    /**
     * Sets a sorted map for each internal CZFWComboBox, keeping the current
     * value and read only state.
     *
     * @param map The map to use as the internal map
     * @param sort Sort flag for the panel combo box; the table and quick
     *      config combo boxes are always sorted
     */
    public void setMap(Map map, boolean sort) {
        CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
        String oldValue = getValue();
        boolean rOnly = isReadOnly();

		if (cb != null) {
	        cb.setSortedMap(map, sort);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}
        cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
	        // Table and quick config boxes are sorted whatever the sort flag says; only the panel
	        // box follows it.
	        cb.setSortedMap(map, true);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}
        cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
	        cb.setSortedMap(map, true);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}        
    }

    public void setMap(CZFWHashtable map) {
        CZFWComboBox cb = (CZFWComboBox)getPanelComponent();
		String oldValue = getValue();
		boolean rOnly = isReadOnly();

		if (cb != null) {
	        cb.setMap(map);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}
        cb = (CZFWComboBox)getTableComponent();
		if (cb != null) {
	        cb.setMap(map);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}
        cb = (CZFWComboBox)getQuickConfigPanelComponent();
		if (cb != null) {
	        cb.setMap(map);
			cb.setReadOnly(rOnly);
			cb.setValueAsSelected(oldValue);
		}        
	}
}
