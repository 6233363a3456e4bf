/*
 * Volley request that looks a post up by its image file name. The name is parsed out of the
 * fragment's photoUri and sent as a form-encoded fileName field at normal priority.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import java.util.HashMap;
import java.util.Map;

class PostByIdRequest extends com.android.volley.toolbox.StringRequest {
    final PhotoViewFragment fragment;

    PostByIdRequest(PhotoViewFragment photoviewfragment, int method, String url, com.android.volley.Response.Listener responselistener, com.android.volley.Response.ErrorListener errorlistener) {
        super(method, url, responselistener, errorlistener);
        this.fragment = photoviewfragment;
    }

    @Override
    public Map getHeaders() {
        HashMap hashmap = new HashMap();
        hashmap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashmap;
    }

    @Override
    protected Map getParams() {
        HashMap hashmap = new HashMap();
        String photoUri = fragment.photoUri;
        // file name is the text after the first '=', cut three characters past the first '.'
        String query = photoUri.substring(1 + photoUri.indexOf("="));
        // Example: for "/getImage4?f=ab12.jpg&width=300" the query is "ab12.jpg&width=300", and
        // cutting at the '.' index plus 4 gives "ab12.jpg". With no '=' the whole link is the
        // query; with no '.' the end index is 3, which throws on queries shorter than three
        // characters.
        String fileName = query.substring(0, 4 + query.indexOf("."));
        System.out.println("FILENAME:::" + fileName);
        hashmap.put("fileName", fileName);
        return hashmap;
    }

    @Override
    public com.android.volley.Request.Priority getPriority() {
        return com.android.volley.Request.Priority.NORMAL;
    }
}
