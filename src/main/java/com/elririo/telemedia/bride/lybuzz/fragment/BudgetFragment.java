/*
 * Shows a wedding's budget as an expandable list grouped by category, with totals for budgeted,
 * spent and the spent percentage. onCreate reads the wedding id and creates groups. onCreateView
 * resets groups and groupTitles, loading a bundled raw file when the id is "-1". onViewCreated
 * appends the data store's items and attaches the adapter and listeners. groups and groupTitles
 * are shared by index with BudgetListAdapter, so the n-th title names the n-th list. Edits flow
 * through showBudgetDialog, BudgetOkClickListener and updateBudget, and refreshBudget rebuilds
 * lists and totals from the data store.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.BudgetListAdapter;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class BudgetFragment extends Fragment {

	/**
	 * One ArrayList of BudgetItem per group, in the same order as groupTitles;
	 * BudgetOkClickListener reads it by index.
	 */
	Vector groups;
	String weddingId;
	/**
	 * The dialog currently shown; each showBudgetDialog call replaces it, and
	 * BudgetOkClickListener dismisses it.
	 */
	Dialog budgetDialog;
	private ExpandableListView listView;
	private List groupTitles;
	private float totalBudgeted = 0;
	private float totalSpent = 0;
	private int percentage = 0;
	private TextView totalBudgetedView;
	private TextView totalSpentView;
	private TextView totalPercentageView;
	/**
	 * Created in onViewCreated; refreshBudget and BudgetChildClickListener call it, so both need
	 * the view to exist first.
	 */
	BudgetListAdapter adapter;

	public static BudgetFragment newInstance(String weddingId) {
		BudgetFragment fragment = new BudgetFragment();
		Bundle args = new Bundle(1);
		args.putCharSequence("weddingID", weddingId);
		fragment.setArguments(args);
		return fragment;
	}

	public BudgetFragment() {
	}

	/**
	 * parentId and childId index groups, so they must come from the current list. The fields are
	 * prefilled with the item's amount and paid values as text, and the OK button gets the same
	 * indexes so it can write the edit back.
	 */
	final void showBudgetDialog(int parentId, int childId) {
		final BudgetItem item = (BudgetItem) ((ArrayList) groups.get(parentId))
				.get(childId);
		budgetDialog = new Dialog(getActivity());
		budgetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		budgetDialog.setContentView(R.layout.budget_dialog);

		TextView descTextView = (TextView) budgetDialog
				.findViewById(R.id.budget_desc);
		descTextView.setTypeface(BridelyBuzzApplication.fontRegular);
		descTextView.setText(item.getDescription());

		TextView budgetTextView = (TextView) budgetDialog
				.findViewById(R.id.budget_txt);
		budgetTextView.setTypeface(BridelyBuzzApplication.fontRegular);
		TextView spentTextView = (TextView) budgetDialog
				.findViewById(R.id.spent_txt);
		spentTextView.setTypeface(BridelyBuzzApplication.fontRegular);

		((TextView) budgetDialog.findViewById(R.id.help_title))
				.setTypeface(BridelyBuzzApplication.fontMedium);
		final EditText editText = (EditText) budgetDialog
				.findViewById(R.id.budget);
		editText.setText(item.getAmount() + "");
		editText.setTypeface(BridelyBuzzApplication.fontRegular);
		final EditText editSpentText = (EditText) budgetDialog
				.findViewById(R.id.spent);
		editSpentText.setText(item.getPaid() + "");
		editSpentText.setTypeface(BridelyBuzzApplication.fontRegular);

		((Button) budgetDialog.findViewById(R.id.budget_ok))
				.setOnClickListener(new BudgetOkClickListener(this, item,
						editText, editSpentText, parentId, childId));
		budgetDialog.show();
	}

	/**
	 * The reply is cached by BudgetResponseListener.
	 */
	final void updateBudget(String itemId, String amount, String paid) {
		// Sends the values exactly as typed, unparsed, in a form POST; the request is tagged
		// "httpRequest" in the app's queue.
		UpdateBudgetRequest request = new UpdateBudgetRequest(this,
				Request.Method.POST,
				"http://wg.wedding-service.example/updateBudget.php",
				new BudgetResponseListener(this), new ErrorLogListener(this),
				itemId, amount, paid);
		BridelyBuzzApplication.getInstance().addToRequestQueue(request,
				"httpRequest");

	}

	/**
	 * Reads the bundled raw budget file line by line and makes one BudgetItem from the first two
	 * comma-separated fields of each line. A line with fewer than two fields throws, the catch
	 * closes the reader and reading stops there. The items read before it are still grouped.
	 */
	private void loadBudgetFromRaw() throws IOException {
		InputStream ins = getResources().openRawResource(
				getResources().getIdentifier(
						"com.elririo.telemedia.bride.lybuzz:raw/budget", null,
						null));
		String line;
		String[] elements;
		BufferedReader in = new BufferedReader(new InputStreamReader(ins));
		ArrayList items = new ArrayList();
		try {
			while ((line = in.readLine()) != null) {
				elements = line.split(",");
				BudgetItem item = new BudgetItem(elements[0], elements[1], "-1",
						"-1", "0", "0");
				items.add(item);
			}
			in.close();
		} catch (Exception e) {
			in.close();
		}
		try {

			String category = "";
			ArrayList sphere = new ArrayList();

			// consecutive items of the same category form one group
			Iterator itemItem = items.iterator();
			BudgetItem item;
			String key;
			while (itemItem.hasNext()) {
				item = (BudgetItem) itemItem.next();
				key = item.getCategory().trim();
				// Only consecutive items join a group: categories A, A, B, A give three groups, A
				// with two items, B with one and A again with one, so a title can repeat.
				if (category.equals(key)) {
					sphere.add(item);
				} else {
					if (category.equals("")) {
						groupTitles.add(key);
						sphere = new ArrayList();
						groups.add(sphere);
						sphere.add(item);
						category = key;
					} else {
						groupTitles.add(key);
						sphere = new ArrayList();
						groups.add(sphere);
						sphere.add(item);
						category = key;
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds groups and groupTitles from the data store with the same consecutive-category rule,
	 * then recomputes the totals from the same items. If loading throws, items stays empty and
	 * both totals show 0.
	 */
	public void refreshBudget() {
		ArrayList items = new ArrayList();
		try {
			items = BridelyBuzzApplication.dataStore
					.getBudgetItems(weddingId);
			groups.clear();
			groupTitles.clear();
			String category = "";
			ArrayList sphere = new ArrayList();

			Iterator itemItem = items.iterator();
			BudgetItem item;
			String key;
			while (itemItem.hasNext()) {
				item = (BudgetItem) itemItem.next();
				key = item.getCategory().trim();
				if (category.equals(key)) {
					sphere.add(item);
				} else {
					if (category.equals("")) {
						groupTitles.add(key);
						sphere = new ArrayList();
						groups.add(sphere);
						sphere.add(item);
						category = key;
					} else {

						groupTitles.add(key);
						sphere = new ArrayList();
						groups.add(sphere);
						sphere.add(item);
						category = key;
					}

				}
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

		totalBudgeted = 0;
		totalSpent = 0;
		Iterator itemItem = items.iterator();
		BudgetItem item;

		while (itemItem.hasNext()) {
			item = (BudgetItem) itemItem.next();
			totalBudgeted += item.getAmount();
			totalSpent += item.getPaid();
		}
		totalBudgetedView.setText(totalBudgeted + "");
		totalSpentView.setText(totalSpent + "");
		// The percentage is shown only when both totals are nonzero. For example, budgeted 2000
		// and spent 500 give 500/2000*100 = 25. Otherwise the view keeps its previous text.
		if(totalBudgeted!=0&& totalSpent!=0)
		{
			percentage = (int) (totalSpent/totalBudgeted*100);
			totalPercentageView.setText(percentage+"");
		}

	}

	/**
	 * Returns spent as a truncated percentage of the given budget text: with totalSpent 250 and
	 * "1000" it returns 25 and stores it in percentage. Blank, unparsable or zero input, or zero
	 * spent, returns 0 and leaves percentage unchanged.
	 */
	public int calculatePercentage(String value) {
		int result = 0;
		if (value.trim().length() != 0) {
			try {
				float result2 = Float.parseFloat(value);
				if (result2 != 0 && totalSpent != 0) {
					result = (int) (totalSpent / result2 * 100);
					percentage = result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		groups = new Vector();
		// getArguments must be non-null, which newInstance ensures.
		weddingId = getArguments().getString("weddingID");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.budget2, container, false);
		listView = (ExpandableListView) layout.findViewById(R.id.lvExp);
		totalBudgetedView = (TextView) layout
				.findViewById(R.id.total_budgeted_amount);
		totalSpentView = (TextView) layout
				.findViewById(R.id.total_expense_amount);
		totalBudgetedView.setText(totalBudgeted + "");
		totalBudgetedView.setTypeface(BridelyBuzzApplication.fontRegular);
		((TextView) layout.findViewById(R.id.s1)).setTypeface(BridelyBuzzApplication.fontThin);
		totalPercentageView = (TextView) layout
				.findViewById(R.id.total_percentage_amount);
		((TextView) layout.findViewById(R.id.budget_title))
				.setTypeface(BridelyBuzzApplication.fontRegular);
		// With both totals still at zero this is 0/0, which is NaN, and the int cast turns it into
		// 0.
		percentage = (int) (totalSpent / totalBudgeted * 100);
		totalSpentView.setText(totalSpent + "");
		totalSpentView.setTypeface(BridelyBuzzApplication.fontRegular);
		totalPercentageView.setTypeface(BridelyBuzzApplication.fontRegular);
		// groups is cleared and groupTitles replaced here because onViewCreated appends to both
		// each time the view is rebuilt.
		groups.clear();
		groupTitles = new ArrayList();
		// For the "-1" id the raw file's items come first, and onViewCreated then appends the data
		// store's items after them.
		if(weddingId.equals("-1")){
			try {
				loadBudgetFromRaw();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Groups the stored items by the consecutive-category rule before the adapter is created
		// over groupTitles and groups.
		ArrayList sphere = new ArrayList();
		String category = "";
		ArrayList items = BridelyBuzzApplication.dataStore
				.getBudgetItems(weddingId);
		Iterator itemIterator = items.iterator();
		BudgetItem item;
		String key;
		while (itemIterator.hasNext()) {
			item = (BudgetItem) itemIterator.next();
			key = item.getCategory().trim();
			if (category.equals(key)) {
				sphere.add(item);
			} else {
				if (category.equals("")) {
					groupTitles.add(key);
					sphere = new ArrayList();
					groups.add(sphere);
					sphere.add(item);
					category = key;
				} else {

					groupTitles.add(key);
					sphere = new ArrayList();
					groups.add(sphere);
					sphere.add(item);
					category = key;
				}

			}
		}
		adapter = new BudgetListAdapter(
				getActivity(), groupTitles, groups, weddingId);
		listView.setAdapter(adapter);
		listView.setOnGroupClickListener(new BudgetGroupClickListener(this));
		listView.setOnGroupExpandListener(new BudgetGroupExpandListener(this));
		listView.setOnGroupCollapseListener(new BudgetGroupCollapseListener(
				this));
		listView.setOnChildClickListener(new BudgetChildClickListener(this));
	}

}
