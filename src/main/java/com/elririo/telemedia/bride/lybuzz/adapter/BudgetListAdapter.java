/*
 * Feeds an expandable budget list: headers come from a list of strings, and rows come from a
 * parallel Vector whose i-th element is an ArrayList of BudgetItem for group i. Each row shows an
 * item's description, its budgeted amount and total paid as currency text with the symbol removed,
 * and a status line chosen from the item's progress. Tapping a row goes to PaymentClickListener
 * and the row menu to BudgetMenuClickListener. The dialogs and network helpers here let those
 * listeners edit values, add payments or delete items, and all requests go into the shared Volley
 * queue.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class BudgetListAdapter extends BaseExpandableListAdapter {

    final Activity activity;
    /**
     * Parallel to groups: element i must be an ArrayList of BudgetItem for group i, since every
     * lookup casts it that way and a different element type throws ClassCastException.
     */
    final Vector children;
    /**
     * Group headers; getGroupView casts each entry to String.
     */
    private final List groups;
    /**
     * Wedding id from the caller; in this file it is only printed by updateBudget, and it is
     * package-visible so helper classes in this package can read it.
     */
    final String weddingId;

    public BudgetListAdapter(Activity activity, List groups, Vector vector, String str) {
        this.activity = activity;
        this.groups = groups;
        this.children = vector;
        this.weddingId = str;
    }

    /**
     * Opens a titleless dialog for the item at the given positions, prefilled with its amount and
     * paid values; the OK button listener receives the dialog, the item, both input fields and the
     * positions so it can read the edits.
     */
    void showBudgetDialog(int groupPosition, int childPosition) {
        final BudgetItem budgetItem = (BudgetItem) ((ArrayList) children.get(groupPosition)).get(childPosition);
        final Dialog dialog = new Dialog(activity);
        // Must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.budget_dialog);
        TextView desc = (TextView) dialog.findViewById(R.id.budget_desc);
        desc.setTypeface(BridelyBuzzApplication.fontRegular);
        desc.setText(budgetItem.getDescription());
        TextView budget = (TextView) dialog.findViewById(R.id.budget_txt);
        budget.setTypeface(BridelyBuzzApplication.fontRegular);
        TextView spent = (TextView) dialog.findViewById(R.id.spent_txt);
        spent.setTypeface(BridelyBuzzApplication.fontRegular);
        TextView header = (TextView) dialog.findViewById(R.id.help_title);
        header.setTypeface(BridelyBuzzApplication.fontMedium);
        final EditText budgetView = (EditText) dialog.findViewById(R.id.budget);
        // Concatenating with an empty string gives the number's default text form, e.g. 250.0, not
        // the currency format used in the rows.
        budgetView.setText(budgetItem.getAmount() + "");
        budgetView.setTypeface(BridelyBuzzApplication.fontRegular);
        final EditText spentView = (EditText) dialog.findViewById(R.id.spent);
        spentView.setText(budgetItem.getPaid() + "");
        spentView.setTypeface(BridelyBuzzApplication.fontRegular);
        final int finalGroupPosition = groupPosition;
        final int finalChildPosition = childPosition;
        ((Button) dialog.findViewById(R.id.budget_ok)).setOnClickListener(new ReplyClickListener(this, dialog, budgetItem, budgetView, spentView, finalGroupPosition, finalChildPosition));
        dialog.show();
    }

    /**
     * Each request goes into the shared application queue under the "httpRequest" tag.
     */
    final void deleteBudget(String str) {
        // Posts the id to the delete endpoint; success goes to DeleteBudgetResponseListener and
        // failure to BudgetErrorListener, both bound to this adapter.
        BudgetRequest request = new BudgetRequest(this, Request.Method.POST, "https://api.weddingplanner.example/deleteBudget.php", new DeleteBudgetResponseListener(this), new BudgetErrorListener(this), str);
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }

    void addPayment(BudgetItem item, String amount) {
        // The success listener is also handed the item itself, unlike the one in updateBudget.
        WeddingUpdateRequest request = new WeddingUpdateRequest(this, Request.Method.POST, "https://api.weddingplanner.example/addPayment.php", new BudgetResponseListener(this, item), new BudgetErrorListener(this), item.getItemId(), amount);
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }

    /**
     * Posts the new budgeted and spent values for the item id; the success listener is created
     * without an item.
     */
    final void updateBudget(String id, String budget, String spent) {
        System.out.println("weddingID:" + weddingId + " itemID:" + id + " amount: " + budget + " paid:" + spent);
        PaymentRequest request = new PaymentRequest(this, Request.Method.POST, "https://api.weddingplanner.example/updateBudget.php", new BudgetResponseListener(this), new BudgetErrorListener(this), id, budget, spent);
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }

    /**
     * Same flow as showBudgetDialog but with only the spent field, prefilled from getPaid, and an
     * OK listener that receives no budget field.
     */
    final void showAddPaymentDialog(int groupPosition, int childPosition) {
        final BudgetItem budgetItem = (BudgetItem) ((ArrayList) children.get(groupPosition)).get(childPosition);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_payment_dialog);
        TextView desc = (TextView) dialog.findViewById(R.id.budget_desc);
        desc.setTypeface(BridelyBuzzApplication.fontRegular);
        desc.setText(budgetItem.getDescription());
        TextView spent = (TextView) dialog.findViewById(R.id.spent_txt);
        spent.setTypeface(BridelyBuzzApplication.fontRegular);
        TextView header = (TextView) dialog.findViewById(R.id.help_title);
        header.setTypeface(BridelyBuzzApplication.fontMedium);
        final EditText spentView = (EditText) dialog.findViewById(R.id.spent);
        spentView.setText(budgetItem.getPaid() + "");
        spentView.setTypeface(BridelyBuzzApplication.fontRegular);
        final int finalGroupPosition = groupPosition;
        final int finalChildPosition = childPosition;
        ((Button) dialog.findViewById(R.id.budget_ok)).setOnClickListener(new EditDialogClickListener(this, dialog, budgetItem, spentView, finalGroupPosition, finalChildPosition));
        dialog.show();
    }

    @Override
    public Object getChild(int i, int i2) {
        // Picks the group's list by index, then the child within it; a position out of range
        // throws.
        return ((ArrayList) children.elementAt(i)).get(i2);
    }

    @Override
    public long getChildId(int i, int i2) {
        // Ids are positions, so an id does not follow an item once rows shift or are removed;
        // hasStableIds returns false accordingly.
        return (long) i2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean z, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when given one, otherwise inflates budget_row without attaching
        // it to the parent.
        if (view == null) {
            view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.budget_row, viewGroup, false);
        }

        final BudgetItem budgetItem = (BudgetItem) ((ArrayList) children.elementAt(groupPosition)).get(childPosition);
        if (budgetItem != null) {
            TextView textView = (TextView) view.findViewById(R.id.budget_item_title);
            if (textView != null) {
                textView.setText(budgetItem.getDescription());
                textView.setTypeface(BridelyBuzzApplication.fontThin);
            }

            TextView budgetTextView = (TextView) view.findViewById(R.id.budgeted_amount);
            TextView budgetTextView2 = (TextView) view.findViewById(R.id.budget);
            if (budgetTextView2 != null) {
                budgetTextView2.setTypeface(BridelyBuzzApplication.fontThin);
            }

            // Uses the default locale's currency format and strips its symbol below; in a locale
            // using $ with comma grouping, 1234.5 shows as 1,234.50.
            NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
            String symbol = currencyFormat.getCurrency().getSymbol();

            TextView textView3 = (TextView) view.findViewById(R.id.spent_amount);
            if (budgetTextView != null) {
                budgetTextView.setText("" + currencyFormat.format(budgetItem.getAmount()).replace(symbol, ""));
                budgetTextView.setTypeface(BridelyBuzzApplication.fontRegular);
            }
            TextView spent = (TextView) view.findViewById(R.id.spent);
            if (spent != null) {
                spent.setTypeface(BridelyBuzzApplication.fontRegular);
            }
            TextView due = (TextView) view.findViewById(R.id.due);
            if (due != null) {
                due.setTypeface(BridelyBuzzApplication.fontRegular);
            }
            RelativeLayout box = (RelativeLayout) view.findViewById(R.id.card_view);

            final int finalgGroupPosition = groupPosition;
            final int finalChildPosition = childPosition;
            // Tapping the row's card hands the group and child positions to PaymentClickListener.
            box.setOnClickListener(new PaymentClickListener(this, finalgGroupPosition, finalChildPosition));

            // The first matching step decides the text: no budget, no quotations, no chosen
            // vendor, no schedule, then the vendor amount against total payments. E.g. vendor
            // amount "500" with payments 500 gives Payments settled, 600 gives Over paid, and 300
            // gives the item's due message.
            if (budgetItem.getAmount() == 0.0) {
                due.setText("Set budget for '" + budgetItem.getDescription() + "'");
            } else if (budgetItem.quotations.size() == 0) {
                due.setText("Get quotation from 3 vendors ");
            } else if (budgetItem.getVendor() == null) {
                due.setText("Select a vendor");
            } else if (budgetItem.schedule.size() == 0) {
                due.setText("Add payment schedule");
            } else if (Float.parseFloat(budgetItem.getVendor().getAmount()) == budgetItem.getTotalPayments()) {
                due.setText("Payments settled");
            } else if (Float.parseFloat(budgetItem.getVendor().getAmount()) < budgetItem.getTotalPayments()) {
                due.setText("Over paid");
            } else if (Float.parseFloat(budgetItem.getVendor().getAmount()) > budgetItem.getTotalPayments()) {
                due.setText(budgetItem.getPaymentDueMessage());

            }

            ImageButton menu = (ImageButton) view.findViewById(R.id.menu);
            // The menu listener receives the button itself along with the row's positions.
            menu.setOnClickListener(new BudgetMenuClickListener(this, menu, groupPosition, childPosition));
            if (textView3 != null) {
                // Total paid uses the same symbol-stripped currency format as the budgeted amount.
                textView3.setText("Total amount paid " + currencyFormat.format(budgetItem.getTotalPayments()).replace(symbol, ""));
                textView3.setTypeface(BridelyBuzzApplication.fontRegular);
            }

        }
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        return ((ArrayList) children.elementAt(i)).size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int i) {
        return (long) i;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        // The header text is the group entry itself, cast to String.
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            convertView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_group4, viewGroup, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.lblListHeader);
        textView.setTypeface(BridelyBuzzApplication.fontThin);
        textView.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        // Every child row is selectable.
        return true;
    }
}
