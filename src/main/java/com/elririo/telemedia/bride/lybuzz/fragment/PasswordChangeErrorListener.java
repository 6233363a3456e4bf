package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

class PasswordChangeErrorListener implements x  {
    final PasswordSettingsFragment fragment;
    PasswordChangeErrorListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void a(ad error){
        error.printStackTrace();
        try{
            fragment.progressDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
