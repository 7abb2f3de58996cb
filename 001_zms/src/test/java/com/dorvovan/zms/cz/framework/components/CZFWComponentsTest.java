package com.dorvovan.zms.cz.framework.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

import org.junit.Test;

/**
 * Framework components without a window (none is shown).
 */
public class CZFWComponentsTest {

    @Test
    public void checkBoxTableTellsItsTableOfSetAllAndSetValue() {
        CZFWCheckBoxTable boxes = new CZFWCheckBoxTable(new Vector(Arrays.asList("Device", "Card")),
                new Vector(Arrays.asList("Add", "Mod")));
        JTable table = (JTable) ((JScrollPane) boxes.getComponent(0)).getViewport().getView();
        List<TableModelEvent> events = new ArrayList<>();
        table.getModel().addTableModelListener(events::add);

        boxes.setAll(true);
        assertFalse("setAll fired no table change", events.isEmpty());
        events.clear();
        boxes.setValue("Card", "Mod", false);
        assertFalse("setValue fired no table change", events.isEmpty());
    }

    @Test
    public void dualModeButtonOfDisabledActionStaysDisabledAfterTemporaryDisablement() {
        AbstractAction action = new AbstractAction("Go") {
            public void actionPerformed(ActionEvent e) {}
        };
        action.setEnabled(false);
        CZFWDualModeButton button = new CZFWDualModeButton(action);

        button.setTemporarilyDisabled(true);
        button.setTemporarilyDisabled(false);
        assertFalse(button.isEnabled());
    }

    @Test
    public void menuBarGetActionOfUnknownTypeIsNull() {
        CZFWMenuBar bar = new CZFWMenuBar() {
            protected void addMenus() { add(new JMenu("Edit")); }
            public void initialize(CZFWToolBar toolBar) {}
            protected void actionAdded(CZFWAction action) {}
        };
        CZFWAction delete = new CZFWAction("Delete") {};
        delete.setActionFactoryType("Delete");
        CZFWAction find = new CZFWAction("Find") {};
        find.setActionFactoryType("Find");
        bar.addAction("Edit", delete);
        bar.addAction("Edit", find);

        assertEquals(delete, bar.getAction("Delete"));
        assertNull(bar.getAction("Paste"));
    }
}
