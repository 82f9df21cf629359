/*
 * Exercises the Dieta applet end to end through its own Swing components, the way a user would.
 * setUp builds a fresh applet for every test, with AppletViewer as its stub. The helpers then type
 * into fields, click buttons and table rows, and read back the table models, the status label and
 * the selected tab. GUI steps run on the event thread through onEdt, except the Load click, whose
 * modal dialog needs the handshake in load. Products come from the file Duom, from typed fields,
 * or straight into the table model through setItems. Optimisation is reached by pressing Next1 and
 * then Next2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * Drives each job of the applet through its own buttons, as a user does in the stand-in host.
 */
public class DietaTest {
	Dieta d;

	@Before
	public void setUp() {
		d = new Dieta();
		// The stub goes in before init, so init and any later code base lookup are answered by
		// AppletViewer with the directory Dieta.class came from.
		d.setStub(new AppletViewer());
		d.init();
	}

	static void onEdt(Runnable r) throws Exception {
		// invokeAndWait blocks until the runnable ends and rethrows its exception wrapped in
		// InvocationTargetException, so a failed assertion or error inside fails the test.
		SwingUtilities.invokeAndWait(r);
	}

	// Presses Load, waits for the modal file dialog, types the name and presses OK; an exception in
	// Load fails the test.
	void load(String name) throws Exception {
		FutureTask<Void> click = new FutureTask<>(() -> d.btnLoad.doClick(), null);
		// The click is queued with invokeLater, not invokeAndWait, because the modal dialog keeps
		// doClick from returning until OK closes it, and waiting here would never end.
		SwingUtilities.invokeLater(click);
		// Polls every 20 ms so the name is not typed before the dialog is showing.
		while (!d.dlgFailas.isShowing()) {Thread.sleep(20);}
		onEdt(() -> {d.txtfldFailas.setText(name); d.btnOK.doClick();});
		// get waits for the click to finish and rethrows any exception from the Load handler as
		// ExecutionException.
		click.get();
	}

	// Fills the edit fields from a table row.
	void enter(String row) {
		// The fields are, in order: name, price, calories, proteins, fats, carbohydrates, smell,
		// look, taste and dish; a row with fewer than ten fields throws
		// ArrayIndexOutOfBoundsException.
		String[] f = row.split(",");
		d.txtfldName.setText(f[0]);
		d.txtfldPrice.setText(f[1]);
		d.txtfldCalories.setText(f[2]);
		d.txtfldProteins.setText(f[3]);
		d.txtfldFats.setText(f[4]);
		d.txtfldCarbohydrates.setText(f[5]);
		d.cmbbxSmell.setSelectedItem(f[6]);
		d.cmbbxLook.setSelectedItem(f[7]);
		d.cmbbxTaste.setSelectedItem(f[8]);
		d.chkbxDish.setSelected(f[9].equals("1"));
	}

	// Selects a table row and clicks it.
	void pick(int row) {
		d.tblLentele.setRowSelectionInterval(row, row);
		// After the selection, a synthetic single click at (5,5) is dispatched to the table so its
		// mouse listeners run, as they would for a real click.
		d.tblLentele.dispatchEvent(new MouseEvent(d.tblLentele, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
	}

	String row(int i) {
		String s = "";
		// Joins the cells with commas in the same layout as the setItems rows, so a row can be
		// compared with the string it was built from.
		for (int j = 0; j < d.tblmdlLentele.getColumnCount(); j++)
			{s += (j > 0 ? "," : "") + d.tblmdlLentele.getValueAt(i, j);}
		return s;
	}

	@Test
	public void loadProductsFromFile() throws Exception {
		load("Duom");
		assertEquals(8, d.tblmdlLentele.getRowCount());
		assertEquals("Bread slice,0.08,80,2.7,1,14.7,6,7,8,1", row(0));
		assertTrue(d.lblStatus.getText().matches("File .*/Duom opened"));
		// A missing file changes only the status, and the eight rows already loaded stay.
		load("NoSuchFile");
		assertTrue(d.lblStatus.getText().matches("Error opening file: .*/NoSuchFile"));
		assertEquals(8, d.tblmdlLentele.getRowCount());
	}

	@Test
	public void newProductAddsRows() throws Exception {
		onEdt(() -> {
			enter("Milk,0.09,64,3.3,3.6,4.7,5,6,7,0");
			d.btnNew.doClick();
			enter("Egg,0.22,78,6.3,5.3,0.6,5,6,7,1");
			d.btnNew.doClick();
			// Clear left smell, look and taste unchosen
			d.txtfldName.setText("Tea");
			d.btnNew.doClick();
		});
		assertEquals(2, d.tblmdlLentele.getRowCount());
		assertEquals("Milk,0.09,64,3.3,3.6,4.7,5,6,7,0", row(0));
		assertEquals("Egg,0.22,78,6.3,5.3,0.6,5,6,7,1", row(1));
		assertEquals("Please enter all product fields!!!", d.lblStatus.getText());
	}

	void threeRows() throws Exception {
		onEdt(() -> d.tblmdlLentele.setItems(new String[] {"Milk,0.09,64,3.3,3.6,4.7,5,6,7,0", "Egg,0.22,78,6.3,5.3,0.6,4,3,2,1", "Rice,0.18,130,2.7,0.3,28,5,6,6,0"}));
	}

	@Test
	public void pickProduct() throws Exception {
		threeRows();
		onEdt(() -> pick(1));
		assertEquals("Egg", d.txtfldName.getText());
		assertEquals("0.22", d.txtfldPrice.getText());
		assertEquals("0.6", d.txtfldCarbohydrates.getText());
		assertEquals("4", d.cmbbxSmell.getSelectedItem());
		assertEquals("3", d.cmbbxLook.getSelectedItem());
		assertEquals("2", d.cmbbxTaste.getSelectedItem());
		assertTrue(d.chkbxDish.isSelected());
	}

	@Test
	public void updateProduct() throws Exception {
		threeRows();
		onEdt(() -> {pick(1); d.txtfldPrice.setText("0.25"); d.btnUpdate.doClick();});
		assertEquals(3, d.tblmdlLentele.getRowCount());
		// Update moves the edited row to the end: Egg at index 1 becomes index 2, and Rice moves
		// up to 1.
		assertEquals("Rice", d.tblmdlLentele.getValueAt(1, 0));
		assertEquals("Egg,0.25,78,6.3,5.3,0.6,4,3,2,1", row(2));
		// New clears the combos and leaves the row selected
		onEdt(() -> {pick(0); d.btnNew.doClick(); d.btnUpdate.doClick();});
		// The count is 4 because New appends a copy of the picked Milk row before clearing the
		// combos. Update then finds the combos empty and refuses, so row 0 stays Milk.
		assertEquals(4, d.tblmdlLentele.getRowCount());
		assertEquals("Milk", d.tblmdlLentele.getValueAt(0, 0));
		assertEquals("Please enter all product fields!!!", d.lblStatus.getText());
	}

	@Test
	public void deleteProduct() throws Exception {
		threeRows();
		onEdt(() -> {pick(1); d.btnDelete.doClick();});
		assertEquals(2, d.tblmdlLentele.getRowCount());
		assertEquals("Rice", d.tblmdlLentele.getValueAt(1, 0));
	}

	@Test
	public void nextOnProductsChecksTheRows() throws Exception {
		onEdt(() -> d.btnNext1.doClick());
		assertEquals("No data", d.lblStatus.getText());
		String good = "Milk,0.09,64,3.3,3.6,4.7,5,6,7,0";
		// Each bad row breaks one rule: smell 11 and look 0 are outside 1 to 10, dish 2 is neither
		// 0 nor 1, and price abc is not a number.
		for (String bad : new String[] {"Egg,0.22,78,6.3,5.3,0.6,11,6,7,1", "Egg,0.22,78,6.3,5.3,0.6,5,0,7,1", "Egg,0.22,78,6.3,5.3,0.6,5,6,7,2", "Egg,abc,78,6.3,5.3,0.6,5,6,7,1"}) {
			onEdt(() -> {d.tblmdlLentele.setItems(new String[] {good, bad}); d.btnNext1.doClick();});
			assertEquals(bad, "Wrong data.", d.lblStatus.getText());
			// One bad row rejects the whole table even though the first row is good, and the
			// products tab stays selected.
			assertEquals(0, d.tbdpnlBendras.getSelectedIndex());
		}
		onEdt(() -> {d.tblmdlLentele.setItems(new String[] {good}); d.btnNext1.doClick();});
		assertEquals("", d.lblStatus.getText());
		assertEquals(1, d.tbdpnlBendras.getSelectedIndex());
	}

	// Checks each total against the amounts shown, and against need * weight scaled by low and high.
	void assertDiet(double low, double high) {
		assertEquals("Optimal solution achieved!", d.lblStatus.getText());
		assertEquals(2, d.tbdpnlBendras.getSelectedIndex());
		// These are the needs for calories, proteins, fats and carbohydrates, scaled by 70. For
		// calories, 37.5 * 70 = 2625, so with low 0.999 and high 1.9 the total must lie between
		// 2622.375 and 4987.5.
		double[] need = {37.5, 0.94, 1.17, 5.8};
		double[] total = new double[4];
		for (int i = 0; i < d.tblmdlRezultatai.getRowCount(); i++) {
			String name = (String) d.tblmdlRezultatai.getValueAt(i, 0);
			double amount = Double.parseDouble((String) d.tblmdlRezultatai.getValueAt(i, 1));
			for (Product p : d.produktai) {
				if (p.getName().equals(name)) {
					// A product with dish 1 must get a whole amount, checked with delta 0.
					if (p.getDish() == 1) {assertEquals(name, Math.rint(amount), amount, 0);}
					total[0] += amount * p.getCalories();
					total[1] += amount * p.getProteins();
					total[2] += amount * p.getFats();
					total[3] += amount * p.getCarbohydrates();
				}
			}
		}
		String[] shown = {d.lblCaloriesTotal.getText(), d.lblProteinsTotal.getText(), d.lblFatsTotal.getText(), d.lblCarbohydratesTotal.getText()};
		for (int k = 0; k < 4; k++) {
			// Each shown total must equal the sum of amount times nutrient, rebuilt from the
			// results table.
			assertEquals(total[k], Double.parseDouble(shown[k]), 1e-6);
			assertTrue(k + ": " + total[k], total[k] >= need[k] * low * 70 - 1e-6 && total[k] <= need[k] * high * 70 + 1e-6);
		}
	}

	@Test
	public void nextOnParametersShowsOptimalDiet() throws Exception {
		load("Duom");
		onEdt(() -> {d.btnNext1.doClick(); d.btnNext2.doClick();});
		assertTrue(d.tblmdlRezultatai.getRowCount() > 0);
		assertTrue(d.tblmdlRezultatai.getValueAt(0, 0).equals("Bread slice"));
		assertDiet(0.999, 1.9);
		// importance 10 allows no excess
		onEdt(() -> {d.cmbbxImportance.setSelectedIndex(9); d.btnNext2.doClick();});
		assertDiet(0.999, 1.0);
		// more protein than the calories allow
		onEdt(() -> {d.txtfldProneed.setText("20"); d.btnNext2.doClick();});
		assertEquals("Not possible to meet sanitary norms. Increase asortment of products!", d.lblStatus.getText());
		assertEquals(0, d.tblmdlRezultatai.getRowCount());
	}

	@Test
	public void optimiseChoosesAttributeAndDirection() throws Exception {
		// same nutrients; A is cheapest, B looks, C smells and D tastes best
		String[] rows = {"A,1,37.5,0.94,1.17,5.8,1,1,1,0", "B,2,37.5,0.94,1.17,5.8,1,9,1,0", "C,2,37.5,0.94,1.17,5.8,9,1,1,0", "D,2,37.5,0.94,1.17,5.8,1,1,9,0"};
		// Combo indices 0 to 3 select look, price, smell and taste.
		String[] best = {"B", "A", "C", "D"}; // look, price, smell, taste
		onEdt(() -> {d.tblmdlLentele.setItems(rows); d.btnNext1.doClick();});
		for (int k = 0; k < 4; k++) {
			// The lambda needs an effectively final copy of k.
			int optimize = k;
			onEdt(() -> {d.cmbbxOptimization.setSelectedIndex(optimize); d.btnNext2.doClick();});
			// With identical nutrients, one product alone covers the need, so the result has a
			// single row. It is the cheapest for price and the highest rated for look, smell and
			// taste, which shows price is minimised and the ratings maximised.
			assertEquals(1, d.tblmdlRezultatai.getRowCount());
			assertEquals(best[k], d.tblmdlRezultatai.getValueAt(0, 0));
		}
	}
}
