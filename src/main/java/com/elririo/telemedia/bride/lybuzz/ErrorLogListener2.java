package com.elririo.telemedia.bride.lybuzz;

class ErrorLogListener2 implements com.a.a.x
    {
        @Override
        public void a(com.a.a.ad error) {
            error.printStackTrace();
        }
    }
