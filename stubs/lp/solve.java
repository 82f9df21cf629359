package lp;

import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.Optimisation;

/**
 * Stands in for solve of the pure-Java lp_solve port: the calls that fill, solve and read an lprec.
 * Row arrays are indexed from 1, as in lp_solve; the solving is handed on to ojAlgo.
 */
public class solve {
	public void set_obj_fn(lprec lp, double[] row) {
		for (int j=1;j<lp.columns.length;j++)
			{lp.columns[j].weight(row[j]);}
	}

	public void set_maxim(lprec lp) {lp.maxim=true;}

	public void set_minim(lprec lp) {lp.maxim=false;}

	public void set_int(lprec lp, int column, short mustBeInt) {
		lp.columns[column].integer(mustBeInt!=0);
	}

	// type 0 is <=, 1 is =, 2 is >=
	public void add_constraint(lprec lp, double[] row, short type, double rhs) {
		Expression e=lp.model.addExpression("R"+(lp.rows.size()+1));
		for (int j=1;j<lp.columns.length;j++)
			{e.set(lp.columns[j],row[j]);}
		if (type==0) {e.upper(rhs);}
		else if (type==1) {e.level(rhs);}
		else {e.lower(rhs);}
		lp.rows.add(e);
	}

	// 0 when an optimum was found, 2 when the problem is infeasible, 3 when it is unbounded
	public int solve(lprec lp) {
		Optimisation.Result r = lp.maxim ? lp.model.maximise() : lp.model.minimise();
		if (!r.getState().isOptimal())
			{return r.getState()==Optimisation.State.UNBOUNDED ? 3 : 2;}
		int rows=lp.rows.size();
		lp.solution=new double[rows+lp.columns.length];
		lp.solution[0]=r.getValue();
		for (int i=1;i<=rows;i++)
			{lp.solution[i]=lp.rows.get(i-1).evaluate(r).doubleValue();}
		// an integer column is read as the whole number that ojAlgo found within its tolerance
		for (int j=1;j<lp.columns.length;j++)
			{lp.solution[rows+j]=lp.columns[j].isInteger() ? Math.rint(r.doubleValue(j-1)) : r.doubleValue(j-1);}
		return 0;
	}

	public int get_lprows(lprec lp) {return lp.rows.size();}

	public int get_lpcolumns(lprec lp) {return lp.columns.length-1;}

	public double get_lpsolution(lprec lp, int index) {return lp.solution[index];}
}
