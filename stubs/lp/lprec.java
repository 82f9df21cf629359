package lp;

import java.util.ArrayList;
import java.util.List;

import org.ojalgo.optimisation.Expression;
import org.ojalgo.optimisation.ExpressionsBasedModel;
import org.ojalgo.optimisation.Variable;

/**
 * Stands in for lprec of the pure-Java lp_solve port: one linear program, kept as an ojAlgo model.
 * Columns 1..columns are its variables, each >= 0; rows come only from solve.add_constraint.
 */
public class lprec {
	ExpressionsBasedModel model = new ExpressionsBasedModel();
	Variable[] columns;
	List<Expression> rows = new ArrayList<Expression>();
	boolean maxim = false;
	// index 0 the objective, then each row's value, then each column's value
	double[] solution;

	public lprec(int rows, int columns) {
		this.columns = new Variable[columns+1];
		for (int j=1;j<=columns;j++)
			{this.columns[j]=model.addVariable("C"+j).lower(0);}
	}
}
