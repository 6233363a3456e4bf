/*
 * Saves an edited budget entry from its dialog. It closes the dialog, sends the new amount and
 * paid values through the adapter, then writes the same two strings into the entry held in the
 * adapter's children list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

import java.util.ArrayList;

class ReplyClickListener implements View.OnClickListener {
    final BudgetListAdapter adapter;
    final Dialog dialog;

    final BudgetItem comment;
    final EditText titleInput;
    final EditText bodyInput;

    /**
     * The group and child indexes locate the entry in adapter.children and must still be valid
     * when save is clicked.
     */
    final int groupIndex;
    final int childIndex;

    ReplyClickListener(BudgetListAdapter budgetListAdapter, Dialog dialog, BudgetItem budgetItem, EditText editText, EditText editText2, int i, int i2) {
        this.adapter = budgetListAdapter;

        this.dialog = dialog;
        this.comment = budgetItem;
        this.titleInput = editText;
        this.bodyInput = editText2;
        this.groupIndex = i;
        this.childIndex = i2;

    }

    public void onClick(View arg0) {
        this.dialog.dismiss();

        // Both inputs are read again for the local update, so the server and the list receive
        // identical strings.
        adapter.updateBudget(this.comment.getItemId(), this.titleInput.getText().toString(), this.bodyInput.getText().toString());
        ((BudgetItem) ((ArrayList) adapter.children.get(this.groupIndex)).get(this.childIndex)).setAmountAndPaid(this.titleInput.getText().toString(), this.bodyInput.getText().toString());
    }

}
