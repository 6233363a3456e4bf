package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Form post naming a budget entry of the adapter's wedding. The wedding id is read when the body
 * is built, not when the request is created.
 */
class BudgetRequest extends com.a.a.a.q { final BudgetListAdapter owner; final String budgetId; BudgetRequest(BudgetListAdapter owner, int method, String url, com.a.a.y responseProgress, com.a.a.x dismissProgressListener, String budgetId) { super(method, url, responseProgress, dismissProgressListener); this.owner = owner; this.budgetId = budgetId; } @Override public Map i() { Map<String, String> headers = new HashMap<>(); headers.put("Content-Type", "application/x-www-form-urlencoded"); return headers; } @Override protected Map n() { Map<String, String> params = new HashMap<String, String>(); params.put("weddingID", owner.weddingId); params.put("budgetID", budgetId); return params; } @Override public com.a.a.t s() { return com.a.a.t.NORMAL; } }
