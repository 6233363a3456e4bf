/*
 * Shows a wedding item's vendor quotations in a RecyclerView, one row each with name, formatted
 * amount and optional comment. Each row's menu button opens a popup. Its select-vendor action
 * posts the wedding, item and quotation ids, and the success listener updates the PaymentActivity
 * with the chosen vendor.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elririo.telemedia.bride.lybuzz.PaymentActivity;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Quotation;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class QuotationAdapter extends RecyclerView.Adapter {

	private final ArrayList items;
	PaymentActivity activity;
	/**
	 * Read by SelectVendorRequest as the weddingID form parameter.
	 */
	String weddingId;
	/**
	 * Read by SelectVendorRequest as the itemID form parameter.
	 */
	String itemId;

	public QuotationAdapter(ArrayList items, PaymentActivity activity, String weddingId, String itemId) {
		this.items = items;
		this.activity = activity;
		this.weddingId = weddingId;
		this.itemId = itemId;
	}

	/**
	 * Inflates a quotation row without attaching it, as RecyclerView requires. viewType is ignored
	 * because there is one row type.
	 */
	public QuotationViewHolder inflateQuotationRow(ViewGroup parent, int viewType) {
		View quotationRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.quotation_row, parent, false);
		QuotationViewHolder quotationViewHolder = new QuotationViewHolder(quotationRow);
		return quotationViewHolder;
	}

	/**
	 * Fills a recycled holder from the quotation at position. A null entry leaves whatever the
	 * holder showed before.
	 */
	public void bindQuotationRow(QuotationViewHolder quotationViewHolder, int position) {
		Quotation item = (Quotation) items.get(position);
		// Only non-null quotations are bound.
		if (item != null) {
			quotationViewHolder.quotationName.setText(item.getName());
			quotationViewHolder.quotationAmount.setText(item.getAmount());

			// The raw amount string is shown first. It is then replaced by a comma-grouped whole
			// number if it parses. For example, "1500000" becomes "1,500,000" and "1234.56" rounds
			// to "1,235". Non-numeric text keeps the raw string and the parse error is printed.
			DecimalFormat decim = new DecimalFormat("#,###");
			try {
				quotationViewHolder.quotationAmount.setText(decim.format(Double.parseDouble(item.getAmount())));
			}catch(Exception e) {
				e.printStackTrace();
			}

			quotationViewHolder.quotationComment.setText(item.getComment());
			// An empty comment hides its view, so rows without comments take less space. The else
			// branch restores visibility on recycled holders.
			if (item.getComment().length() == 0) {
				quotationViewHolder.quotationComment.setVisibility(View.GONE);
			} else {
				quotationViewHolder.quotationComment.setVisibility(View.VISIBLE);
			}

			// The listener is replaced on each bind, so it always refers to the quotation
			// currently in this holder.
			quotationViewHolder.menuButton.setOnClickListener(new QuotationMenuClickListener(this, quotationViewHolder, item));
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates QuotationViewHolder instances.
		this.bindQuotationRow((QuotationViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.inflateQuotationRow(parent, viewType);
	}
}
