/*
 * Holds a quotation row's views, looked up once when the holder is created.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class QuotationViewHolder extends RecyclerView.ViewHolder {

	public final TextView quotationName;
	public final TextView quotationAmount;
	public final TextView quotationComment;
	public final ImageView menuButton;

	/**
	 * Fonts are applied here, once per inflated row, so rebinding recycled holders only changes
	 * text and visibility.
	 */
	public QuotationViewHolder(View view) {
		super(view);

		this.quotationName = (TextView) view.findViewById(R.id.quotation_name);
		this.quotationName.setTypeface(BridelyBuzzApplication.fontThin);

		this.quotationAmount = (TextView) view.findViewById(R.id.quotation_amount);
		this.quotationAmount.setTypeface(BridelyBuzzApplication.fontRegular);

		this.quotationComment = (TextView) view.findViewById(R.id.quotation_comment);
		this.quotationComment.setTypeface(BridelyBuzzApplication.fontThin);

		// The menu icon is the anchor and click target for the row's popup.
		this.menuButton = (ImageView) view.findViewById(R.id.menu);
	}
}
