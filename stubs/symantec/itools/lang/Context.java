package symantec.itools.lang;

import java.applet.Applet;

/**
 * Stands in for the Visual Cafe itools Context: it keeps the applet that is running.
 */
public class Context {
	static Applet applet;

	public static void setApplet(Applet a) {
		applet=a;
	}
}
