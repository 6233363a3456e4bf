/*
 * Confirms the amount dialog: it dismisses the dialog and sends the entered amount and paid values
 * to updateBudget. When the budgeted amount view exists, it also stores the new amount on the
 * budget and shows it as currency without the symbol.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.text.NumberFormat;

class PaymentConfirmClickListener implements View.OnClickListener{
	final EditText amountField;
	final EditText paidField;	
	final Dialog dialog;
	final PaymentActivity activity;
	PaymentConfirmClickListener(final PaymentActivity activity, final Dialog dialog, final EditText amountField, final EditText paidField){
		this.activity = activity;
		this.dialog = dialog;
		this.amountField = amountField;
		this.paidField = paidField;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();		
		activity.updateBudget(activity.budget.getItemId(), amountField.getText().toString(), paidField.getText().toString());
		if(activity.budgetedAmountView!=null){
			NumberFormat format = NumberFormat.getCurrencyInstance();
       	 	String ss = format.getCurrency().getSymbol();
       	 // The paid value written back is the budget's existing paid value, not the one typed into
       	 // paidField.
       	 activity.budget.setAmountAndPaid(amountField.getText().toString(),""+activity.budget.getPaid());
       	 // The default locale's currency symbol is stripped, so in a US locale 1500 is formatted
       	 // as "$1,500.00" and shown as "1,500.00".
       	 activity.budgetedAmountView.setText(""+format.format(activity.budget.getAmount()).replace(ss, ""));
       	 activity.budgetedAmountView.setTypeface(BridelyBuzzApplication.fontRegular);
		}
	}

}
