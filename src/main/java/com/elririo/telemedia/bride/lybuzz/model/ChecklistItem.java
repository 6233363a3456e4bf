/*
 * Holds a checklist entry whose description, checked flag, id and months all stay as strings. It
 * is built from values or from a JSON object, and only the checked flag can change afterwards.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import org.json.JSONObject;

public class ChecklistItem {
	private String description, checked, id, months;

	public ChecklistItem(String desc, String checked2, String id2, String string) {

		description = desc;
		checked = checked2;
		id = id2;
		months = string;

	}
	
	/**
	 * A missing key stops parsing in the catch, so that field and every field after it stay null.
	 */
	public ChecklistItem(JSONObject checkListItem) {
		try {
			description = checkListItem.getString("desc");
			checked = checkListItem.getString("checked");
			id = checkListItem.getString("id");
			months = checkListItem.getString("months");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getDescription() {
		return description;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}

	public String getChecked() {
		return checked;
	}

	public String getId() {
		return id;
	}

	public String getMonths() {
		return months;
	}
}
