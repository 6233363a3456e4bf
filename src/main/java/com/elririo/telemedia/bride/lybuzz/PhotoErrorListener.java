/*
 * Shared error handler of the photo screen's requests. It clears the liking flag so a failed like
 * does not block the next one, then prints the error.
 */
package com.elririo.telemedia.bride.lybuzz;

class PhotoErrorListener implements com.android.volley.Response.ErrorListener {
        PhotoViewActivity activity;
        PhotoErrorListener(PhotoViewActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError volleyError) {
            activity.liking=false;
            volleyError.printStackTrace();
        }
    };
