/*
 * Builds a diet with lp_solve from a product table edited in a three-tab Swing applet. Products
 * are typed in or loaded from a file beside the applet's code base, and each is held as one
 * comma-joined ten-field row in tblmdlLentele. Next on the first tab runs formProduct, which
 * parses those rows into produktai and productCount and sets duomenuKlaida on bad data. Next on
 * the second tab reads that shared array, so it relies on the first tab's Next having run since
 * the last edit. It then builds one LP column per product, adds a floor and a ceiling per nutrient
 * scaled by body weight, solves, and fills the result table and totals. The listener classes wired
 * in init route each button or table event to its handler by comparing the event source.
 */
import com.symantec.itools.javax.swing.borders.LineBorder;
import com.symantec.itools.javax.swing.models.StringComboBoxModel;
import com.symantec.itools.javax.swing.models.StringTableModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import lp.lprec;
import lp.solve;

import symantec.itools.lang.Context;

/**
 * Applet that builds a cheapest, best-looking, best-smelling or best-tasting diet from a product
 * table. The first tab edits the products, the second takes body weight and nutrient needs, and
 * the third shows the lp_solve result. The constants LE, EQ, GE and OF (0 to 3) are the short
 * codes given to add_constraint.
 */
public class Dieta extends JApplet {
//Klases savybes
	static final short LE =0;
	static final short EQ =1;
	static final short GE =2;
	static final short OF =3;
	/**
	 * One Product per table row, rebuilt by formProduct; product i is LP column i+1 in btnNext2,
	 * and the result loop maps column i back to produktai[i-1].
	 */
	Product[] produktai;
	/**
	 * Row count seen by the last formProduct call; it stays 0 until then, which is how btnNext2
	 * refuses to solve before the first tab's Next.
	 */
	int productCount = 0;
	/**
	 * Set by formProduct when any cell fails to parse or is out of range; btnNext1 reads it to
	 * decide whether to leave the first tab.
	 */
	public boolean duomenuKlaida = false;
	/**
	 * File name appended to the applet code base in btnLoad_actionPerformed; btnOK_actionPerformed
	 * replaces it with the dialog's text.
	 */
	String failas = "Duom";
	
// Filo vardo ivedimo dialogo komponentes
	JDialog dlgFailas = new JDialog();
	JLabel lblFailas = new JLabel("Enter data file name");
	JTextField txtfldFailas = new JTextField("Duom");
	JButton btnOK = new JButton("OK");
//Bendri komponentai	
	JTabbedPane tbdpnlBendras = new JTabbedPane();
//Pirmas langas (produktu duomenis ivedimui) 
	JPanel pnlDuomenys = new JPanel();
	JScrollPane scrlpnLentele = new JScrollPane();
	JTable tblLentele = new JTable();
	JLabel lblLentelesPav = new JLabel();
	JLabel lblRedagavimas = new JLabel();
	JLabel lblName = new JLabel();
	JTextField txtfldName = new JTextField();
	JLabel lblPrice = new JLabel();
	JTextField txtfldPrice = new JTextField();
	JLabel lblCalories = new JLabel();
	JTextField txtfldCalories = new JTextField();
	JLabel lblProteins = new JLabel();
	JTextField txtfldProteins = new JTextField();
	JLabel lblFats = new JLabel();
	JTextField txtfldFats = new JTextField();
	JLabel lblCarbohydrates = new JLabel();
	JTextField txtfldCarbohydrates = new JTextField();
	JLabel lblSmell = new JLabel();
	JComboBox cmbbxSmell = new JComboBox();
	JLabel lblLook = new JLabel();
	JComboBox cmbbxLook = new JComboBox();
	JLabel lblTaste = new JLabel();
	JComboBox cmbbxTaste = new JComboBox();
	JButton btnLoad = new JButton();
	JButton btnNew = new JButton();
	JButton btnUpdate = new JButton();
	JButton btnNext1 = new JButton();
	JButton btnDelete = new JButton();
	JCheckBox chkbxDish = new JCheckBox();
	JLabel lblDish = new JLabel();
//Antras langas (zmogaus asmeniniu parametru ir vertinimo komponentes)	
	JPanel pnlPageidavimai = new JPanel();
	JTextField txtfldWeight = new JTextField();
	JLabel lblWeight = new JLabel();
	JButton btnNext2 = new JButton();
	JComboBox cmbbxOptimization = new JComboBox();
	JLabel lblOptimization = new JLabel();
	JTextField txtfldCalneed = new JTextField();
	JTextField txtfldProneed = new JTextField();
	JTextField txtfldFatneed = new JTextField();
	JTextField txtfldCarneed = new JTextField();
	JLabel lblCalneed = new JLabel();
	JLabel lblProneed = new JLabel();
	JLabel lblFatneed = new JLabel();
	JLabel lblCarneed = new JLabel();
	JLabel lblImportance = new JLabel();
	JComboBox cmbbxImportance = new JComboBox();
//Trecias langas (optimalios dietos sudarymo komponentai)
	JPanel pnlRezultatai = new JPanel();
	JScrollPane scrlpnRezultatai = new JScrollPane();
	JTable tblRezultatai = new JTable();
	JLabel lblCaloriesTitle = new JLabel();
	JLabel lblProteinsTitle = new JLabel();
	JLabel lblFatsTitle = new JLabel();
	JLabel lblCarbohydratesTitle = new JLabel();
	JLabel lblCaloriesTotal = new JLabel();
	JLabel lblProteinsTotal = new JLabel();
	JLabel lblFatsTotal = new JLabel();
	JLabel lblCarbohydratesTotal = new JLabel();
//Modeliai	
	StringTableModel tblmdlLentele = new StringTableModel();
	StringComboBoxModel cmbbxmdlSmell = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlLook = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlTaste = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlProteinsW = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlfatsW = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlCarbohydratesW = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlCaloriesW = new StringComboBoxModel();
	LineBorder lineBorder1 = new LineBorder();
	/**
	 * Two columns, product name and amount, refilled on every solve from "name,amount" strings.
	 */
	StringTableModel tblmdlRezultatai = new StringTableModel();
	StringComboBoxModel cmbbxmdlOptimize = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlBias = new StringComboBoxModel();
	JLabel lblStatus = new JLabel();
	StringComboBoxModel cmbbxmdlISmell = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlILook = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlITaste = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlIPrice = new StringComboBoxModel();
	StringComboBoxModel cmbbxmdlImportance = new StringComboBoxModel();
//Metodu apibrezimas	
	void Clear(){txtfldName.setText("");
		txtfldPrice.setText("");
		txtfldCalories.setText("");
		txtfldProteins.setText("");
		txtfldFats.setText("");
		txtfldCarbohydrates.setText("");
		cmbbxSmell.setSelectedIndex(-1);
		cmbbxLook.setSelectedIndex(-1);
		cmbbxTaste.setSelectedIndex(-1);
		chkbxDish.setSelected(false);	}	
	
	/**
	 * The view's selected row index is passed straight to the model as the row to remove; the
	 * editing fields are then cleared.
	 */
	void btnDelete_actionPerformed(ActionEvent event) {
		int nr=tblLentele.getSelectedRow();		
			tblmdlLentele.removeRow(nr);
		Clear();
	}

	/**
	 * The dialog is modal, so show returns only after btnOK has stored the name in failas and
	 * disposed the dialog. The file's first line is a row count n, and the next n lines are each
	 * handed unchanged to the table model as one row string.
	 */
	void btnLoad_actionPerformed(ActionEvent event) {
	//Atveria faila failas
		dlgFailas.show();
		URL fileURL = null;  // URL to input Data file
		BufferedReader duomenuSrautas = null; 
		int n=0;
		try
		{ fileURL = new URL(getCodeBase() + failas);
		}
		catch(MalformedURLException e)
		{
		}
		
		try
		{	InputStream input = fileURL.openStream();
			duomenuSrautas = new BufferedReader(new InputStreamReader(input));
		      lblStatus.setText("File " + fileURL.toString() + " opened");
		}
		catch(IOException e)
		{
           		lblStatus.setText("Error opening file: " + fileURL.toString());
           		return;
        	}
		
		// If the first line is missing or not an integer, the status shows an error but n stays 0
		// and the method goes on, so the table is given an empty array.
		try
		{	
			String s = duomenuSrautas.readLine();
			Integer sk=new Integer(s);
			n=sk.intValue();
		}
		catch(IOException e)
		{
		 lblStatus.setText("Wrong data file.");
        	}
		catch(NumberFormatException e)
		{
		 lblStatus.setText("Wrong data file.");
        	}
		String[] strduom=new String[n];
		try
		{	for( int i = 0; i<n; i++)
				{strduom[i] = duomenuSrautas.readLine();	}
				tblmdlLentele.setItems(strduom);
		}
		catch(IOException e)
		{
		 lblStatus.setText("Wrong data file.");
        	}			
					
		try
		{	duomenuSrautas.close();
		}
		catch(IOException e)
		{
		 lblStatus.setText("File closing failure.");
        	}			
	}
	
	/**
	 * Joins the editing fields with commas in the same column order as the table headers, adding 1
	 * or 0 for the dish box. Only the rating combos are checked here, through the caught
	 * NullPointerException. A non-numeric price or nutrient is stored as typed and only rejected
	 * later by formProduct.
	 */
	void btnNew_actionPerformed(ActionEvent event) {
	//Tampa naujo rasto lenteles duomenimis
	String temp;
	try{
		temp =txtfldName.getText()+","+txtfldPrice.getText()+","+txtfldCalories.getText()+","+txtfldProteins.getText()+","+txtfldFats.getText()+","+txtfldCarbohydrates.getText()+","+cmbbxSmell.getSelectedItem().toString()+","+cmbbxLook.getSelectedItem().toString()+","+cmbbxTaste.getSelectedItem().toString();
			if (chkbxDish.isSelected()) {temp=temp+",1";}
			else {temp=temp+",0";}	
    		// The new row goes after the rows already in the table.
    		tblmdlLentele.addRow(temp);
		Clear();
	}
	catch (NullPointerException e) {lblStatus.setText("Please enter all product fields!!!");}
	}

	/**
	 * Parses the whole table and moves to the Parameters tab only when at least one row exists and
	 * every row parsed. For example, an empty table gives "No data", and a taste of 12 gives
	 * "Wrong data.".
	 */
	void btnNext1_actionPerformed(ActionEvent event) {
		formProduct(tblmdlLentele);
		if ( productCount==0){lblStatus.setText("No data");}
		else if (!duomenuKlaida) {
		 	lblStatus.setText("");
		 	pnlPageidavimai.setEnabled(true);
		 	tbdpnlBendras.setSelectedIndex(1);
		 	}
		 else lblStatus.setText("Wrong data.");
	}

	/**
	 * Formulates and solves the LP from produktai and the second tab's fields. The objective comes
	 * from the optimization combo, and there are two bounds each for calories, proteins, fats and
	 * carbohydrates. It then lists every product with a nonzero amount and the resulting nutrient
	 * totals.
	 */
	void btnNext2_actionPerformed(ActionEvent event) {
	if ( productCount==0){lblStatus.setText("No data");tbdpnlBendras.setSelectedIndex(0);}
	else 
		{int optimize=cmbbxOptimization.getSelectedIndex();
		int a=cmbbxImportance.getSelectedIndex();	
		// The importance combo holds "1".."10", so index a runs 0..9. Choosing "1" gives (10-1)*10
		// = 90, and choosing "10" gives 0. A higher importance therefore narrows each nutrient's
		// upper bound toward the exact need.
		int bias=(10-(a+1))*10;		
		double weight=Double.valueOf(txtfldWeight.getText()).doubleValue();
		solve lpSolve = new solve();		
		// The model starts with no rows and one column per product; each add_constraint call below
		// appends one row.
		lprec lpRec = new lprec(0,productCount);
		// Columns of products marked as dishes are made integer, so dishes come out in whole
		// amounts while other products may take fractional amounts.
		short kl=1;
		for (int i=0;i<productCount;i++)
		{if (produktai[i].getDish()==1)
			{lpSolve.set_int(lpRec, i+1,kl);}
		}
		// Slot 0 is never written, so column j sits at data[j]. The same array serves as the
		// objective and as every constraint row, with each loop overwriting slots 1..productCount
		// before the next call.
		double[] data = new double[productCount+1];
		double Cal=Double.valueOf(txtfldCalneed.getText()).doubleValue();
		double Fat=Double.valueOf(txtfldFatneed.getText()).doubleValue();
		double Pro=Double.valueOf(txtfldProneed.getText()).doubleValue();
		double Car=Double.valueOf(txtfldCarneed.getText()).doubleValue();
		// Price is the only criterion minimised; look, smell and taste ratings are maximised as
		// amount-weighted sums.
		if (optimize==0)
			{for (int i=0;i<productCount;i++)
				{data[i+1]=produktai[i].getLook();}
			lpSolve.set_obj_fn(lpRec,data);
			lpSolve.set_maxim(lpRec);		
			}
		if (optimize==1)
			{for (int i=0;i<productCount;i++)
				{data[i+1]=produktai[i].getPrice();}
			lpSolve.set_obj_fn(lpRec,data);
			lpSolve.set_minim(lpRec);		
			}
		if (optimize==2)
			{for (int i=0;i<productCount;i++)
				{data[i+1]=produktai[i].getSmell();}
			lpSolve.set_obj_fn(lpRec,data);
			lpSolve.set_maxim(lpRec);		
			}
		if (optimize==3)
			{for (int i=0;i<productCount;i++)
				{data[i+1]=produktai[i].getTaste();}
			lpSolve.set_obj_fn(lpRec,data);
			lpSolve.set_maxim(lpRec);	
			}
		// each nutrient is kept between a lower (>=) and an upper (<=) bound scaled by weight
		for (int i=0;i<productCount;i++)
			{data[i+1]=produktai[i].getCalories();}
		// The floor is 0.1% below the per-kg need times weight. With the defaults 37.5 and 70 kg
		// it is 37.5*0.999*70 = 2622.375 calories.
		double rhs=(Cal-Cal*0.1/100)*weight;
		// Each nutrient gets two rows, GE and LE: a floor and a ceiling. Swapping them would turn
		// the interval inside out.
		lpSolve.add_constraint(lpRec,data,GE,rhs); 
		// The ceiling widens by bias percent. With 37.5, 70 kg and importance "1" (bias 90) it is
		// 37.5*1.9*70 = 4987.5 calories.
		rhs=(Cal+Cal*bias/100)*weight;
		lpSolve.add_constraint(lpRec,data,LE,rhs); 
		for (int i=0;i<productCount;i++)
			{data[i+1]=produktai[i].getProteins();}
		rhs=(Pro-Pro*0.1/100)*weight;
		lpSolve.add_constraint(lpRec,data,GE,rhs);
		rhs=(Pro+Pro*bias/100)*weight;
		lpSolve.add_constraint(lpRec,data,LE,rhs);		
		for (int i=0;i<productCount;i++)
			{data[i+1]=produktai[i].getFats();}
		rhs=(Fat-Fat*0.1/100)*weight;
		lpSolve.add_constraint(lpRec,data,GE,rhs); 
		rhs=(Fat+Fat*bias/100)*weight;
		lpSolve.add_constraint(lpRec,data,LE,rhs);		
		for (int i=0;i<productCount;i++)
			{data[i+1]=produktai[i].getCarbohydrates();}
		rhs=(Car-Car*0.1/100)*weight;
		lpSolve.add_constraint(lpRec,data,GE,rhs);
		rhs=(Car+Car*bias/100)*weight;
		lpSolve.add_constraint(lpRec,data,LE,rhs);
		// A result code of 0 is lp_solve's optimal status; any other code takes the else branch
		// below.
		int rez=lpSolve.solve(lpRec); 
		if (rez==0){lblStatus.setText("Optimal solution achieved!");
			// The first pass only counts nonzero columns, so rezai can be sized before the second
			// pass fills it in the same order.
			int sk=0;
			for (int i=1;i<=lpSolve.get_lpcolumns(lpRec);i++)
				{if (lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)!=0){sk++;}	}			
			String[] rezai=new String[sk];
			double sumcal=0,sumpro=0,sumfat=0,sumcar=0;
			int nr=0;
			double sumak=0,sumagr=0,sumask=0,sumakv=0;
			for (int i=1;i<=lpSolve.get_lpcolumns(lpRec);i++)
				{if(lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)!=0)	
					{rezai[nr]=produktai[i-1].getName()+","+Double.toString(lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i));
					// Each total is the sum over chosen products of amount times that product's
					// per-unit nutrient value.
					sumcal+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getCalories();
					sumpro+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getProteins();
					sumfat+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getFats();
					sumcar+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getCarbohydrates();
					sumak+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getPrice();
					sumagr+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getLook();
					sumask+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getTaste();
					sumakv+=lpSolve.get_lpsolution(lpRec,lpSolve.get_lprows(lpRec)+i)*produktai[i-1].getSmell();
					nr++;
					}	
				}
		tblmdlRezultatai.setItems(rezai);
		lblCaloriesTotal.setText(Double.toString(sumcal));
		lblProteinsTotal.setText(Double.toString(sumpro));
		lblFatsTotal.setText(Double.toString(sumfat));
		lblCarbohydratesTotal.setText(Double.toString(sumcar));
		}
		else {
			// The result table and totals are emptied so that a previous solution is not left on
			// screen after an infeasible run.
			String[] tuscias=new String[0];		
			tblmdlRezultatai.setItems(tuscias);
			lblCaloriesTotal.setText("");
			lblProteinsTotal.setText("");
			lblFatsTotal.setText("");
			lblCarbohydratesTotal.setText("");
			lblStatus.setText("Not possible to meet sanitary norms. Increase asortment of products!");
			}
		// The results tab is enabled and shown after both outcomes; its status line tells which
		// one happened.
		pnlRezultatai.setEnabled(true);
		tbdpnlBendras.setSelectedIndex(2);
	}	
}		

	/**
	 * Disposing the modal dialog is what lets dlgFailas.show in btnLoad_actionPerformed return and
	 * go on to open the file.
	 */
	void btnOK_actionPerformed(ActionEvent event) {
	failas=txtfldFailas.getText();
	dlgFailas.dispose();
	}

	void btnUpdate_actionPerformed(ActionEvent event) {
	int nr=tblLentele.getSelectedRow();
	// This must build the same ten-field row as btnNew_actionPerformed, because formProduct reads
	// by column position. The row is built before the old one is removed, so an unchosen combo
	// loses no product.
	try{
	String temp =txtfldName.getText()+","+txtfldPrice.getText()+","+txtfldCalories.getText()+","+txtfldProteins.getText()+","+txtfldFats.getText()+","+txtfldCarbohydrates.getText()+","+cmbbxSmell.getSelectedItem().toString()+","+cmbbxLook.getSelectedItem().toString()+","+cmbbxTaste.getSelectedItem().toString();
	if (chkbxDish.isSelected()) {temp=temp+",1";}
			else {temp=temp+",0";}	
	tblmdlLentele.removeRow(nr);	
    tblmdlLentele.addRow(temp);	
	Clear();
	}
	catch (NullPointerException e) {lblStatus.setText("Please enter all product fields!!!");}
	}

	void cmbbxOptimization_itemStateChanged(ItemEvent event) {  
	} 

	/**
	 * Rebuilds produktai from every table row. Columns 1 to 5 are parsed as floats, and columns 6
	 * to 8 must lie strictly between 0 and 11. Column 9 must be the integer 0 or 1. On the first
	 * bad cell the method sets duomenuKlaida and stops scanning, while productCount keeps the full
	 * row count.
	 */
	void formProduct(StringTableModel model)
	{	duomenuKlaida= false;
		String temp="";		
		productCount= model.getRowCount();
		produktai = new Product[productCount];
		for (int i=0; i< productCount;i++)
		{produktai[i] = new Product();
		 produktai[i].setName(model.getElementAt(i,0).toString());
		 try
		 { temp=model.getElementAt(i,1).toString();
		   Float v=Float.valueOf(temp);
		   produktai[i].setPrice(v.floatValue());
		   temp=model.getElementAt(i,2).toString();
		   v=Float.valueOf(temp);
		   produktai[i].setCalories(v.floatValue());
		   temp=model.getElementAt(i,3).toString();
		   v=Float.valueOf(temp);
		   produktai[i].setProteins(v.floatValue());
		   temp=model.getElementAt(i,4).toString();
		   v=Float.valueOf(temp);
		   produktai[i].setFats(v.floatValue());
		   temp=model.getElementAt(i,5).toString();
		   v=Float.valueOf(temp);
		   produktai[i].setCarbohydrates(v.floatValue());
		   temp=model.getElementAt(i,6).toString();
		   v=Float.valueOf(temp);
		   // The bound is checked on the float value: "10" and "10.5" pass, while "0" and "11"
		   // fail. The combos only offer "1".."10".
		   if (!(v.floatValue()>0&&v.floatValue()<11))	{duomenuKlaida=true;break;}
		   else produktai[i].setSmell(v.floatValue());
		   temp=model.getElementAt(i,7).toString();
		   v=Float.valueOf(temp);
		   if (!(v.floatValue()>0&&v.floatValue()<11))	{duomenuKlaida=true;break;}
		   else produktai[i].setLook(v.floatValue());
		   temp=model.getElementAt(i,8).toString();
		   v=Float.valueOf(temp);
		   if (!(v.floatValue()>0&&v.floatValue()<11))	{duomenuKlaida=true;break;}
		   else produktai[i].setTaste(v.floatValue());
		   temp=model.getElementAt(i,9).toString();
		   // Integer.valueOf rejects a value such as "1.0", which lands in the
		   // NumberFormatException handler below.
		   Integer vv=Integer.valueOf(temp);
		   if (vv.intValue()==0||vv.intValue()==1)	{produktai[i].setDish(vv.intValue());}
		   else {duomenuKlaida=true;break;}
		 }
		 catch (java.lang.NumberFormatException e)
		 {lblStatus.setText("Wrong data file.");
		  duomenuKlaida=true;
		  break;
        	 }	
		}
	}
//Apibrezimas ka daryti kai laikas ikrauti	
	public void init() {
	//Pagrindinis apibrezimas
		Context.setApplet(this);
		getRootPane().putClientProperty("defeatSystemEventQueueCheck", Boolean.TRUE);
	//Grazina pagrindini panele	
		getContentPane().setLayout(null);
		setSize(767,601);
		getContentPane().add(tbdpnlBendras);
		tbdpnlBendras.setBounds(12,12,732,504);
	//Pirmas Panelis su produktu duomenimis 
		pnlDuomenys.setLayout(null);
		tbdpnlBendras.add(pnlDuomenys);
		pnlDuomenys.setBounds(2,27,727,474);
		pnlDuomenys.setVisible(false);
		scrlpnLentele.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrlpnLentele.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrlpnLentele.setOpaque(true);
		pnlDuomenys.add(scrlpnLentele);
		scrlpnLentele.setBounds(10,33,708,168);
		tblLentele.setModel(tblmdlLentele);
		scrlpnLentele.getViewport().add(tblLentele);
		tblLentele.setBounds(0,0,690,0);
		lblLentelesPav.setText("Products");
		pnlDuomenys.add(lblLentelesPav);
		lblLentelesPav.setBounds(10,9,180,12);
		lblRedagavimas.setText("Product editing");
		pnlDuomenys.add(lblRedagavimas);
		lblRedagavimas.setBounds(10,213,180,24);
		lblName.setText("Name");
		pnlDuomenys.add(lblName);
		lblName.setForeground(new Color(102,102,153));
		lblName.setBounds(22,249,60,24);
		pnlDuomenys.add(txtfldName);
		txtfldName.setBounds(94,249,120,24);
		lblPrice.setText("Price");
		pnlDuomenys.add(lblPrice);
		lblPrice.setBounds(22,297,60,24);
		pnlDuomenys.add(txtfldPrice);
		txtfldPrice.setBounds(94,297,120,24);
		lblCalories.setText("Calories");
		pnlDuomenys.add(lblCalories);
		lblCalories.setBounds(262,249,96,24);
		pnlDuomenys.add(txtfldCalories);
		txtfldCalories.setBounds(346,249,120,24);
		lblProteins.setText("Proteins");
		pnlDuomenys.add(lblProteins);
		lblProteins.setBounds(262,297,96,24);
		pnlDuomenys.add(txtfldProteins);
		txtfldProteins.setBounds(346,297,120,24);
		lblFats.setText("Fats");
		pnlDuomenys.add(lblFats);
		lblFats.setBounds(262,345,96,24);
		pnlDuomenys.add(txtfldFats);
		txtfldFats.setBounds(346,345,120,24);
		lblCarbohydrates.setText("Carbohydrates");
		pnlDuomenys.add(lblCarbohydrates);
		lblCarbohydrates.setBounds(262,393,96,24);
		pnlDuomenys.add(txtfldCarbohydrates);
		txtfldCarbohydrates.setBounds(346,393,120,24);
		lblSmell.setText("Smell");
		pnlDuomenys.add(lblSmell);
		lblSmell.setBounds(514,249,84,24);
		cmbbxSmell.setModel(cmbbxmdlSmell);
		pnlDuomenys.add(cmbbxSmell);
		cmbbxSmell.setBounds(550,249,120,24);
		lblLook.setText("Look");
		pnlDuomenys.add(lblLook);
		lblLook.setBounds(514,297,84,24);
		cmbbxLook.setModel(cmbbxmdlLook);
		pnlDuomenys.add(cmbbxLook);
		cmbbxLook.setBounds(550,297,120,24);
		lblTaste.setText("Taste");
		pnlDuomenys.add(lblTaste);
		lblTaste.setBounds(514,345,84,24);
		cmbbxTaste.setModel(cmbbxmdlTaste);
		cmbbxTaste.setMaximumRowCount(6);
		pnlDuomenys.add(cmbbxTaste);
		cmbbxTaste.setBounds(550,345,120,24);
		btnLoad.setText("Load products from file...");
		btnLoad.setActionCommand("Open File");
		pnlDuomenys.add(btnLoad);
		btnLoad.setBounds(10,441,180,24);
		btnNew.setText("New product");
		btnNew.setActionCommand("New product");
		pnlDuomenys.add(btnNew);
		btnNew.setBounds(202,441,120,24);
		btnUpdate.setText("Update product");
		btnUpdate.setActionCommand("Update product");
		pnlDuomenys.add(btnUpdate);
		btnUpdate.setBounds(334,441,132,24);
		btnNext1.setText("Next >>");
		btnNext1.setActionCommand("Next >>");
		pnlDuomenys.add(btnNext1);
		btnNext1.setBounds(634,441,78,23);
		btnDelete.setText("Delete product");
		btnDelete.setActionCommand("Delete product");
		pnlDuomenys.add(btnDelete);
		btnDelete.setBounds(478,441,132,24);
		pnlDuomenys.add(chkbxDish);
		chkbxDish.setForeground(new Color(102,102,153));
		chkbxDish.setBounds(586,393,72,19);
		lblDish.setText("Dish");
		pnlDuomenys.add(lblDish);
		lblDish.setBounds(514,393,72,19);
		//Antras panelis su papildomais pageidavimais
		pnlPageidavimai.setLayout(null);
		tbdpnlBendras.add(pnlPageidavimai);
		// The parameters tab starts disabled; btnNext1_actionPerformed enables it once the product
		// rows parse.
		pnlPageidavimai.setEnabled(false);
		pnlPageidavimai.setBounds(2,27,727,474);
		pnlPageidavimai.setVisible(false);
		txtfldWeight.setText("70");
		pnlPageidavimai.add(txtfldWeight);
		txtfldWeight.setBounds(22,141,159,29);
		lblWeight.setText("Human weight, kg");
		pnlPageidavimai.add(lblWeight);
		lblWeight.setBounds(22,116,108,24);
		btnNext2.setText("Next >>");
		btnNext2.setActionCommand("Next >>");
		pnlPageidavimai.add(btnNext2);
		btnNext2.setBounds(634,441,84,22);
		cmbbxOptimization.setModel(cmbbxmdlOptimize);
		pnlPageidavimai.add(cmbbxOptimization);
		cmbbxOptimization.setBounds(22,69,161,28);
		lblOptimization.setText("What do you wish to optimize?");
		pnlPageidavimai.add(lblOptimization);
		lblOptimization.setBounds(22,45,177,25);
		// Default needs are per kg of body weight; btnNext2 multiplies each one by the weight
		// field, for example 37.5*70 = 2625 calories.
		txtfldCalneed.setText("37.5");
		pnlPageidavimai.add(txtfldCalneed);
		txtfldCalneed.setBounds(286,69,159,29);
		txtfldProneed.setText("0.94");
		pnlPageidavimai.add(txtfldProneed);
		txtfldProneed.setBounds(286,141,159,29);
		txtfldFatneed.setText("1.17");
		pnlPageidavimai.add(txtfldFatneed);
		txtfldFatneed.setBounds(286,213,159,29);
		txtfldCarneed.setText("5.8");
		pnlPageidavimai.add(txtfldCarneed);
		txtfldCarneed.setBounds(286,285,159,29);
		lblCalneed.setText("Calories needed for 1kg human weight");
		pnlPageidavimai.add(lblCalneed);
		lblCalneed.setBounds(286,45,252,25);
		lblProneed.setText("Proteins needed for 1kg human weight");
		pnlPageidavimai.add(lblProneed);
		lblProneed.setBounds(286,117,264,25);
		lblFatneed.setText("Fats needed for 1kg human weight");
		pnlPageidavimai.add(lblFatneed);
		lblFatneed.setBounds(286,189,228,25);
		lblCarneed.setText("Carbohydrates needed for 1kg human weight");
		pnlPageidavimai.add(lblCarneed);
		lblCarneed.setBounds(286,261,264,25);
		lblImportance.setText("Importance of dieta impact on your looks");
		pnlPageidavimai.add(lblImportance);
		lblImportance.setBounds(22,189,240,24);
		cmbbxImportance.setModel(cmbbxmdlImportance);
		pnlPageidavimai.add(cmbbxImportance);
		cmbbxImportance.setBounds(22,213,159,29);
		//Trecias panelis su optimalia diata
		pnlRezultatai.setLayout(null);
		pnlRezultatai.setEnabled(false);
		tbdpnlBendras.add(pnlRezultatai);
		pnlRezultatai.setBounds(2,27,727,474);
		pnlRezultatai.setVisible(false);
		scrlpnRezultatai.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrlpnRezultatai.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrlpnRezultatai.setOpaque(true);
		pnlRezultatai.add(scrlpnRezultatai);
		scrlpnRezultatai.setBounds(10,57,408,168);
		tblRezultatai.setModel(tblmdlRezultatai);
		tblRezultatai.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		scrlpnRezultatai.getViewport().add(tblRezultatai);
		tblRezultatai.setBounds(0,0,390,0);
		lblCaloriesTitle.setText("Calories total:");
		pnlRezultatai.add(lblCaloriesTitle);
		lblCaloriesTitle.setBounds(22,249,120,25);
		lblProteinsTitle.setText("Proteins total:");
		pnlRezultatai.add(lblProteinsTitle);
		lblProteinsTitle.setBounds(22,276,120,25);
		lblFatsTitle.setText("Fats total:");
		pnlRezultatai.add(lblFatsTitle);
		lblFatsTitle.setBounds(22,303,120,25);
		lblCarbohydratesTitle.setText("Carbohydrates total:");
		pnlRezultatai.add(lblCarbohydratesTitle);
		lblCarbohydratesTitle.setBounds(22,330,120,25);
		lblCaloriesTotal.setText("0");
		pnlRezultatai.add(lblCaloriesTotal);
		lblCaloriesTotal.setBounds(166,249,252,24);
		lblProteinsTotal.setText("0");
		pnlRezultatai.add(lblProteinsTotal);
		lblProteinsTotal.setBounds(166,276,252,24);
		lblFatsTotal.setText("0");
		pnlRezultatai.add(lblFatsTotal);
		lblFatsTotal.setBounds(166,303,252,24);
		lblCarbohydratesTotal.setText("0");
		pnlRezultatai.add(lblCarbohydratesTotal);
		lblCarbohydratesTotal.setBounds(166,330,252,24);
		tbdpnlBendras.setSelectedComponent(pnlDuomenys);
		tbdpnlBendras.setSelectedIndex(0);
		tbdpnlBendras.setTitleAt(0,"Products");
		tbdpnlBendras.setTitleAt(1,"Parameters");
		tbdpnlBendras.setTitleAt(2,"Optimal dieta");
		
		// This header order fixes the column indices 0..9 that formProduct, btnNew and
		// tblLentele_mouseClicked all use.
		tblmdlLentele.setColumnHeaders("Product,Price,Calories,Proteins,Fats,Carbohydrates,Smell,Look,Taste,Dish?");
		
		// Rating choices are the strings "1".."10"; the chosen string is copied into the row and
		// later range-checked by formProduct.
		String[] tempString = new String[10];
		tempString[0]="1";
		tempString[1]="2";
		tempString[2]="3";
		tempString[3]="4";
		tempString[4]="5";
		tempString[5]="6";
		tempString[6]="7";
		tempString[7]="8";
		tempString[8]="9";
		tempString[9]="10";
		cmbbxmdlSmell.setItems(tempString);
		String[] tempString1 = new String[10];
		tempString1[0]="1";
		tempString1[1]="2";
		tempString1[2]="3";
		tempString1[3]="4";
		tempString1[4]="5";
		tempString1[5]="6";
		tempString1[6]="7";
		tempString1[7]="8";
		tempString1[8]="9";
		tempString1[9]="10";
		cmbbxmdlLook.setItems(tempString1);
		String[] tempString2 = new String[10];
		tempString2[0]="1";
		tempString2[1]="2";
		tempString2[2]="3";
		tempString2[3]="4";
		tempString2[4]="5";
		tempString2[5]="6";
		tempString2[6]="7";
		tempString2[7]="8";
		tempString2[8]="9";
		tempString2[9]="10";
		cmbbxmdlTaste.setItems(tempString2);
		
		String[] tempString3 = new String[10];
		tempString3[0]="1";tempString3[1]="2";tempString3[2]="3";
		tempString3[3]="4";tempString3[4]="5";tempString3[5]="6";
		tempString3[6]="7";tempString3[7]="8";tempString3[8]="9";
		tempString3[9]="10";
		cmbbxmdlProteinsW.setItems(tempString3);
				
		String[] tempString4 = new String[10];
		tempString4[0]="1";tempString4[1]="2";tempString4[2]="3";
		tempString4[3]="4";tempString4[4]="5";tempString4[5]="6";
		tempString4[6]="7";tempString4[7]="8";tempString4[8]="9";
		tempString4[9]="10";
		cmbbxmdlfatsW.setItems(tempString4);
		
		String[] tempString5 = new String[10];
		tempString5[0]="1";tempString5[1]="2";tempString5[2]="3";
		tempString5[3]="4";tempString5[4]="5";tempString5[5]="6";
		tempString5[6]="7";tempString5[7]="8";tempString5[8]="9";
		tempString5[9]="10";
		cmbbxmdlCarbohydratesW.setItems(tempString5);
				
		String[] tempString6 = new String[10];
		tempString6[0]="1";tempString6[1]="2";tempString6[2]="3";
		tempString6[3]="4";tempString6[4]="5";tempString6[5]="6";
		tempString6[6]="7";tempString6[7]="8";tempString6[8]="9";
		tempString6[9]="10";
		cmbbxmdlCaloriesW.setItems(tempString6);
		
		tblmdlRezultatai.setColumnHeaders("Product,Amount");
		String[] tempString7 = new String[4];
		tempString7[0]="look";
		tempString7[1]="price";
		tempString7[2]="smell";
		tempString7[3]="taste";
		// This item order defines the meaning of the optimization index tested in
		// btnNext2_actionPerformed.
		cmbbxmdlOptimize.setItems(tempString7);
		
		String[] tempString8 = new String[20];
		tempString8[0]="1";
		tempString8[1]="2";
		tempString8[2]="3";
		tempString8[3]="4";
		tempString8[4]="5";
		tempString8[5]="6";
		tempString8[6]="7";
		tempString8[7]="8";
		tempString8[8]="9";
		tempString8[9]="10";
		tempString8[10]="11";
		tempString8[11]="12";
		tempString8[12]="13";
		tempString8[13]="14";
		tempString8[14]="15";
		tempString8[15]="16";
		tempString8[16]="17";
		tempString8[17]="18";
		tempString8[18]="19";
		tempString8[19]="20";
			
		cmbbxmdlBias.setItems(tempString8);
		
		lblStatus.setBorder(lineBorder1);
		getContentPane().add(lblStatus);
		lblStatus.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
		lblStatus.setBounds(12,516,732,60);
		
		
		String[] tempString9 = new String[10];
		tempString9[0]="1";
		tempString9[1]="2";
		tempString9[2]="3";
		tempString9[3]="4";
		tempString9[4]="5";
		tempString9[5]="6";
		tempString9[6]="7";
		tempString9[7]="8";
		tempString9[8]="9";
		tempString9[9]="10";
		cmbbxmdlISmell.setItems(tempString9);
		String[] tempString10 = new String[10];
		tempString10[0]="1";
		tempString10[1]="2";
		tempString10[2]="3";
		tempString10[3]="4";
		tempString10[4]="5";
		tempString10[5]="6";
		tempString10[6]="7";
		tempString10[7]="8";
		tempString10[8]="9";
		tempString10[9]="10";
		cmbbxmdlILook.setItems(tempString10);
		String[] tempString11 = new String[10];
		tempString11[0]="1";
		tempString11[1]="2";
		tempString11[2]="3";
		tempString11[3]="4";
		tempString11[4]="5";
		tempString11[5]="6";
		tempString11[6]="7";
		tempString11[7]="8";
		tempString11[8]="9";
		tempString11[9]="10";
		cmbbxmdlITaste.setItems(tempString11);
		
		String[] tempString12 = new String[10];
		tempString12[0]="1";tempString12[1]="2";tempString12[2]="3";
		tempString12[3]="4";tempString12[4]="5";tempString12[5]="6";
		tempString12[6]="7";tempString12[7]="8";tempString12[8]="9";
		tempString12[9]="10";
		cmbbxmdlIPrice.setItems(tempString12);		
		
		String[] tempString13 = new String[10];
		tempString13[0]="1";tempString13[1]="2";tempString13[2]="3";
		tempString13[3]="4";tempString13[4]="5";tempString13[5]="6";
		tempString13[6]="7";tempString13[7]="8";tempString13[8]="9";
		tempString13[9]="10";
		// The importance items give the index a that btnNext2 turns into bias; a selection of "1"
		// allows the widest ceiling.
		cmbbxmdlImportance.setItems(tempString13);
		
		// Price (index 1) is preselected, so a run with no choice made minimises cost.
		cmbbxOptimization.setSelectedIndex(1);
		
		// Modality is what makes dlgFailas.show in btnLoad_actionPerformed wait for the file name.
		dlgFailas.setModal(true);
		dlgFailas.setBounds(200,200,225,170);
		dlgFailas.setName("Data file name input");
		dlgFailas.getContentPane().setLayout(null);			
		lblFailas.setBounds(10,10,200,30);
		dlgFailas.getContentPane().add(lblFailas);	
		txtfldFailas.setBounds(10,40,200,30);
		dlgFailas.getContentPane().add(txtfldFailas);	
		btnOK.setBounds(80,80,60,30);
		dlgFailas.getContentPane().add(btnOK);
//Susiejimas su tarpininkais			
		SymMouse aSymMouse = new SymMouse(this);
		tblLentele.addMouseListener(aSymMouse);
		SymAction lSymAction = new SymAction();
		btnLoad.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		btnNext2.addActionListener(lSymAction);
		btnNext1.addActionListener(lSymAction);
		cmbbxOptimization.addItemListener(lSymItem);
		btnNew.addActionListener(lSymAction);
		btnUpdate.addActionListener(lSymAction);
		btnDelete.addActionListener(lSymAction);
		btnOK.addActionListener(lSymAction);
	}

	/**
	 * Copies the selected row into the editing fields so Update can rebuild it. The rating combos
	 * are selected by matching the cell string against their "1".."10" items. A dish value of 1
	 * ticks the box, and any other integer clears it.
	 */
	void tblLentele_mouseClicked(MouseEvent event) {		
		txtfldName.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),0).toString());
		txtfldPrice.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),1).toString());
		txtfldCalories.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),2).toString());
		txtfldProteins.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),3).toString());
		txtfldFats.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),4).toString());
		txtfldCarbohydrates.setText(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),5).toString());
		cmbbxSmell.setSelectedItem(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),6));
		cmbbxLook.setSelectedItem(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),7));
		cmbbxTaste.setSelectedItem(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),8));
		Integer tt=Integer.valueOf(tblmdlLentele.getValueAt(tblLentele.getSelectedRow(),9).toString());
		if (tt.intValue()==1) {chkbxDish.setSelected(true);}
		else {chkbxDish.setSelected(false);}
	}
//Tarpininkai
	static class SymMouse extends MouseAdapter  {
		SymMouse(Dieta adaptee) {
			this.adaptee_ = adaptee;
		}
		public void mouseClicked(MouseEvent event) {
			Object object = event.getSource();
			if (object == adaptee_.tblLentele)
				adaptee_.tblLentele_mouseClicked(event);
		}
		private final Dieta adaptee_;
	}
	/**
	 * Dispatches by event source across two if-chains. Each source is a single button that matches
	 * one branch, so one handler runs per event.
	 */
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == btnLoad)
				btnLoad_actionPerformed(event);
			else if (object == btnNext2)
				btnNext2_actionPerformed(event);
			if (object == btnNext1)
				btnNext1_actionPerformed(event);
			else if (object == btnOK)
				btnOK_actionPerformed(event);
			else if (object == btnNew)
				btnNew_actionPerformed(event);
			else if (object == btnUpdate)
				btnUpdate_actionPerformed(event);
			else if (object == btnDelete)
				btnDelete_actionPerformed(event);
		}
	}

	/**
	 * Forwards item events from the optimization combo to cmbbxOptimization_itemStateChanged;
	 * btnNext2 reads the combo's selection directly when solving.
	 */
	class SymItem implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object object = event.getSource();
			if (object == cmbbxOptimization)
				cmbbxOptimization_itemStateChanged(event);
		}
	}
}
