/*
 * Rewrites the planner header each time the ViewPager lands on a page. Pages 0 to 5 show days
 * left, budget spent, checklist done, team, vendors and guests, each as a figure in percentageText
 * with its label in statusText. Percent figures end in a shrunken superscript "%". Page 1 with an
 * empty weddingTitle hides the figures and the edit button and shows budgetButton instead. All
 * other cases show editPlannerButton alongside the figures, and the two scroll callbacks are
 * empty.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

class ProgressPageChangeListenerCopy implements ViewPager.OnPageChangeListener {
	final WeddingPlannerFragment owner;
	ProgressPageChangeListenerCopy(WeddingPlannerFragment owner){
		this.owner=owner;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		

	}

	@Override
	public void onPageSelected(int arg0) {
		// Positions beyond 5, or below 0, hit no case, so the header keeps its previous content.
		switch (arg0) {
		case 0:
			// Concatenating with "" makes a String, so setText takes the CharSequence overload.
			owner.percentageText.setText(owner.daysUntilWedding + "");
			owner.statusText.setText(owner.daysLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 1:
			// The spans cover only the final "%": with budgetSpent at 7 the text is "7%", and
			// index 1 to 2 is styled.
			Spannable word = new SpannableString(owner.budgetSpent + "%");
			// The exclusive flags keep text typed at either end of the span from inheriting the
			// style.
			word.setSpan(new SuperscriptSpan(), (owner.budgetSpent+"").length(),
					(owner.budgetSpent+"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Shrinks the percent sign to 0.3 of the normal size.
			word.setSpan(new RelativeSizeSpan(0.3f),
					(owner.budgetSpent+"").length(), (owner.budgetSpent+"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			owner.percentageText.setText(word);
			owner.statusText.setText(owner.budgetSpentLabel);
			// An empty title hides percentageText, statusText, editPlannerButton, startWeddingText
			// and createButton, leaving budgetButton visible.
			if (owner.weddingTitle.equals("")) {
				owner.budgetButton.setVisibility(View.VISIBLE);
				owner.editPlannerButton.setVisibility(View.GONE);
				owner.startWeddingText.setVisibility(View.GONE);
				owner.createButton.setVisibility(View.GONE);
				owner.percentageText.setVisibility(View.GONE);
				owner.statusText.setVisibility(View.GONE);
			} else {
				// A non-empty title restores the same layout that the other pages use.
				owner.budgetButton.setVisibility(View.GONE);
				owner.editPlannerButton.setVisibility(View.VISIBLE);
				owner.percentageText.setVisibility(View.VISIBLE);
				owner.statusText.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			// Same two spans as page 1: a checklistDone of 60 gives "60%", with the sign at index
			// 2.
			Spannable word2 = new SpannableString(owner.checklistDone + "%");
			word2.setSpan(new SuperscriptSpan(), (owner.checklistDone +"").length(),
					(owner.checklistDone +"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			word2.setSpan(new RelativeSizeSpan(0.3f),
					(owner.checklistDone +"").length(), (owner.checklistDone +"").length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			owner.percentageText.setText(word2);
			owner.statusText.setText(owner.checklistLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 3:
			// Team, vendor and guest counts appear as bare numbers with no styling.
			owner.percentageText.setText(owner.teamCount + "");
			owner.statusText.setText(owner.teamLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 4:
			owner.percentageText.setText(owner.vendorCount + "");
			owner.statusText.setText(owner.vendorsLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		case 5:
			owner.percentageText.setText(owner.guestCount + "");
			owner.statusText.setText(owner.guestsLabel);
			owner.budgetButton.setVisibility(View.GONE);
			owner.editPlannerButton.setVisibility(View.VISIBLE);
			owner.percentageText.setVisibility(View.VISIBLE);
			owner.statusText.setVisibility(View.VISIBLE);
			break;
		}

	}

}
