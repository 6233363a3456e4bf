/*
 * Notice wraps one of three sources and tags it with a kind string: "0" for a Wedding, "2" for a
 * BudgetItem, and "1" for notices built from plain title and subtitle strings. Equality and
 * hashing depend only on key, so two notices with the same key are equal whatever their kind or
 * text.
 */
package com.elririo.telemedia.bride.lybuzz.model;

public class Notice {

    public Wedding member;
    public String kind = "";
    public BudgetItem response;

    public Notice(Wedding member) {
        try{
        kind ="0";
        this.member = member;
        // A null member is caught here, leaving key at its empty initial value, because field
        // initializers run before any constructor body.
        key=this.member.getId();
        }catch (Exception ex){
           ex.printStackTrace();
        }
    }

    public Notice(BudgetItem response) {
        try{
            kind ="2";
            this.response = response;
            // As with the Wedding constructor, a null response leaves key empty and only kind set.
            key=this.response.getId();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public String subtitle = "";
    public String detail = "";
    public String key = "";
    public String extra = "";
    public String title = "";

    @Override
    public boolean equals(Object o) {
        if(o == null || o.getClass() != getClass()){
            return false;
        }
        Notice member1 = (Notice) o;
        // The getClass check means a subclass instance never equals a plain Notice.
        return this.key.equals( member1.key);
    }

    @Override
    public int hashCode() {
        // Derived from key alone, matching equals.
        return key.hashCode() + 21;
    }


    public Notice(String title,String subtitle,String key){
        this.title =  title;
        this.subtitle = subtitle;
        // detail and extra default to "0" here instead of the empty field defaults.
        this.detail ="0";
        this.key = key;
        this.extra ="0";
        kind="1";
    }

    public Notice(String title, String subtitle, String detail, String key,String extra) {
        this.title = title;
        this.subtitle =subtitle;
        this.detail =detail;
        this.key =  key;
        this.extra =  extra;
        kind="1";
    }
}
