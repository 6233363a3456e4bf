package com.elririo.telemedia.bride.lybuzz;

import android.view.View;
import android.widget.EditText;

/**
 * Saves a new budget value for the current item.
 */
class BudgetSaveClickListener implements View.OnClickListener{
	final EditText input;	
	final PaymentActivity activity;
	BudgetSaveClickListener(final PaymentActivity activity, final EditText input){
		this.activity = activity;
		this.input = input;
	}
	@Override
	public void onClick(View v) {		
		// The item's amount is set before the request, so it holds the value even if the update
		// fails.
		activity.budget.amount = input.getText().toString();
		// Empty paid string sends only the new amount.
		activity.updateBudget(activity.budget.getItemId(), input.getText().toString(), "");
	}

}
