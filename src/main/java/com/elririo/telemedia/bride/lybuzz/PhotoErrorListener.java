package com.elririo.telemedia.bride.lybuzz;

class PhotoErrorListener implements com.a.a.x {
        PhotoViewActivity activity;
        PhotoErrorListener(PhotoViewActivity activity) {
            this.activity=activity;
        }

        @Override
        public void a(com.a.a.ad volleyError) {
            activity.liking=false;
            volleyError.printStackTrace();
        }
    };
