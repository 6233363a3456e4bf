/*
 * Builds a form-encoded POST that names one budget entry of one wedding, for the budget list
 * adapter.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * weddingID is read from owner.weddingId only when Volley builds the body, so a change to that
 * field before the request runs is what gets sent; budgetID is fixed when the request is
 * constructed. Only these two fields are posted, at normal priority.
 */
class BudgetRequest extends com.android.volley.toolbox.StringRequest { final BudgetListAdapter owner; final String budgetId; BudgetRequest(BudgetListAdapter owner, int method, String url, com.android.volley.Response.Listener responseProgress, com.android.volley.Response.ErrorListener dismissProgressListener, String budgetId) { super(method, url, responseProgress, dismissProgressListener); this.owner = owner; this.budgetId = budgetId; } @Override public Map getHeaders() { Map<String, String> headers = new HashMap<>(); headers.put("Content-Type", "application/x-www-form-urlencoded"); return headers; } @Override protected Map getParams() { Map<String, String> params = new HashMap<String, String>(); params.put("weddingID", owner.weddingId); params.put("budgetID", budgetId); return params; } @Override public com.android.volley.Request.Priority getPriority() { return com.android.volley.Request.Priority.NORMAL; } }
