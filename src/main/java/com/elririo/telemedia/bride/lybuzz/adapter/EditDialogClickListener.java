/*
 * Handles the confirm button of a payment dialog in the budget list. It closes the dialog and
 * passes the row's budget item and the typed text to the owning BudgetListAdapter's addPayment.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

class EditDialogClickListener implements View.OnClickListener {

	final BudgetListAdapter adapter;
	final Dialog dialog;
	final BudgetItem item;
	final EditText input;
	final int groupIndex;
	final int childIndex;

	EditDialogClickListener(BudgetListAdapter adapter, Dialog dialog, BudgetItem item, EditText input, int groupIndex, int childIndex) {
		this.adapter = adapter;
		this.dialog = dialog;
		this.item = item;
		this.input = input;
		this.groupIndex = groupIndex;
		this.childIndex = childIndex;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed first. The EditText keeps its text, so the value can still be
		// read on the next line.
		this.dialog.dismiss();
		// The raw text goes to addPayment as typed. Empty or non-numeric input is not checked
		// here.
		this.adapter.addPayment(this.item, this.input.getText().toString());
	}
}
