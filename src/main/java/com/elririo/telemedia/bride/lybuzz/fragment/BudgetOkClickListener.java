/*
 * Handles the OK button of BudgetFragment's edit dialog, carrying the item, both input fields and
 * the group and child indexes the dialog was opened for.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

import java.util.ArrayList;

class BudgetOkClickListener implements View.OnClickListener {
	final BudgetFragment fragment;
	final BudgetItem item;
	final EditText budgetText ;
	final  EditText spentText ;
	final int groupIndex ;
	final int childIndex;
	

	BudgetOkClickListener(BudgetFragment fragment, BudgetItem item , EditText budgetText , EditText spentText , int groupIndex,int childIndex) {
		this.fragment = fragment;
		this.item = item;
		this.budgetText = budgetText ;
		this.spentText = spentText;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}

	@Override
	public void onClick(View view) {
		// Closes the dialog, then queues the update with the raw typed text. It then changes the
		// item found again at the saved indexes in groups, without waiting for the server's reply.
		fragment.budgetDialog.dismiss();
		fragment.updateBudget(
				item.getItemId(), budgetText.getText()
						.toString(), spentText.getText()
						.toString());

	((BudgetItem) ((ArrayList) fragment.groups.get(groupIndex))
				.get(childIndex)).setAmountAndPaid(budgetText
				.getText().toString(), spentText
				.getText().toString());
	}
}
