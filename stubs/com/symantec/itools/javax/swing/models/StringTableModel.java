package com.symantec.itools.javax.swing.models;

import javax.swing.table.DefaultTableModel;

/**
 * Stands in for the Visual Cafe itools StringTableModel: a Swing table model whose headers and rows
 * are given as comma-separated strings.
 */
public class StringTableModel extends DefaultTableModel {
	public void setColumnHeaders(String headers) {
		setColumnIdentifiers(headers.split(","));
	}

	public void setItems(String[] items) {
		setRowCount(0);
		for (int i=0;i<items.length;i++)
			{addRow(items[i]);}
	}

	public void addRow(String item) {
		addRow(item.split(",", -1));
	}

	public Object getElementAt(int row, int column) {
		return getValueAt(row, column);
	}
}
