/*
 * SearchResult holds one search hit and, for the "wedding" and "person" types, rewrites the bare
 * picture file name into image-service URLs. Those branches also set originalPicture, which is
 * otherwise null. Every other type keeps picture exactly as given.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

public class SearchResult {
    String id;
    String name;
    String picture;
    String type;
    String number;
    String originalPicture;



    public SearchResult(String id, String name, String picture, String type,String number) {
        this.id = id;
        this.name = name;
        this.picture = picture;

        // type must be non-null, since equals is called on it.
        if (type.equals("wedding")) {
            if (picture.trim().length() >= 8) {
                // The first eight characters of the picture name become four two-character
                // folders, e.g. "abcdefgh.jpg" gives "uploads/3/ab/cd/ef/gh/"; a shorter name is
                // kept as it is.
                String path="uploads/3/"+picture.subSequence(0,2)+"/"+picture.subSequence(2,4)+"/"+picture.subSequence(4,6)+"/"+picture.subSequence(6,8)+"/";
                // originalPicture is built from this.picture, which still holds the bare name at
                // this point.
                originalPicture="http://media.example/getOriginalImage.php?image=" + this.picture + "&path="+path;

                // Wedding pictures are sized to the full screen width.
                this.picture = "http://media.example/getImage4.php?image=" + picture + "&width=" + BridelyBuzzApplication.getInstance().getScreenWidth() +
                        "&path="+path;

            }
        }else if (type.equals("person")){
            // Person pictures need more than ten characters, where weddings need at least eight.
            // They are filed under uploads/1/ and not uploads/3/.
            if(this.picture.trim().length() >10){
                String path="uploads/1/"+picture.subSequence(0,2)+"/"+picture.subSequence(2,4)+"/"+picture.subSequence(4,6)+"/"+picture.subSequence(6,8)+"/";
                originalPicture="http://media.example/getOriginalImage.php?image=" + this.picture + "&path="+path;

                // Sized to a quarter of the screen width less 10, e.g. 1080 gives 260.
                this.picture="http://media.example/getImage4.php?image="+picture+"&width="+(BridelyBuzzApplication.getInstance().getScreenWidth()/4 - 10)+
                        "&path="+path;
            }


        }
        // type and number are stored unchanged, whatever happened to picture.
        this.type = type;
        this.number=number;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getType() {
        return type;
    }
    public String getNumber(){
        return number;
    }
}
