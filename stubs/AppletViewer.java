import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Stands in for the browser or appletviewer that hosted the applet: it creates Dieta, gives it this
 * stub, calls init and start, and shows it in a window. The code base is the directory that
 * Dieta.class was loaded from.
 */
public class AppletViewer implements AppletStub {
	public static void main(String[] args) {
		Dieta applet = new Dieta();
		applet.setStub(new AppletViewer());
		applet.init();
		applet.start();
		JFrame frame = new JFrame("Dieta");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		applet.setPreferredSize(new Dimension(767,601));
		frame.getContentPane().add(applet);
		frame.pack();
		frame.setVisible(true);
	}

	public URL getCodeBase() {
		try
		{ return new URL(Dieta.class.getResource("Dieta.class"), ".");
		}
		catch(MalformedURLException e)
		{ return null;
		}
	}

	public URL getDocumentBase() {return getCodeBase();}

	public boolean isActive() {return true;}

	public String getParameter(String name) {return null;}

	public AppletContext getAppletContext() {return null;}

	public void appletResize(int width, int height) {}
}
