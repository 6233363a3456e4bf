/*
 * SearchResponseParser pulls search results out of an XML-like string by plain index searches,
 * with no XML parser. Each <search> element becomes one SearchResult built from the text of its
 * id, name, number, picture and type tags. Any exception, including a null s, ends the scan, and
 * the results collected so far are returned.
 */
package com.elririo.telemedia.bride.lybuzz.parser;

import com.elririo.telemedia.bride.lybuzz.model.SearchResult;

import java.util.ArrayList;

public class SearchResponseParser {
    
    public static ArrayList parseSearchResults(String s, int toCompare) {
        ArrayList list = new ArrayList();
        System.out.println("WeddingResponse:::" + s);
        int index = 0;
        try {
            // Each <search> element yields one result built from its child tags
            while (s.indexOf("<" + "search" + ">", index) != -1) {
                index = s.indexOf("<search>", index);
                index += "<search>".length();
                // Each child tag is looked up starting just after the current <search> tag, so its
                // first occurrence from that point is taken. For "<search><id>7</id>", id is "7".
                String id = s.substring(s.indexOf("<" + "id" + ">", index)
                        + ("<" + "id" + ">").length(), s.indexOf("</" + "id"
                        + ">", index));


                String name = s.substring(s.indexOf("<" + "name" + ">", index)
                        + ("<" + "name" + ">").length(), s.indexOf("</"
                        + "name" + ">", index));

                String number = s.substring(s.indexOf("<" + "number" + ">", index)
                        + ("<" + "number" + ">").length(), s.indexOf("</"
                        + "number" + ">", index));

                // If a tag is absent, indexOf returns -1 and substring throws, which ends the loop
                // in the catch below.
                String picture = s.substring(s
                                .indexOf("<" + "picture" + ">", index)
                                + ("<" + "picture" + ">").length(),
                        s.indexOf("</" + "picture" + ">", index));

                String type = s.substring(s.indexOf("<" + "type" + ">", index)
                        + ("<" + "type" + ">").length(), s.indexOf("</"
                        + "type" + ">", index));

                if (picture.trim().length() != 0) {
                }

                // index only moves past the <search> tag, so the next pass finds the following
                // <search> element from there.
                list.add(new SearchResult(id, name, picture, type,number));

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Never null: the list may be empty or cut short by an error.
        return list;
    }
}
