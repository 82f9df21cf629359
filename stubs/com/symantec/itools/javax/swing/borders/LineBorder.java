package com.symantec.itools.javax.swing.borders;

import java.awt.Color;

/**
 * Stands in for the Visual Cafe itools LineBorder: Swing's one-pixel black line border.
 */
public class LineBorder extends javax.swing.border.LineBorder {
	public LineBorder() {
		super(Color.black);
	}
}
