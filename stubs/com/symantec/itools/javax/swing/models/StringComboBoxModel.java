package com.symantec.itools.javax.swing.models;

import javax.swing.DefaultComboBoxModel;

/**
 * Stands in for the Visual Cafe itools StringComboBoxModel: a Swing combo box model filled from an
 * array of strings.
 */
public class StringComboBoxModel extends DefaultComboBoxModel {
	public void setItems(String[] items) {
		removeAllElements();
		for (int i=0;i<items.length;i++)
			{addElement(items[i]);}
	}
}
